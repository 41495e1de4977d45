package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

/*
 * Replaces com.zsxf.framework.request.RequestGetVideo from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (video/list).
 */
public class RequestGetVideo {

    public static void getData(ReqVideoBean bean, StringCallback callback) {
        HttpPost.post("video/list", bean, callback);
    }
}
