/*
 * Butter Knife view binding for LearningRecordsActivity: the constructor looks up each annotated
 * view by ID under the source view, stores it in the activity's field, and routes clicks on
 * iv_back to the activity's onClick through a debouncing listener. unbind reverses this once,
 * clearing the fields and that listener; a second call throws.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class LearningRecordsActivity_ViewBinding implements Unbinder {
  private LearningRecordsActivity target;

  /**
   * Kept apart from target.imageBack so unbind can still detach the click listener after the
   * activity field is nulled.
   */
  private View boundImageBack;

  public LearningRecordsActivity_ViewBinding(LearningRecordsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LearningRecordsActivity_ViewBinding(final LearningRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // Required lookup: a missing ID fails here with the quoted description in the error message
    // instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.dataMessage = Utils.findRequiredViewAsType(source, R.id.data_message, "field 'dataMessage'", LinearLayout.class);
    target.learningView = Utils.findRequiredViewAsType(source, R.id.learningView, "field 'learningView'", RecyclerView.class);
    target.none_records = Utils.findRequiredViewAsType(source, R.id.none_records, "field 'none_records'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearningRecordsActivity target = this.target;
    // target doubles as the bound flag; it is nulled next, so any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;
    target.textTitle = null;
    target.dataMessage = null;
    target.learningView = null;
    target.none_records = null;

    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
  }
}
