/*
 * ButterKnife binding for StartActivity. The constructor finds start_splash_container in the given
 * view (the window's decor view by default) and assigns it to mSplashContainer; unbind clears that
 * field. Lookup throws when the view is missing or is not a FrameLayout.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.start_splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashContainer = null;
    }
}
