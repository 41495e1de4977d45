/*
 * greenDAO entity for one comment row in COMMENT_BEAN. CommentBeanDao writes its fields by column
 * index and rebuilds objects from a cursor, through either the full constructor or the setters.
 */
package com.sr.artifact.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 课程评论（itemId 为课程 sourceItemId，空串为通用评论；liked 为本机点赞状态）
 */
@Entity
public class CommentBean {
    /**
     * Null until the first insert; the DAO then writes the new row id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String itemId;
    private String title;
    private String content;
    /**
     * Boxed, so null is a valid value and stays null when saved and loaded.
     */
    private Integer num;
    /**
     * Primitive, so the column is declared NOT NULL and stores 1 for true and 0 for false.
     */
    private boolean liked;

    public CommentBean(Long id, String itemId, String title, String content, Integer num, boolean liked) {
        this.id = id;
        this.itemId = itemId;
        this.title = title;
        this.content = content;
        this.num = num;
        this.liked = liked;
    }

    public CommentBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public Integer getNum() {
        return this.num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public boolean getLiked() {
        return this.liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
