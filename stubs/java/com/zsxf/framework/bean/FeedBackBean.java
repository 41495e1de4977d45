package com.zsxf.framework.bean;

/*
 * Replaces com.zsxf.framework.bean.FeedBackBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Gson bean of a server answer.
 */
public class FeedBackBean {
    private String createTime;
    private String opinion;
    private String phone;
    private String reply;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
