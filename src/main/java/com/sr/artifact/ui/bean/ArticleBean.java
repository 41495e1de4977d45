/*
 * Holds one article entry: an image, a title, a url that names an asset file, and a content
 * string.
 */
package com.sr.artifact.ui.bean;

/**
 * 范文分类（模板页）与范文条目（asset json：title, content）。url 为 asset 文件名。
 */
public class ArticleBean {
    private String img;
    private String title;
    private String url;
    private String content;

    /**
     * Takes no content, so getContent returns null until setContent is called.
     */
    public ArticleBean(String img, String title, String url) {
        this.img = img;
        this.title = title;
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
