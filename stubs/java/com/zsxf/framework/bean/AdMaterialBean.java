package com.zsxf.framework.bean;

/*
 * Replaces com.zsxf.framework.bean.AdMaterialBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Gson bean of a server answer.
 */
public class AdMaterialBean {
    private String coverImage;
    private String title;
    private String views;
    private String materialDesc;
    private String link;
    private String duration;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
