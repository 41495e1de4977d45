package com.sr.artifact.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * Switches cached by StartActivity from the remote config; "0" means on.
 */
public class InitAdConfig {

    /*广告开关*/
    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch", "-1"));
    }

    /*付费开关*/
    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch", "-1"));
    }

    /*常用功能开关*/
    public static boolean isUserFrequently() {
        return "0".equals(SPUtils.getInstance().getString("app.frequently.switch", "-1"));
    }
}
