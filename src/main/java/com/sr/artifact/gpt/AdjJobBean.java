/*
 * Plain data holders with no logic. The outer class mirrors a reply envelope of code, msg and a
 * nested Data object that carries a task id. The two static nested classes carry the fields of a
 * writing request. ChatBean and ChatGptBean share funcId, keyword, meritName, writingType,
 * writingText and tags. Only ChatBean has topic and only ChatGptBean has taskId, so moving one
 * into the other means copying fields by hand.
 */
package com.sr.artifact.gpt;

/**
 * Answer of ChatGPTUtils.chatData02: {"code","msg","data":{"taskId"}}. The nested ChatBean carries
 * a writing request into VacationDialogUtils.initChatGPT, and ChatGptBean carries the task id back
 * together with the request fields.
 */
public class AdjJobBean {
    /**
     * Held as text, so callers compare it as a string, for example against "0".
     */
    private String code;
    private String msg;
    /**
     * Stays null when the reply has no data member, so check it before calling
     * getData().getTaskId().
     */
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String taskId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }

    /**
     * 写作请求
     */
    public static class ChatBean {
        /**
         * funcId is a primitive long and writingType a primitive int, so both read 0 until set;
         * the String fields read null until set.
         */
        private long funcId;
        private String keyword;
        private String topic;
        private String meritName;
        private int writingType;
        private String writingText;
        private String tags;

        public long getFuncId() {
            return funcId;
        }

        public void setFuncId(long funcId) {
            this.funcId = funcId;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getMeritName() {
            return meritName;
        }

        public void setMeritName(String meritName) {
            this.meritName = meritName;
        }

        public int getWritingType() {
            return writingType;
        }

        public void setWritingType(int writingType) {
            this.writingType = writingType;
        }

        public String getWritingText() {
            return writingText;
        }

        public void setWritingText(String writingText) {
            this.writingText = writingText;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * 生成任务：taskId 与请求字段
     */
    public static class ChatGptBean {
        /**
         * taskId is null until set, while funcId and writingType default to 0. An unfilled
         * ChatGptBean therefore cannot be told apart from one that deliberately holds zero in
         * those two fields.
         */
        private String taskId;
        private long funcId;
        private String keyword;
        private int writingType;
        private String meritName;
        private String writingText;
        private String tags;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public long getFuncId() {
            return funcId;
        }

        public void setFuncId(long funcId) {
            this.funcId = funcId;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getWritingType() {
            return writingType;
        }

        public void setWritingType(int writingType) {
            this.writingType = writingType;
        }

        public String getMeritName() {
            return meritName;
        }

        public void setMeritName(String meritName) {
            this.meritName = meritName;
        }

        public String getWritingText() {
            return writingText;
        }

        public void setWritingText(String writingText) {
            this.writingText = writingText;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
