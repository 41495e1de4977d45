/*
 * Issues one GET to article/search for a keyword. It always asks for page 1 with a page size of 20
 * under a fixed appId, and it hands the raw body to the callback.
 */
package com.sr.artifact.reqeust;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 关键词搜索文章（article/search），返回 RespVideoBean 格式
 */
public class RequestBySearch {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";

    public static void search(String keyword, StringCallback callback) {
        OkHttpUtils.get()
                .url(BASE_URL + "article/search")
                .addParams("keyword", keyword == null ? "" : keyword)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "20")
                .addParams("appId", "artifact")
                .build()
                .execute(callback);
    }
}
