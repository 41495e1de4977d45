package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

/*
 * Shared part of the com.zsxf.framework.request stand-ins (the maker's framework, published nowhere):
 * posts a request bean as a JSON body to the maker's API path through okhttputils.
 */
class HttpPost {

    static final String BASE = "https://api.example:8889/release/v1/";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.postString()
                .url(BASE + path)
                .content(new Gson().toJson(bean))
                .mediaType(JSON)
                .build()
                .execute(callback);
    }
}
