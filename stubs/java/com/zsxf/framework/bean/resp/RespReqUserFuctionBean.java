package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

/*
 * Replaces com.zsxf.framework.bean.resp.RespReqUserFuctionBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Usage quota answer: data {id, maxNum, useNum}.
 */
public class RespReqUserFuctionBean extends RespCommon {
    private FunctionData data;

    public FunctionData getData() {
        return data;
    }

    public void setData(FunctionData data) {
        this.data = data;
    }

    public static class FunctionData {
        private Long id;
        private Long maxNum;
        private Long useNum;

        public Long getId() {
            return id;
        }

        public Long getMaxNum() {
            return maxNum;
        }

        public Long getUseNum() {
            return useNum;
        }
    }
}
