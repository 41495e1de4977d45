package com.zsxf.framework.bean;

import java.util.List;

/*
 * Replaces com.zsxf.framework.bean.AdBean from the app maker's framework (com.zsxf.framework, published nowhere).
 * Gson bean of a server answer.
 */
public class AdBean {
    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AdMaterialBean> dataList) {
        this.dataList = dataList;
    }
}
