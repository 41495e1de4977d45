package com.zsxf.framework.bean;

import java.util.List;

/*
 * Replaces com.zsxf.framework.bean.ConfigBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Gson bean of a server answer.
 */
public class ConfigBean extends RespCommon {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String configValue;
        private String remark;
        private String adType;
        private String payType;

        public String getConfigValue() {
            return configValue;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }
    }
}
