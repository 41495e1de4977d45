/*
 * Copies the RecyclerView with id thoughtBView from the inflated layout into ThoughtBFragment's
 * field, and findRequiredViewAsType fails if that view is absent. unbind clears that field and the
 * stored target, so a second unbind finds target null and throws IllegalStateException.
 */
package com.sr.artifact.ui.fragment.thought;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ThoughtBFragment_ViewBinding implements Unbinder {

  private ThoughtBFragment target;

  @UiThread
  public ThoughtBFragment_ViewBinding(ThoughtBFragment target, View source) {
    this.target = target;

    target.thoughtBView = Utils.findRequiredViewAsType(source, R.id.thoughtBView, "field 'thoughtBView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThoughtBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thoughtBView = null;
  }
}
