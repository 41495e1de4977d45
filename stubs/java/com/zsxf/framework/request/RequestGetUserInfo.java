package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

/*
 * Replaces com.zsxf.framework.request.RequestGetUserInfo from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (user/info).
 */
public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser bean, StringCallback callback) {
        HttpPost.post("user/info", bean, callback);
    }
}
