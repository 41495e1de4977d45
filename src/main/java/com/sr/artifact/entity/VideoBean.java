/*
 * A watch-history or favorite video row for greenDAO. One class serves both lists, which differ
 * only in the type string, so each query must filter on type.
 */
package com.sr.artifact.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 观看历史与收藏（type 为 "history" 或 "collect"）
 */
@Entity
public class VideoBean {
    /**
     * Null for new rows; the insert assigns the id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String videoId;
    private String title;
    private String img;
    private String path;
    /**
     * Kept as text, so ordering by this column is by characters, not numbers; for example, "9"
     * sorts after "10".
     */
    private String views;
    private String type;
    private String categoryId;
    /**
     * Stored by greenDAO as a millisecond timestamp.
     */
    private Date update;

    /**
     * Takes nine values in field order. Pass id as null for a new row.
     */
    public VideoBean(Long id, String videoId, String title, String img, String path, String views, String type, String categoryId, Date update) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.img = img;
        this.path = path;
        this.views = views;
        this.type = type;
        this.categoryId = categoryId;
        this.update = update;
    }

    public VideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getViews() {
        return this.views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Date getUpdate() {
        return this.update;
    }

    public void setUpdate(Date update) {
        this.update = update;
    }
}
