/*
 * Replaces the stock text drawing with its own pass over the layout's lines. The last line, lines
 * ending a paragraph and lines under two characters are drawn as they are. Every other line is
 * drawn one code point at a time, with the leftover width shared out between characters.
 */
package com.sr.artifact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文本：除最后一行（及段落末行）外，每行把字符间距均匀拉开铺满整行，适合中文。
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        CharSequence text = getText();
        // Falls back to the stock drawing until a layout exists, or when there is no text.
        if (layout == null || text == null || text.length() == 0) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the current text colour and drawable state must be set on
        // the shared paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String content = text.toString();
        float width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        int count = layout.getLineCount();
        for (int i = 0; i < count; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = content.substring(start, end);
            // Line baselines are relative to the layout, so the top padding is added.
            float y = top + layout.getLineBaseline(i);
            boolean paragraphEnd = line.endsWith("\n");
            if (paragraphEnd) {
                line = line.substring(0, line.length() - 1);
            }
            if (i == count - 1 || paragraphEnd || line.codePointCount(0, line.length()) < 2) {
                canvas.drawText(line, left, y, paint);
            } else {
                drawJustified(canvas, line, left, y, width, paint);
            }
        }
    }

    private void drawJustified(Canvas canvas, String line, float left, float y, float width, Paint paint) {
        int chars = line.codePointCount(0, line.length());
        // Spare width is split over the chars - 1 gaps: width 300 and text measuring 240 over 7
        // characters give 60 / 6 = 10 after each character. The caller ensures at least two
        // characters, so the divisor is never zero.
        float gap = (width - paint.measureText(line)) / (chars - 1);
        float x = left;
        int i = 0;
        while (i < line.length()) {
            // Stepping by code point keeps surrogate pairs together in one drawText call.
            int next = i + Character.charCount(line.codePointAt(i));
            String c = line.substring(i, next);
            canvas.drawText(c, x, y, paint);
            x += paint.measureText(c) + gap;
            i = next;
        }
    }
}
