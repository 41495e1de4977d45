package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqCheckMobile;

/*
 * Replaces com.zsxf.framework.request.RequestCheckMoblieConfig from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (mobile/check).
 */
public class RequestCheckMoblieConfig {

    public static void getData(ReqCheckMobile bean, StringCallback callback) {
        HttpPost.post("mobile/check", bean, callback);
    }
}
