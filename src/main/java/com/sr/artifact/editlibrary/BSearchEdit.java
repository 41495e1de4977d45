/*
 * Suggestion dropdown for car-series rows. SearchEdit does all the popup work; this subclass only
 * maps each RowsBean to its getText() value.
 */
package com.sr.artifact.editlibrary;

import android.app.Activity;
import android.widget.EditText;

import com.sr.artifact.ui.bean.RowsBean;

/**
 * 车系联想列表（汽车写作），每行显示 getText()。
 */
public class BSearchEdit extends SearchEdit<RowsBean> {

    public BSearchEdit(Activity activity, EditText editText, int widthDp) {
        super(activity, editText, widthDp);
    }

    @Override
    protected String label(RowsBean item) {
        return item.getText();
    }
}
