/*
 * Suggestion dropdown for city items. It reuses all of SearchEdit's popup handling and only
 * supplies each item's getCityShowName() as the row text.
 */
package com.sr.artifact.editlibrary;

import android.app.Activity;
import android.widget.EditText;

import com.sr.artifact.ui.bean.WeatherList;

/**
 * 城市联想列表（天气预报写作），每行显示 getCityShowName()。
 */
public class ASearchEdit extends SearchEdit<WeatherList> {

    public ASearchEdit(Activity activity, EditText editText, int widthDp) {
        super(activity, editText, widthDp);
    }

    @Override
    protected String label(WeatherList item) {
        return item.getCityShowName();
    }
}
