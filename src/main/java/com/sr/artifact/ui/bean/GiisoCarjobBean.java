/*
 * Holds the reply to a job submission: code and msg at the top level, plus a nested Data whose
 * only field is the taskId.
 */
package com.sr.artifact.ui.bean;

/**
 * 生成任务提交结果 {"code","msg","data":{"taskId"}}
 */
public class GiisoCarjobBean {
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
     * Static, so it can be built without an outer instance; getData returns null until it is set,
     * so reading getData().getTaskId() needs a null check first.
     */
    public static class Data {
        private String taskId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
