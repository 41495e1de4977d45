/*
 * Wraps a single int resource id for one font color choice, read and replaced through its getter
 * and setter.
 */
package com.sr.artifact.ui.bean;

/**
 * 编辑器字体颜色选项，fontColor 为颜色/图片资源 id。
 */
public class FontColorBean {
    private int fontColor;

    public FontColorBean(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }
}
