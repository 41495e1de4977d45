// Stand-in for UMeng share's platform keys (com.umeng.socialize.PlatformConfig), a service that can't
// be had here: the keys are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setFileProvider(String authority) {
    }
}
