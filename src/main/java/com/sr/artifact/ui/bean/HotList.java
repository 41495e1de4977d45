/*
 * Holds one hot-list entry, and every field, sort_no and star included, is a String.
 */
package com.sr.artifact.ui.bean;

/**
 * 热点条目 {"title","sort_no","star","url"}
 */
public class HotList {
    private String title;
    private String sort_no;
    /**
     * Kept as text; StarUtils.setStar turns a value such as "3" into five star characters and
     * returns the input unchanged when it cannot be parsed.
     */
    private String star;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort_no() {
        return sort_no;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
