package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

/*
 * Replaces com.zsxf.framework.request.RequestGetProductInfo from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (product/list).
 */
public class RequestGetProductInfo {

    public static void getData(ReqRechageBean bean, StringCallback callback) {
        HttpPost.post("product/list", bean, callback);
    }
}
