/*
 * Fetches writing templates for a tag string with one GET and reports them through
 * TemplateListener. The reply is parsed into the private TemplateResp envelope, whose rows become
 * a list of TemplateInfo. The code field is parsed but never read, so whether the call succeeded
 * is decided by rows alone.
 */
package com.sr.artifact.reqeust;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 写作模板（template/info）：按标签取模板，params1 为含一个 %s 的提示词
 */
public class TemplateInfoUtils {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";

    /**
     * result is only called with a non-empty list; everything else goes to error.
     */
    public static void init(String tags, TemplateListener<List<TemplateInfo>> listener) {
        OkHttpUtils.get()
                .url(BASE_URL + "template/info")
                .addParams("tags", tags == null ? "" : tags)
                .addParams("appId", "artifact")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A fixed message, so the listener cannot tell a timeout apart from other
                        // transport failures.
                        listener.error("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TemplateResp resp;
                        try {
                            resp = new Gson().fromJson(response, TemplateResp.class);
                        } catch (Exception e) {
                            resp = null;
                        }
                        // A reply that carries rows reaches result whatever its code says.
                        if (resp != null && resp.rows != null && resp.rows.size() > 0) {
                            listener.result(resp.rows);
                        } else {
                            // When the body failed to parse or carried no msg, the default "no
                            // templates" text is used. A reply with empty rows that does carry a
                            // msg passes that msg to error.
                            listener.error(resp == null || resp.msg == null ? "暂无模板" : resp.msg);
                        }
                    }
                });
    }

    public interface TemplateListener<T> {
        void result(T data);

        void error(String msg);
    }

    /**
     * Gson fills these private fields by reflection, so the field names must match the JSON keys
     * code, msg and rows.
     */
    private static class TemplateResp {
        private String code;
        private String msg;
        private List<TemplateInfo> rows;
    }

    /**
     * Each field is copied from one row of the reply, and a key that is missing from the row
     * leaves the matching field null.
     */
    public static class TemplateInfo {
        private String title;
        private String params1;
        private String params2;
        private String params3;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getParams1() {
            return params1;
        }

        public void setParams1(String params1) {
            this.params1 = params1;
        }

        public String getParams2() {
            return params2;
        }

        public void setParams2(String params2) {
            this.params2 = params2;
        }

        public String getParams3() {
            return params3;
        }

        public void setParams3(String params3) {
            this.params3 = params3;
        }
    }
}
