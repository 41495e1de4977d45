package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

/*
 * Replaces com.zsxf.framework.request.RequestGetAdList from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (ad/list).
 */
public class RequestGetAdList {

    public static void getData(ReqGetAdListBean bean, StringCallback callback) {
        HttpPost.post("ad/list", bean, callback);
    }
}
