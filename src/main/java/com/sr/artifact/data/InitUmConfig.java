package com.sr.artifact.data;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * UMeng analytics and share / QQ and WeChat sign-in setup. The keys are placeholders.
 */
public class InitUmConfig {
    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static void init(Context context) {
        try {
            String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            UMConfigure.init(context, UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
            PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
            // The FileProvider authority is the package name (see the manifest).
            PlatformConfig.setFileProvider(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
