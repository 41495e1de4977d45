package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

/*
 * Replaces com.zsxf.framework.request.RequestPlatAd from the app maker's framework (com.zsxf.framework, published nowhere).
 * Posts the bean as JSON to the maker's API (ad/plat); both methods ask the same path.
 */
public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean bean, StringCallback callback) {
        HttpPost.post("ad/plat", bean, callback);
    }

    public static void getData(ReqPlatAdBean bean, StringCallback callback) {
        HttpPost.post("ad/plat", bean, callback);
    }
}
