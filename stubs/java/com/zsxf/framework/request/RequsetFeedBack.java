package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;

/*
 * Replaces com.zsxf.framework.request.RequsetFeedBack (sic) from the app maker's framework (com.zsxf.framework, published nowhere).
 * Feedback: add one (feedback/add) and list this device's entries (feedback/list), bean posted as JSON.
 */
public class RequsetFeedBack {

    public static void addData(ReqFeedBack bean, StringCallback callback) {
        HttpPost.post("feedback/add", bean, callback);
    }

    public static void getList(ReqFeedBack bean, StringCallback callback) {
        HttpPost.post("feedback/list", bean, callback);
    }
}
