/*
 * Binds TemplateFragment's topBar and templateView from the given view in the constructor and
 * nulls them in unbind, which may run only once.
 */
package com.sr.artifact.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.templateView = Utils.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.templateView = null;
  }
}
