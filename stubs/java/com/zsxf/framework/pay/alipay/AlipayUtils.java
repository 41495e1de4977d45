package com.zsxf.framework.pay.alipay;

import android.app.Activity;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

/*
 * Replaces com.zsxf.framework.pay.alipay.AlipayUtils from the app maker's framework (com.zsxf.framework, published nowhere).
 * No Alipay SDK here: every payment ends unpaid.
 */
public class AlipayUtils {

    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        if (listener != null) {
            listener.error("支付失败");
        }
    }

    public static void notifyOrder(String prepayId) {
    }
}
