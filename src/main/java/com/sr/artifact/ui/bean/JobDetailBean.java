/*
 * Holds a job-result reply: code and msg, plus a nested Data that carries the taskId and a list of
 * ResultList entries, each of them a title and content.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

/**
 * 生成结果 {"code","msg","data":{"taskId","result":[ResultList]}}
 */
public class JobDetailBean {
    private String code;
    private String msg;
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

    /**
     * Static nested class; data and its result list are null until set, so callers reach result
     * only after checking getData() and getResult().
     */
    public static class Data {
        private String taskId;
        /**
         * Entries keep the order of the list as it was set, since nothing here sorts them.
         */
        private List<ResultList> result;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public List<ResultList> getResult() {
            return result;
        }

        public void setResult(List<ResultList> result) {
            this.result = result;
        }
    }
}
