/*
 * Wraps one POST to sensitive/check and adapts the HTTP library's StringCallback into the smaller
 * SensitiveListener. The keyword is the only parameter and is sent empty when null.
 */
package com.sr.artifact.reqeust;

import com.google.gson.Gson;
import com.sr.artifact.ui.bean.SensitiveBean;
import com.sr.artifact.ui.bean.SensitiveDataBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 敏感词检测（sensitive/check）
 */
public class ChatMusicUtils {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";
    /**
     * Built to look like a server reply with a code and a msg, so an error handler can read it the
     * same way as a real failure body.
     */
    private static final String NET_ERROR = "{\"code\":-1,\"msg\":\"网络异常\"}";

    /**
     * code 0 -> result(body, 0); any other answer -> error(body). error always gets a JSON object.
     */
    public static void sensitive(SensitiveBean bean, SensitiveListener listener) {
        OkHttpUtils.post()
                .url(BASE_URL + "sensitive/check")
                .addParams("keyword", bean.getKeyword() == null ? "" : bean.getKeyword())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error(NET_ERROR);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SensitiveDataBean dataBean;
                        try {
                            dataBean = new Gson().fromJson(response, SensitiveDataBean.class);
                        } catch (Exception e) {
                            // Malformed JSON is handled like a network failure, so no parse
                            // exception escapes the callback.
                            dataBean = null;
                        }
                        // Gson also returns null for an empty body, so an empty reply lands in
                        // this branch too.
                        if (dataBean == null) {
                            listener.error(NET_ERROR);
                        } else if (dataBean.getCode() == 0) {
                            // The code argument is the literal 0 because this branch is only
                            // reached when the parsed code is 0.
                            listener.result(response, 0);
                        } else {
                            listener.error(response);
                        }
                    }
                });
    }

    public interface SensitiveListener {
        void result(String body, int code);

        void error(String json);
    }
}
