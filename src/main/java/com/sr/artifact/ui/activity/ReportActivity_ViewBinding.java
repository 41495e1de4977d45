/*
 * Binds the report screen's views from a root view into ReportActivity's fields and sends taps on
 * the back image and the submit text to the activity's single onClick. The constructor does all
 * lookups and listener wiring at once, so the layout must already be inflated. unbind() reverses
 * it: it clears the fields and detaches both listeners.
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

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as already released.
   */
  private ReportActivity target;

  /**
   * Kept apart from target.imageBack so unbind() can still detach the listener after the target
   * field has been nulled.
   */
  private View imageBackView;

  private View textSubmitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches the whole window's decor view, so every id below must exist once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is missing,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops extra taps that arrive while one is being handled, so onClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.contactEdit = Utils.findRequiredViewAsType(source, R.id.contact_edit, "field 'contactEdit'", EditText.class);
    // The submit view shares the same onClick as the back image; the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.textSubmit, "field 'textSubmit' and method 'onClick'");
    target.textSubmit = Utils.castView(view, R.id.textSubmit, "field 'textSubmit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind() fails fast here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.commentEdit = null;
    target.contactEdit = null;
    target.textSubmit = null;
    target.leftNum = null;
    target.topBar = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by the
    // views.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
