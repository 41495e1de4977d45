/*
 * Holds the result of a check; code is an int, so it reads 0 when it was never set, unlike the
 * String codes in the other replies.
 */
package com.sr.artifact.ui.bean;

/**
 * 敏感词检测结果 {"code":9,"msg"}
 */
public class SensitiveDataBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
