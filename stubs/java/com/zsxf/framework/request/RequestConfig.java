package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

/*
 * Replaces com.zsxf.framework.request.RequestConfig from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (config/get).
 */
public class RequestConfig {

    public static void getData(ReqConfig bean, StringCallback callback) {
        HttpPost.post("config/get", bean, callback);
    }
}
