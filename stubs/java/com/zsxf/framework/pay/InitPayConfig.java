package com.zsxf.framework.pay;

/*
 * Replaces com.zsxf.framework.pay.InitPayConfig from the app maker's framework (com.zsxf.framework, published nowhere).
 * No pay or QQ/WeChat SDK is set up here, so every flag stays false.
 */
public class InitPayConfig {

    public static boolean ALI_INIT_FLAG = false;
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;
}
