/*
 * Defines the single callback a host page uses to find the current page's scrolling view.
 */
package com.sr.artifact.view.scrollable;

import android.view.View;

/**
 * 可滚动页面的约定：宿主页面通过 ScrollableContainer 取得当前页里可滚动的控件。
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        /** 当前页里可滚动的控件，没有时返回 null。 */
        View getScrollableView();
    }
}
