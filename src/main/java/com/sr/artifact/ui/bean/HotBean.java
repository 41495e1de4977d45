/*
 * Holds a hot-list reply: code, msg, a data value typed as Object, and the list of RowsHotBean
 * entries.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

/**
 * 热点榜单 {"code","msg","data":{"updateTime"},"rows":[RowsHotBean]}
 */
public class HotBean {
    private String code;
    private String msg;
    /**
     * Typed Object, so the value has no fixed shape and a caller must check its type before
     * casting it.
     */
    private Object data;
    private List<RowsHotBean> rows;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<RowsHotBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsHotBean> rows) {
        this.rows = rows;
    }
}
