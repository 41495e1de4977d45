/*
 * Mutable holder for the seven form fields of one AI writing request. ChatGPTUtils.chatData02
 * reads every getter and sends each value as a form parameter, with null strings sent as empty
 * ones.
 */
package com.sr.artifact.gpt;

/**
 * Request fields of ChatGPTUtils.chatData02 (gpt/chat).
 */
public class ChatGPTBean {
    private String appCode;
    private String appId;
    private String topic;
    private String keyword;
    private String productCode;
    private String subject;
    /**
     * Primitive, so it reads 0 when never set; chatData02 sends it through String.valueOf, and an
     * unset value goes out as "0".
     */
    private int useNum;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
