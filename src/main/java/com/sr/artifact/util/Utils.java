/*
 * Checks whether certain client apps are installed by asking PackageManager for each package name;
 * a NameNotFoundException means the app is absent.
 */
package com.sr.artifact.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方客户端是否安装（manifest 的 queries 声明了这些包名）
 */
public class Utils {

    /*微信是否安装*/
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /*QQ（含 TIM、QQ轻聊版）是否安装*/
    public static boolean isQQClientAvailable(Context context) {
        // Returns true as soon as any of the three packages is found, checking them in order and
        // stopping at the first hit.
        return isInstalled(context, "com.tencent.mobileqq")
                || isInstalled(context, "com.tencent.tim")
                || isInstalled(context, "com.tencent.qqlite");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for basic info only, and the returned PackageInfo is discarded, because
            // only whether the call throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
