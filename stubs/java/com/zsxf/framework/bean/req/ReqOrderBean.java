package com.zsxf.framework.bean.req;

/*
 * Replaces com.zsxf.framework.bean.req.ReqOrderBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Request bean, sent as a JSON body by the com.zsxf.framework.request classes.
 */
public class ReqOrderBean {
    private int payType;
    private String appId;
    private String appCode;
    private String productId;
    private String token;
    private String channelNumber;
    private String mobile;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
