package com.sr.artifact.view.scrollable;

import androidx.fragment.app.Fragment;

/**
 * 思想学习写作各标签页的基类，子类实现 getScrollableView()。
 */
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
}
