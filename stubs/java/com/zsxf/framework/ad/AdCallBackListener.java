package com.zsxf.framework.ad;

/*
 * Replaces com.zsxf.framework.ad.AdCallBackListener from the app maker's framework (com.zsxf.framework, published nowhere).
 */
public interface AdCallBackListener {

    void success(String msg);

    void fail(String msg);

    void error(String msg);

    void onTimeout(String msg);

    void close(String msg);
}
