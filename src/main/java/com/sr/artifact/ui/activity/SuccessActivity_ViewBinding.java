/*
 * ButterKnife binding for SuccessActivity. It assigns the two title TextViews and attaches a
 * DebouncingOnClickListener to to_index and btn_create, each forwarding to
 * SuccessActivity.onClick. The clickable views are kept in fields so that unbind can remove their
 * listeners. unbind clears every binding and throws if it is called twice.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class SuccessActivity_ViewBinding implements Unbinder {
    private SuccessActivity target;

    private View toIndexView;
    private View btnCreateView;

    @UiThread
    public SuccessActivity_ViewBinding(SuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
        this.target = target;

        target.s_title = Utils.findRequiredViewAsType(source, R.id.s_title, "field 's_title'", TextView.class);
        target.ss_title = Utils.findRequiredViewAsType(source, R.id.ss_title, "field 'ss_title'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.to_index, "method 'onClick'");
        toIndexView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
        btnCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.s_title = null;
        target.ss_title = null;

        // The listeners are removed before the references are dropped, so the views stop calling
        // back into the unbound activity.
        toIndexView.setOnClickListener(null);
        toIndexView = null;
        btnCreateView.setOnClickListener(null);
        btnCreateView = null;
    }
}
