/*
 * Holds one generated result as two Strings, title and content, both null until set; content is
 * kept as raw markup text.
 */
package com.sr.artifact.ui.bean;

/**
 * 生成结果 {"title","content"}，content 为 HTML
 */
public class ResultList {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
