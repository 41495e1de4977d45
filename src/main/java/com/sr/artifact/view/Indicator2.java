/*
 * Draws a filled bar in the main colour that slides under two tabs as a pager scrolls: scroll()
 * stores the left page index and the swipe fraction and requests a redraw, and onDraw() places a
 * bar one tab wide at that fractional position.
 */
package com.sr.artifact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sr.artifact.R;

/**
 * 两个标签下方的指示条，随 ViewPager 滑动移动。每个标签宽为父布局宽度的 2/7，
 * 且不超过本控件宽度的一半。
 */
public class Indicator2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private float offset;

    public Indicator2(Context context) {
        this(context, null);
    }

    public Indicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.main_color));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param position 左侧页面的下标
     * @param offset   向下一页滑动的比例（0~1）
     */
    public void scroll(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    private float tabWidth() {
        float own = getWidth() / 2f;
        if (getParent() instanceof View) {
            int parentWidth = ((View) getParent()).getWidth();
            if (parentWidth > 0) {
                // Integer division runs first: a parent 700 wide gives 700 / 7 * 2 = 200, and 703
                // also gives 200 because the remainder is dropped.
                return Math.min(own, parentWidth / 7 * 2);
            }
        }
        return own;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tab = tabWidth();
        if (tab <= 0) {
            return;
        }
        // Example: tab 200, position 0 and offset 0.5 put the bar from 100 to 300, halfway between
        // the two tabs.
        float left = (position + offset) * tab;
        canvas.drawRect(left, 0, left + tab, getHeight(), paint);
    }
}
