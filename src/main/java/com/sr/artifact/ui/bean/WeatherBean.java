/*
 * Holds a city-search reply: String code and msg, an Object data, and a rows list of WeatherList
 * cities.
 */
package com.sr.artifact.ui.bean;

import java.util.List;

/**
 * 城市搜索结果 {"code","msg","data":{"total"},"rows":[WeatherList]}
 */
public class WeatherBean {
    private String code;
    private String msg;
    /**
     * Typed Object and null until set, so callers must check its runtime type before reading any
     * count from it.
     */
    private Object data;
    /**
     * Null until set, so callers check for both null and an empty list.
     */
    private List<WeatherList> rows;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<WeatherList> getRows() {
        return rows;
    }

    public void setRows(List<WeatherList> rows) {
        this.rows = rows;
    }
}
