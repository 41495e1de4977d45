/*
 * Keeps the login session and profile in the default SPUtils store and interprets server replies.
 * A reply counts as successful when its code is "0", and a non-empty token means logged in.
 * loginOut blanks the token and expiry and sets the type to "0". updateLogin refreshes type,
 * expiry, name and avatar from the server. getUserInfo(Map, String) turns a third-party profile
 * map into a login request, and a separate "1"/"0" flag marks whether user data needs updating.
 */
package com.sr.artifact.util;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {

    /*判断是否成功*/
    public static boolean isSuccess(String resp) {
        // Empty input, a parse failure or any thrown exception gives false; for example a body
        // with code "0" gives true and one with code "1" gives false.
        try {
            if (!EmptyUtils.isEmpty(resp)) {
                Gson gson = new Gson();
                RespCommon common = gson.fromJson(resp, RespCommon.class);
                return "0".equals(common.getCode());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }




    /*保存token*/
    public static void setUserToken(String token) {
        Log.d("TAG-token", "setUserToken");
        SPUtils.getInstance().put("login_token", token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString("login_token", "");
    }

    public static boolean isLogin() {
        // Only the token counts: after loginOut stores an empty token this is false, even though
        // name and avatar are still stored.
        return EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("login_token", "")) ? true : false;
    }

    /*会员用户*/
    public static void setUserType(String value) {
        SPUtils.getInstance().put("user_type", value);
    }

    /*用户名称*/
    public static void setUserName(String userName) {
        SPUtils.getInstance().put("user_name", userName);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString("user_name", "");
    }

    /*用户头像*/
    public static void setUserAvatar(String userAvatar) {
        SPUtils.getInstance().put("user_avatar", userAvatar);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString("user_avatar", "");
    }

    /*到期时间*/
    public static void setExpiresDate(String value) {
        SPUtils.getInstance().put("expires_date", value);
    }

    public static String getExpiresDate(String pattern) {
        try {
            // A missing or empty value, or a formatting failure, yields an empty string.
            String expiresDate = SPUtils.getInstance().getString("expires_date");
            if (EmptyUtils.isNotEmpty(expiresDate)) {
                return DateUtils.dateToString(expiresDate, pattern);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /*获取到期时间剩余天数*/
    public static String getExpiresDateDays() {
        try {
            // The stored value is formatted to a fixed pattern, parsed back with it and compared
            // with the current time; with no expiry or on any failure the result is "0".
            String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd HH:mm:ss");
            if (EmptyUtils.isNotEmpty(expiresDate)) {
                Date expDate = DateUtils.parseDate(expiresDate, "yyyy-MM-dd HH:mm:ss");
                return String.valueOf(DateUtils.differentDays(new Date(), expDate));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /*会员标识*/
    public static boolean isVipUser() {
        String userType = SPUtils.getInstance().getString("user_type", "");
        // Only the exact type "1" counts; loginOut sets "0", so a logged-out user is never treated
        // as VIP.
        if (EmptyUtils.isNotEmpty(userType) && "1".equals(userType)) {
            return true;
        }
        return false;
    }

    /*设置退出登录*/
    public static void loginOut() {
        ResponseUtils.setUserToken("");
        ResponseUtils.setUserType("0");
        ResponseUtils.setExpiresDate("");
    }

    /*更新登录信息*/
    public static void updateLogin() {
        try {
            // Unlike LoginUtil's profile fetch, both a network error and a non-success reply log
            // the user out here.
            if (isLogin()) {
                ReqUser reqBean = new ReqUser();
                reqBean.setAppId("artifact");
                reqBean.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        final String resp = ResponseBaseUtils.getRealResponse(s);
                        if (isSuccess(resp)) {
                            Gson gson = new Gson();
                            RespUserInfoBean userInfo = gson.fromJson(resp, RespUserInfoBean.class);
                            setUserType(userInfo.getData().getUserType());
                            setExpiresDate(userInfo.getData().getEndDate());
                            setUserName(userInfo.getData().getUserName());
                            setUserAvatar(userInfo.getData().getAvatar());
                        }else{
                            loginOut();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    //获取用户信息数据
    public static ReqLoginBean getUserInfo(Map<String, String> map, String Accounttype) {
        ReqLoginBean uploadUserinfo = new ReqLoginBean();
        // Missing keys leave the matching request fields null.
        String platNum = map.get("uid");//唯一id
        String gender = map.get("gender");
        String iconurl = map.get("iconurl");
        String screename = map.get("screen_name");
        uploadUserinfo.setAccountType(Accounttype);
        uploadUserinfo.setAvatar(iconurl);
        uploadUserinfo.setLoginAccount(platNum);
        uploadUserinfo.setNickName(screename);
        uploadUserinfo.setAppId("artifact");

        // "男" maps to "0", "女" to "1", and anything else, including a null gender, to "2".
        if ("男".equals(gender)) {
            uploadUserinfo.setSex("0");     // 0代表男
        } else if ("女".equals(gender)) {
            uploadUserinfo.setSex("1");
        } else {
            uploadUserinfo.setSex("2");
        }
        return uploadUserinfo;
    }


    /*设置用户更新数据,1需要更新，0不需要更新*/
    public static void setUserDataUpdate(String value) {
        // isUserDataUpdate reads only "1" as true; any other value, including the default "0" for
        // a missing key, means no update.
        SPUtils.getInstance().put("user_data_update", value);
    }
    /*清除更新状态*/
    public static void clearUserDataUpdate() {
        SPUtils.getInstance().put("user_data_update","0");
    }
    /*判断用户是否需要更新数据*/
    public static boolean isUserDataUpdate(){
        String isUpdate = SPUtils.getInstance().getString("user_data_update","0");
        return "1".equals(isUpdate) ? true : false;
    }
}
