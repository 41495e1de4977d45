/*
 * Binds ResultActivity's four display views from a root view and wires its five action buttons to
 * the activity's onClick, which tells them apart by view id. The buttons get no fields, only
 * listeners, so their views are kept here for unbind(). unbind() must run once: it clears the
 * fields and detaches the listeners.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets a repeated unbind be detected.
   */
  private ResultActivity target;

  /**
   * Button views are stored only so their listeners can be removed later; the activity holds no
   * field for them.
   */
  private View copyView;

  private View editView;

  private View sharedView;

  private View wordView;

  private View changeView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Looks up ids in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.general = Utils.findRequiredViewAsType(source, R.id.general, "field 'general'", TextView.class);
    target.web_view_title = Utils.findRequiredViewAsType(source, R.id.web_view_title, "field 'web_view_title'", TextView.class);
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // The lookup message names only the method, because this button is bound for clicks and not to
    // a field.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    copyView = view;
    // Each debouncing listener passes one tap per burst on to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shared, "method 'onClick'");
    sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word, "method 'onClick'");
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.general = null;
    target.web_view_title = null;
    target.topBar = null;

    // Detaching the listeners drops the views' reference to the activity through the anonymous
    // listeners.
    copyView.setOnClickListener(null);
    copyView = null;
    editView.setOnClickListener(null);
    editView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
