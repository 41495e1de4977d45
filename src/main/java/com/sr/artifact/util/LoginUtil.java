/*
 * Drives login through QQ, WeChat or an account screen, then fetches the user profile. toLogin
 * stores the caller's activity, optional fragment, prompt dialog and listener in static fields.
 * When no token is stored, it opens a login dialog whose listener either starts Umeng
 * authorization or opens the account login screen. A completed authorization goes to the server
 * through sendLogin; on success the token is saved and the private getUserInfo stores the profile
 * and reports it to the stored listener. Every callback reads the same static fields, so each
 * toLogin call replaces the targets of any flow still running.
 */
package com.sr.artifact.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {
    private static final String TAG = "LoginUtil";
    /**
     * Set only by toLogin and read by both anonymous listeners, which therefore rely on toLogin
     * having run first.
     */
    private static Activity mactivity;

    /**
     * May be null; when set, the account login screen is started from the fragment instead of the
     * activity.
     */
    private static Fragment mfragment;

    private static PromptDialog promptDialog;
    /**
     * Gets the profile or an error for the login flow; it is not called on cancel, on a failed
     * server login request or on a non-success login reply.
     */
    private static DataInfoListener mdataInfoListener;

    public static void toLogin(Activity activity, Fragment fragment,PromptDialog promptDialog1, DataInfoListener dataInfoListener) {
        mdataInfoListener = dataInfoListener;
        mfragment = fragment;
        mactivity = activity;
        promptDialog = promptDialog1;
        try {
            // An existing token ends the call at once: no dialog opens and the listener is never
            // called.
            if (!ResponseUtils.isLogin()) {
                List<String> loginChannels = new ArrayList<>();
                // Phone is always offered and the other two only when their SDKs were initialised;
                // both flags true gives phone, qq, weixin, and only the WX flag gives phone,
                // weixin.
                loginChannels.add("phone");
                if (InitPayConfig.QQ_INIT_FLAG) {
                    loginChannels.add("qq");
                }
                if (InitPayConfig.WX_INIT_FLAG) {
                    loginChannels.add("weixin");
                }
                LoginDialogUtil.showLoginDialog(activity, loginChannels.toArray(new String[loginChannels.size()]), listener);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the dialog's three choices, each using the static fields set by toLogin.
     */
    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            if (UMShareAPI.get(mactivity).isInstall(mactivity, SHARE_MEDIA.WEIXIN)) {
                UMShareConfig config = new UMShareConfig();
                // Applied to the shared UMShareAPI instance before the request; the resulting
                // profile map reaches umAuthListener.onComplete.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            // Both the client check and the SDK install check must pass; if the first fails the
            // method returns without a prompt, and only the second shows an error.
            if (Utils.isQQClientAvailable(mactivity)) {
                if (UMShareAPI.get(mactivity).isInstall(mactivity, SHARE_MEDIA.QQ)) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(mactivity).setShareConfig(config);
                    UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }
        }

        @Override
        public void loginFromAccount() {
            Intent mIntent = new Intent(mactivity, LoginBaseActivity.class);
            mIntent.putExtra("myAppId", "artifact");
            // The same code 2457 is passed as an extra and used as the request code, so the
            // caller's onActivityResult must match on it.
            mIntent.putExtra("requestCode", 2457);
            mIntent.putExtra("resultKey", "resultKey");
            mIntent.putExtra("appVersion", "1.2.5");
            // Falls back to "Umeng" when no channel number is stored.
            mIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            mIntent.putExtra("platform", "android");
            // A given fragment takes precedence, so its own onActivityResult receives the result.
            if(mfragment != null){
                mfragment.startActivityForResult(mIntent, 2457);
            }else{
                mactivity.startActivityForResult(mIntent, 2457);
            }
        }
    };

    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + media);
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            // Closes the loading prompt from onStart; sendLogin later shows success or error on
            // the same dialog.
            promptDialog.dismiss();
            Log.d(TAG, "onComplete map" + map);
            Log.d(TAG, "onComplete" + media);
            // QQ accounts are type "3", all others (WeChat) type "2"
            String accountType = "2";
            if ("QQ".equals(media.toString())) {
                accountType = "3";
            }
            // Builds the login request from the SDK profile map; ResponseUtils.getUserInfo does
            // the key and gender mapping.
            ReqLoginBean info = ResponseUtils.getUserInfo(map, accountType);
            info.setAppId("artifact");
            sendLogin(info);
        }

        @Override
        public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
            promptDialog.dismiss();
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + media);
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int i) {
            // Cancelling only closes the prompt; the caller's listener hears nothing.
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + media);
        }
    };

    /**
     * Posts the login request; only a success reply continues the flow.
     */
    private static void sendLogin(ReqLoginBean params) {
        try {
            RequestLogin.login(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登陆超时,请稍后重试...");
                }

                @Override
                public void onResponse(String s, int i) {
                    final String resp = ResponseBaseUtils.getRealResponse(s);
                    Log.e(TAG, "sendLogin onResponse");
                    if (ResponseUtils.isSuccess(resp)) {
                        promptDialog.showSuccessDelay("登录成功", 300L);
                        Gson gson = new Gson();
                        RespLoginBean loginResp = gson.fromJson(resp, RespLoginBean.class);
                        // The token must be saved before getUserInfo, which checks isLogin and
                        // sends that token; in the other order the profile fetch would be skipped.
                        ResponseUtils.setUserToken(loginResp.getData());
                        getUserInfo();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the profile for the token just saved and reports to mdataInfoListener, with the same
     * steps as the public overload.
     */
    private static void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqBean = new ReqUser();
                reqBean.setToken(ResponseUtils.getUserToken());
                reqBean.setAppId("artifact");
                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        // A network failure blanks the token and expiry and resets the type, so
                        // the user is logged out again.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        final String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            Gson gson = new Gson();
                            RespUserInfoBean userInfo = gson.fromJson(resp, RespUserInfoBean.class);
                            // Profile fields are stored before the listener fires, so success
                            // handlers can read them through ResponseUtils.
                            ResponseUtils.setUserName(userInfo.getData().getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getData().getAvatar());
                            ResponseUtils.setUserType(userInfo.getData().getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getData().getEndDate());
                            mdataInfoListener.success(userInfo.getData());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Refreshes the stored profile for an existing token and reports to the given listener;
     * without a token nothing happens, and a non-success reply calls neither method.
     */
    public static void getUserInfo(DataInfoListener listener) {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqBean = new ReqUser();
                reqBean.setToken(ResponseUtils.getUserToken());
                reqBean.setAppId("artifact");
                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.error("登陆超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        final String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            Gson gson = new Gson();
                            RespUserInfoBean userInfo = gson.fromJson(resp, RespUserInfoBean.class);
                            ResponseUtils.setUserName(userInfo.getData().getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getData().getAvatar());
                            ResponseUtils.setUserType(userInfo.getData().getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getData().getEndDate());
                            listener.success(userInfo.getData());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * success carries the server's profile data and error a message to show the user.
     */
    public interface DataInfoListener {
        void success(RespUserInfoBean.UserInfo userInfo);

        void error(String msg);
    }

}
