package com.zsxf.framework.bean.req;

/*
 * Replaces com.zsxf.framework.bean.req.ReqFeedBack from the app maker's framework (com.zsxf.framework, published nowhere).
 * Request bean, sent as a JSON body by the com.zsxf.framework.request classes.
 */
public class ReqFeedBack {
    private String appId;
    private String app_id;
    private String feed_back;
    private String phone_num;
    private String imei;
    private String appCode;
    private String channelNumber;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getFeed_back() {
        return feed_back;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }
}
