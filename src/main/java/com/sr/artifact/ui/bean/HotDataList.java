/*
 * Mutable bean holding a display name, a key string and a list of HotList items, with plain
 * getters and setters.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

public class HotDataList {
    private String list_show_name;
    private String list_en;
    private List<HotList> list;


    public String getList_show_name() {
        return list_show_name;
    }

    public void setList_show_name(String list_show_name) {
        this.list_show_name = list_show_name;
    }

    public String getList_en() {
        return list_en;
    }

    public void setList_en(String list_en) {
        this.list_en = list_en;
    }

    public List<HotList> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, not a copy, and accepts null.
     */
    public void setList(List<HotList> list) {
        this.list = list;
    }
}
