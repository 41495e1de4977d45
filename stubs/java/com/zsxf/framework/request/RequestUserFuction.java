package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUserFuction;

/*
 * Replaces com.zsxf.framework.request.RequestUserFuction from the app maker's framework (com.zsxf.framework, published nowhere).
 * Usage quota: read (user/function) and count uses (user/function/edit), bean posted as JSON.
 */
public class RequestUserFuction {

    public static void getUserFunction(ReqUserFuction bean, StringCallback callback) {
        HttpPost.post("user/function", bean, callback);
    }

    public static void editUseNum(ReqUserFuction bean, StringCallback callback) {
        HttpPost.post("user/function/edit", bean, callback);
    }
}
