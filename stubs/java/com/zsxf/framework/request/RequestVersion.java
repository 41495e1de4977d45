package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;

/*
 * Replaces com.zsxf.framework.request.RequestVersion from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (version/check).
 */
public class RequestVersion {

    public static void check(ReqVersion bean, StringCallback callback) {
        HttpPost.post("version/check", bean, callback);
    }
}
