/*
 * Sends one form-encoded POST to gpt/chat with the bean's fields plus the current user token. The
 * raw reply goes straight to the caller's callback, and nothing is parsed here.
 */
package com.sr.artifact.gpt;

import com.sr.artifact.util.ResponseUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * AI 写作：提交生成任务，返回 taskId（AdjJobBean）。文章由 GiisoHtml.inGiisoJobDetail 轮询获取。
 */
public class ChatGPTUtils {
    private static final String BASE_URL = "https://api.example:8889/release/v1/";

    public static void chatData02(ChatGPTBean bean, StringCallback callback) {
        OkHttpUtils.post()
                .url(BASE_URL + "gpt/chat")
                .addParams("appId", nvl(bean.getAppId()))
                .addParams("appCode", nvl(bean.getAppCode()))
                .addParams("productCode", nvl(bean.getProductCode()))
                .addParams("subject", nvl(bean.getSubject()))
                .addParams("keyword", nvl(bean.getKeyword()))
                .addParams("topic", nvl(bean.getTopic()))
                .addParams("useNum", String.valueOf(bean.getUseNum()))
                .addParams("token", nvl(ResponseUtils.getUserToken()))
                .build()
                .execute(callback);
    }

    /**
     * Maps null to an empty string, so all eight parameters, including the token, are always sent,
     * empty when unset.
     */
    private static String nvl(String s) {
        return s == null ? "" : s;
    }
}
