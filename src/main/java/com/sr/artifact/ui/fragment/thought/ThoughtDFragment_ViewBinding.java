/*
 * Binds the fragment's thoughtDView field to the view with that id under the given root when
 * constructed, and nulls the field on unbind. unbind clears target, so a second call throws
 * IllegalStateException.
 */
package com.sr.artifact.ui.fragment.thought;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ThoughtDFragment_ViewBinding implements Unbinder {
  private ThoughtDFragment target;

  @UiThread
  public ThoughtDFragment_ViewBinding(ThoughtDFragment target, View source) {
    this.target = target;

    target.thoughtDView = Utils.findRequiredViewAsType(source, R.id.thoughtDView, "field 'thoughtDView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThoughtDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thoughtDView = null;
  }
}
