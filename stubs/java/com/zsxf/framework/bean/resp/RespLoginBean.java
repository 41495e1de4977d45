package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

/*
 * Replaces com.zsxf.framework.bean.resp.RespLoginBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Login answer: data is the token.
 */
public class RespLoginBean extends RespCommon {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
