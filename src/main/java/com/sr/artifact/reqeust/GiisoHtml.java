/*
 * Static wrappers, one per endpoint of the writing service. Each builds a single request, maps
 * null arguments to empty parameters through nvl, and hands the unparsed body to the caller's
 * StringCallback. The lookups (task detail, car series, city, hotspot list) are GETs with query
 * parameters, and the three job submissions are POSTs with form parameters. Nothing is cached or
 * retried, so any polling loop and its delay belong to the caller.
 */
package com.sr.artifact.reqeust;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 写作机器人：车系/城市搜索、生成任务、任务结果、热点榜单。调用方自行解析返回体。
 */
public class GiisoHtml {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";

    /**
     * 查询生成结果：未完成时 code 非 "0"，调用方继续轮询
     */
    public static void inGiisoJobDetail(String taskId, StringCallback callback) {
        // Each call sends exactly one request. An empty taskId is still sent, and rejecting it is
        // left to the server.
        OkHttpUtils.get()
                .url(BASE_URL + "giiso/job/detail")
                .addParams("taskId", nvl(taskId))
                .build()
                .execute(callback);
    }

    public static void inGiisoCarsearch(String keyword, StringCallback callback) {
        OkHttpUtils.get()
                .url(BASE_URL + "giiso/car/search")
                .addParams("keyword", nvl(keyword))
                .build()
                .execute(callback);
    }

    /**
     * All three arguments go out as form fields; a null id or name is sent as an empty value, not
     * dropped.
     */
    public static void inGiisoCarjob(String seriesId, String seriesName, String templateId, StringCallback callback) {
        OkHttpUtils.post()
                .url(BASE_URL + "giiso/car/job")
                .addParams("seriesId", nvl(seriesId))
                .addParams("seriesName", nvl(seriesName))
                .addParams("templateId", nvl(templateId))
                .build()
                .execute(callback);
    }

    public static void inGiisoCitysearch(String keyword, StringCallback callback) {
        OkHttpUtils.get()
                .url(BASE_URL + "giiso/city/search")
                .addParams("keyword", nvl(keyword))
                .build()
                .execute(callback);
    }

    /**
     * Same pattern as inGiisoCarjob, but the job is keyed by the city id instead of a car series.
     */
    public static void inGiisoWeatherJob(String cityId, String templateId, StringCallback callback) {
        OkHttpUtils.post()
                .url(BASE_URL + "giiso/weather/job")
                .addParams("cityId", nvl(cityId))
                .addParams("templateId", nvl(templateId))
                .build()
                .execute(callback);
    }

    /**
     * originality is passed through as a string, with no range or format check on it here.
     */
    public static void inGiisoFissionJob(String content, String originality, String title, StringCallback callback) {
        OkHttpUtils.post()
                .url(BASE_URL + "giiso/fission/job")
                .addParams("content", nvl(content))
                .addParams("originality", nvl(originality))
                .addParams("title", nvl(title))
                .build()
                .execute(callback);
    }

    /**
     * Takes no parameters, so every call requests the same list.
     */
    public static void inGiisoHotspotList(StringCallback callback) {
        OkHttpUtils.get()
                .url(BASE_URL + "giiso/hotspot/list")
                .build()
                .execute(callback);
    }

    /**
     * Null becomes an empty string, so a parameter key is never omitted from the request.
     */
    private static String nvl(String s) {
        return s == null ? "" : s;
    }
}
