/*
 * One favorite or browsing-history entry stored through greenDAO. BaseMapper creates instances
 * with the full constructor and filters and sorts on type, videoId and createTime.
 */
package com.sr.artifact.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 浏览记录与我的收藏（type 见 BaseMapper）
 */
@Entity
public class DownloadRecord {
    /**
     * Left null for new records so the database assigns the next id on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    /**
     * Plain text: BaseMapper strips HTML from the description and trims it before storing it here.
     */
    private String contents;
    private String imageUrl;
    /**
     * BaseMapper.save fills this with the course's category id.
     */
    private String link;
    private String videoId;
    private String type;
    /**
     * Sort key for BaseMapper's lists, newest first; save sets it to the time of insertion.
     */
    private Date createTime;

    public DownloadRecord(Long id, String title, String contents, String imageUrl, String link, String videoId, String type, Date createTime) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.imageUrl = imageUrl;
        this.link = link;
        this.videoId = videoId;
        this.type = type;
        this.createTime = createTime;
    }

    public DownloadRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return this.contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
