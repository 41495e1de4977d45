/*
 * Connects FrequentlyActivity's five annotated fields to views found from the given root, which by
 * default is the activity's decor view. Only the back image gets a debounced click listener, which
 * forwards to onClick. Each lookup fails with the quoted description when the id is missing or the
 * view has the wrong type. unbind nulls the fields, detaches the one listener and can run only
 * once.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class FrequentlyActivity_ViewBinding implements Unbinder {
  private FrequentlyActivity target;

  /**
   * Only the back image is kept here, because it is the only view with a listener that unbind must
   * remove.
   */
  private View boundImageBack;

  @UiThread
  public FrequentlyActivity_ViewBinding(FrequentlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequentlyActivity_ViewBinding(final FrequentlyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run against the layout in the order shown, and any failure stops the binding at that
    // view.
    target.webPrivacy = Utils.findRequiredViewAsType(source, R.id.web_common_view, "field 'webPrivacy'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.txtFrequently = Utils.findRequiredViewAsType(source, R.id.txtFrequently, "field 'txtFrequently'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentlyActivity target = this.target;
    // A repeated unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPrivacy = null;
    target.imageBack = null;
    target.topBar = null;
    target.txtFrequently = null;
    target.txtTitle = null;

    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
  }
}
