/*
 * A saved article stored as a greenDAO entity: title, body, last modification time, and several
 * string fields that classify it. The class only holds and exposes these values, and every field
 * may be null.
 */
package com.sr.artifact.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 保存的文章（草稿的 videoId 为 "temp"）
 */
@Entity
public class Records {
    /**
     * Null before insert; greenDAO assigns the row id at that point.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String content;
    private Date modify;
    private String videoId;
    private String key;
    private String artifactType;
    private String localPath;

    /**
     * Takes every column in field order. Pass id as null for a new record so the insert assigns
     * one.
     */
    public Records(Long id, String title, String content, Date modify, String videoId, String key, String artifactType, String localPath) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.modify = modify;
        this.videoId = videoId;
        this.key = key;
        this.artifactType = artifactType;
        this.localPath = localPath;
    }

    public Records() {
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getModify() {
        return this.modify;
    }

    public void setModify(Date modify) {
        this.modify = modify;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getArtifactType() {
        return this.artifactType;
    }

    public void setArtifactType(String artifactType) {
        this.artifactType = artifactType;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
