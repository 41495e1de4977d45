/*
 * Routes Fragment.onCreateView to an abstract onSubViewLoaded, so each page supplies only its
 * inflated layout.
 */
package com.sr.artifact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 主页各标签页的基类：子类在 onSubViewLoaded 里加载并返回自己的布局。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor, because Android recreates them through it.
     */
    public BaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so subclasses read saved state in later callbacks
        // such as onViewCreated.
        return onSubViewLoaded(inflater, container);
    }

    /**
     * 加载本页布局，attachToRoot 为 false，由 Fragment 自己添加。
     */
    protected abstract View onSubViewLoaded(LayoutInflater inflater, ViewGroup container);
}
