/*
 * ButterKnife binder: the constructor finds R.id.thoughtCView in the inflated view and assigns it
 * to the fragment, failing if it is missing or not a RecyclerView; unbind clears it.
 */
package com.sr.artifact.ui.fragment.thought;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ThoughtCFragment_ViewBinding implements Unbinder {
    private ThoughtCFragment target;

    public ThoughtCFragment_ViewBinding(ThoughtCFragment target, View source) {
        this.target = target;

        target.thoughtCView = Utils.findRequiredViewAsType(source, R.id.thoughtCView, "field 'thoughtCView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ThoughtCFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.thoughtCView = null;
    }
}
