/*
 * Fills and clears ThoughtAFragment's RecyclerView field for ButterKnife. The constructor, run
 * from ButterKnife.bind, looks up thoughtAView by id in the inflated view, and unbind sets the
 * field back to null.
 */
package com.sr.artifact.ui.fragment.thought;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ThoughtAFragment_ViewBinding implements Unbinder {
  private ThoughtAFragment target;

  @UiThread
  public ThoughtAFragment_ViewBinding(ThoughtAFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view lacks this id or the view found is not a
    // RecyclerView.
    target.thoughtAView = Utils.findRequiredViewAsType(source, R.id.thoughtAView, "field 'thoughtAView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThoughtAFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thoughtAView = null;
  }
}
