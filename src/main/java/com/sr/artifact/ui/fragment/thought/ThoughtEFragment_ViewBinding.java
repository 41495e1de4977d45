/*
 * Binds the thoughtEView RecyclerView of ThoughtEFragment and clears it again; binding fails at
 * once if the layout lacks that id.
 */
package com.sr.artifact.ui.fragment.thought;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ThoughtEFragment_ViewBinding implements Unbinder {
  private ThoughtEFragment target;

  public ThoughtEFragment_ViewBinding(ThoughtEFragment target, View source) {
    this.target = target;

    target.thoughtEView = Utils.findRequiredViewAsType(source, R.id.thoughtEView, "field 'thoughtEView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThoughtEFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thoughtEView = null;
  }
}
