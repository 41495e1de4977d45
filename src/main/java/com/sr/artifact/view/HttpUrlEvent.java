/*
 * Carries one status string, set at construction and only read back afterwards through the getter.
 */
package com.sr.artifact.view;

/**
 * EventBus 消息：Word 文件生成状态（"1" 表示开始生成，其它值表示结束）。
 */
public class HttpUrlEvent {
    private String message;

    public HttpUrlEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
