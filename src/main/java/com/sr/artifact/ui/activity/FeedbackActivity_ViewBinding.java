/*
 * Connects FeedbackActivity's annotated fields to views in the layout and forwards clicks on three
 * of them to its onClick. The one-argument constructor searches from the activity's decor view.
 * Each required lookup fails with the quoted description if the id is missing or the view has the
 * wrong type. The three clickable views are also kept in private fields, so that unbind can detach
 * their listeners after clearing the activity's references. unbind works only once, and a second
 * call throws.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These hold the views that got click listeners, so unbind can remove the listeners even after
   * the activity's fields are nulled.
   */
  private View boundImageBack;
  private View boundSubmit;
  private View boundMore;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    // The debouncing listener ignores further clicks on any bound view until its posted re-enable
    // runs. This stops a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.eTcontact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'eTcontact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    boundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.feedback_more_btn, "field 'feedbackMoreBtn' and method 'onClick'");
    target.feedbackMoreBtn = Utils.castView(view, R.id.feedback_more_btn, "field 'feedbackMoreBtn'", TextView.class);
    boundMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.commentEdit = null;
    target.eTcontact = null;
    target.mSubmit = null;
    target.my_topbar = null;
    target.feedbackMoreBtn = null;
    target.leftNum = null;

    // The listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
    boundSubmit.setOnClickListener(null);
    boundSubmit = null;
    boundMore.setOnClickListener(null);
    boundMore = null;
  }
}
