/*
 * Mutable bean with four strings and a list of HotWrList items; each setter stores its argument as
 * given and each getter returns the stored field unchanged.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

public class RowsHotBean {
    private String list_en;
    private String list_show_name;
    private String list_name;
    /**
     * Null until setList runs; afterwards it is the exact list the caller passed, so changes made
     * through either reference are seen by both.
     */
    private List<HotWrList> list;
    private String source_name;

    public String getList_en() {
        return list_en;
    }

    public void setList_en(String list_en) {
        this.list_en = list_en;
    }

    public String getList_show_name() {
        return list_show_name;
    }

    public void setList_show_name(String list_show_name) {
        this.list_show_name = list_show_name;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public List<HotWrList> getList() {
        return list;
    }

    public void setList(List<HotWrList> list) {
        this.list = list;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }
}
