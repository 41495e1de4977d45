/*
 * Carries the single keyword to be checked, which is null until setKeyword is called.
 */
package com.sr.artifact.ui.bean;

/**
 * 敏感词检测请求
 */
public class SensitiveBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
