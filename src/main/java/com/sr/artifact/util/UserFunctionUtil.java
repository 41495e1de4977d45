/*
 * Asks the server how many uses the user has left for the article product and reports the count
 * through FunListener. The request carries the app id, the token from ResponseUtils.getUserToken
 * and the product code. The reply is unwrapped by ResponseBaseUtils, checked with
 * ResponseUtils.isSuccess, parsed with Gson, and turned into maxNum minus useNum. Every failure
 * path reports error with 0.
 */
package com.sr.artifact.util;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.request.RequestUserFuction;

import okhttp3.Call;

/**
 * 查询用户剩余生成次数
 */
public class UserFunctionUtil {
    private static final String TAG = "UserFunctionUtil";

    public interface FunListener {
        /*剩余次数 = maxNum - useNum*/
        void success(Long remaining);

        /*失败时为0*/
        void error(Long remaining);
    }

    public static void getUserFunction(FunListener listener) {
        try {
            ReqUserFuction bean = new ReqUserFuction();
            bean.setAppId("artifact");
            bean.setToken(ResponseUtils.getUserToken());
            bean.setProductCode("article");
            RequestUserFuction.getUserFunction(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    // Transport failures report 0 remaining, the same as a rejected or unreadable
                    // reply.
                    listener.error(0L);
                }

                @Override
                public void onResponse(String response, int id) {
                    // Stays null unless the reply both succeeds and parses; the branch below uses
                    // that to choose between success and error.
                    Long remaining = null;
                    try {
                        // The raw string is replaced by the unwrapped one before the success check
                        // and the parse both read it.
                        response = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(response)) {
                            RespReqUserFuctionBean resp = new Gson().fromJson(response, RespReqUserFuctionBean.class);
                            // For example, maxNum 10 and useNum 3 give 7; if useNum is above
                            // maxNum the result is negative and still goes to success.
                            remaining = resp.getData().getMaxNum() - resp.getData().getUseNum();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: " + e);
                    }
                    // The listener is called outside the try so that it is called once only.
                    if (remaining != null) {
                        listener.success(remaining);
                    } else {
                        listener.error(0L);
                    }
                }
            });
        } catch (Exception e) {
            // Catches a throw while the request is being built or sent, such as from getUserToken,
            // so the listener still gets error with 0.
            e.printStackTrace();
            listener.error(0L);
        }
    }
}
