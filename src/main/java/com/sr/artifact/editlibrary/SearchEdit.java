/*
 * Shows a white dropdown of text suggestions anchored below an EditText. build() must be called
 * once first, because it creates the ListView, adapter and PopupWindow. Before that, setSearchList
 * only fills labels and shows nothing. Each setSearchList call turns items into strings through
 * the subclass's label(), refreshes the adapter, and then shows or hides the popup. A tapped row
 * is reported with its position and text, and then the popup closes.
 */
package com.sr.artifact.editlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框下方的联想列表：setSearchList 有数据时在输入框下方弹出，无数据时收起；
 * 点击某一行回调 TextClickListener 后收起。子类决定每行显示的文字。
 */
public abstract class SearchEdit<T> {
    private final Activity activity;
    private final EditText editText;
    private final int widthDp;
    /**
     * This is the adapter's own backing list, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private final List<String> labels = new ArrayList<>();
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter;
    private TextClickListener textClickListener;

    public SearchEdit(Activity activity, EditText editText, int widthDp) {
        this.activity = activity;
        this.editText = editText;
        this.widthDp = widthDp;
    }

    /** 每一行显示的文字。 */
    protected abstract String label(T item);

    public void build() {
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (textClickListener != null) {
                    textClickListener.onTextClick(position, labels.get(position));
                }
                popupWindow.dismiss();
            }
        });
        // Converts dp to pixels with rounding; for example, 150 dp at density 2.75 gives 412.5,
        // plus 0.5 is 413.0, which casts to 413.
        int width = (int) (widthDp * activity.getResources().getDisplayMetrics().density + 0.5f);
        // Not focusable, so the EditText keeps focus and typing continues while the list is open.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setSearchList(List<T> list) {
        labels.clear();
        if (list != null) {
            for (T item : list) {
                labels.add(label(item));
            }
        }
        if (popupWindow == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (labels.isEmpty()) {
            popupWindow.dismiss();
        } else if (!popupWindow.isShowing() && !activity.isFinishing() && editText.getWindowToken() != null) {
            popupWindow.showAsDropDown(editText);
        }
    }

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {
        void onTextClick(int position, String text);
    }
}
