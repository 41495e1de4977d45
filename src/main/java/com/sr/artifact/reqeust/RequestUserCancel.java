/*
 * Posts the given token together with the fixed appId to user/cancel and passes the raw reply to
 * the callback; a null token is sent as an empty string.
 */
package com.sr.artifact.reqeust;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 注销账号（user/cancel）：服务器删除 token 对应的账号，code "0" 为成功
 */
public class RequestUserCancel {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";

    public static void cancel(String token, StringCallback callback) {
        OkHttpUtils.post()
                .url(BASE_URL + "user/cancel")
                .addParams("token", token == null ? "" : token)
                .addParams("appId", "artifact")
                .build()
                .execute(callback);
    }
}
