// Stand-in for UMeng's share image (com.umeng.socialize.media.UMImage), not served here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
