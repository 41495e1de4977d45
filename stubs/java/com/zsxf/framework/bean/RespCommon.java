package com.zsxf.framework.bean;

/*
 * Replaces com.zsxf.framework.bean.RespCommon from the app maker's framework (com.zsxf.framework, published nowhere).
 * Common answer fields: code ("0" = success) and msg.
 */
public class RespCommon {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
