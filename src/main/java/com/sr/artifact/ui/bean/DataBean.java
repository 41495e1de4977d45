/*
 * Carries one banner item as public fields, all set once by the constructor; of these, only link
 * and viewType also have getters.
 */
package com.sr.artifact.ui.bean;

/**
 * Banner 条目：由广告素材（coverImage, title, views, materialDesc, link, duration）构建。
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public String describe;
    public String classification;
    public String link;
    /**
     * Stored exactly as the caller passes it; nothing in this class checks its range or gives it a
     * meaning.
     */
    public int viewType;

    public DataBean(String imageUrl, String title, String describe, String classification, String link, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.describe = describe;
        this.classification = classification;
        this.link = link;
        this.viewType = viewType;
    }

    public String getLink() {
        return link;
    }

    public int getViewType() {
        return viewType;
    }
}
