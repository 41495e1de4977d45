package com.zsxf.framework.pay.alipay;

/*
 * Replaces com.zsxf.framework.pay.alipay.NotifyListener from the app maker's framework (com.zsxf.framework, published nowhere).
 */
public interface NotifyListener {

    void success(Object obj);

    void error(Object obj);
}
