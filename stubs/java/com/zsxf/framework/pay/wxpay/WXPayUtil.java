package com.zsxf.framework.pay.wxpay;

import android.content.Context;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

/*
 * Replaces com.zsxf.framework.pay.wxpay.WXPayUtil from the app maker's framework (com.zsxf.framework, published nowhere).
 * No WeChat pay here: nothing is registered and nothing is paid.
 */
public class WXPayUtil {

    public static void registerApp(Context context) {
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
    }
}
