// Stand-in for UMeng analytics (com.umeng.analytics.MobclickAgent), a service that can't be had
// here: page statistics calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
