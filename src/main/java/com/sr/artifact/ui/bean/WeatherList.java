/*
 * Holds one city as a String id plus the cityShowName used for display; both stay null until their
 * setters run.
 */
package com.sr.artifact.ui.bean;

/**
 * 城市 {"id","cityShowName"}
 */
public class WeatherList {
    private String id;
    private String cityShowName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityShowName() {
        return cityShowName;
    }

    public void setCityShowName(String cityShowName) {
        this.cityShowName = cityShowName;
    }
}
