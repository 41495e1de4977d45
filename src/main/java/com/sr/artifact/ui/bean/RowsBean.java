/*
 * Holds one search row: an id String and its display text, both null until their setters run.
 */
package com.sr.artifact.ui.bean;

/**
 * 车系 {"id","text"}
 */
public class RowsBean {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
