/*
 * Holds a search reply as code, msg and a list of RowsBean; rows stays null until it is set, so
 * callers check it before iterating.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

/**
 * 车系搜索结果 {"code","msg","rows":[RowsBean]}
 */
public class GiisoBean {
    /**
     * Typed as a String here, unlike the int code in SensitiveDataBean.
     */
    private String code;
    private String msg;
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }
}
