/*
 * Shows the chosen item's text in a clickable text view. A click builds a modal list popup
 * anchored to the view the first time, then refills its adapter from the current items on every
 * show. Choosing a row sets picked, updates the index and text, dismisses the popup and notifies
 * the item listener. The dismiss handler reports nothing-selected only while picked is false, and
 * showList resets it before each show.
 */
package com.sr.artifact.view.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉选择框：点击后在下方弹出选项列表，选中后显示该项并回调；未选择就关闭时回调 OnNothingSelectedListener。
 */
public class MaterialSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    /**
     * Index into items; reset to 0 when the list is replaced and otherwise changed only through
     * range-checked paths.
     */
    private int selectedIndex;
    private OnItemSelectedListener<Object> onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private ListPopupWindow popupWindow;
    /**
     * True once a row was chosen during the current showing; read by the dismiss listener.
     */
    private boolean picked;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        // The varargs array is wrapped and its elements are copied by setItems(List), so later
        // changes to the array do not reach the spinner.
        setItems(Arrays.asList(items));
    }

    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // A new list always selects its first entry; for an empty list showSelected shows empty
        // text instead of indexing.
        selectedIndex = 0;
        showSelected();
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored, so the old selection stays.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            showSelected();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        // Stored as Object-typed, so the listener's type must match the items; a mismatch only
        // surfaces when an item is delivered.
        this.onItemSelectedListener = (OnItemSelectedListener<Object>) onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    private void showSelected() {
        setText(items.isEmpty() ? "" : String.valueOf(items.get(selectedIndex)));
    }

    private void showList() {
        if (items.isEmpty()) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAnchorView(this);
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    picked = true;
                    selectedIndex = position;
                    showSelected();
                    // picked is already set because dismissing runs the dismiss listener, which
                    // must see the choice.
                    popupWindow.dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                    }
                }
            });
            popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!picked && onNothingSelectedListener != null) {
                        onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                    }
                }
            });
        }
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(String.valueOf(item));
        }
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        // Reset for each showing so an earlier pick cannot suppress this showing's
        // nothing-selected callback.
        picked = false;
        popupWindow.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
