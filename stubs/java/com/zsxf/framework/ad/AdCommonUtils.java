package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/*
 * Replaces com.zsxf.framework.ad.AdCommonUtils from the app maker's framework (com.zsxf.framework, published nowhere).
 * No ad SDK here: nothing is shown and a given listener hears "暂无广告" on the main thread.
 */
public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.fail("暂无广告"));
        }
    }

    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener, boolean flag) {
        sendAdRequest(bean, context, activity, container, listener);
    }
}
