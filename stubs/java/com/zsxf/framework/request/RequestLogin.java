package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

/*
 * Replaces com.zsxf.framework.request.RequestLogin from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (user/login).
 */
public class RequestLogin {

    public static void login(ReqLoginBean bean, StringCallback callback) {
        HttpPost.post("user/login", bean, callback);
    }
}
