package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

/*
 * Replaces com.zsxf.framework.request.RequestGetOrderInfo from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (order/create).
 */
public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean bean, StringCallback callback) {
        HttpPost.post("order/create", bean, callback);
    }
}
