/*
 * Connects IllegalWordsActivity's topBar and imageBack fields to views found from the given root,
 * which by default is the decor view. A debounced listener on the back image forwards clicks to
 * onClick. unbind clears both fields, removes that listener and throws if called a second time.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class IllegalWordsActivity_ViewBinding implements Unbinder {
  private IllegalWordsActivity target;

  private View boundImageBack;

  @UiThread
  public IllegalWordsActivity_ViewBinding(IllegalWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalWordsActivity_ViewBinding(final IllegalWordsActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    // Taps that arrive before the debounce resets are ignored, so a fast double tap finishes the
    // screen only once.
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
    IllegalWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;

    // Detaching the listener releases the captured activity reference held by the anonymous class.
    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
  }
}
