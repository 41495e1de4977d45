// Replaces AlphaIndicator (com.lzy.widget.AlphaIndicator), not served here: a horizontal bottom tab
// bar whose direct children are the tabs, kept in step with a ViewPager.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class AlphaIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF1D98FD;
    private static final int COLOR_NORMAL = 0xFF333333;

    private ViewPager viewPager;

    public AlphaIndicator(Context context) {
        this(context, null);
    }

    public AlphaIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    /**
     * The state switches at once when a page is selected, and only children that are TextViews are
     * recoloured. The library instead fades each tab's icon and text colour step by step as the
     * pager scrolls between pages.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == position;
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
