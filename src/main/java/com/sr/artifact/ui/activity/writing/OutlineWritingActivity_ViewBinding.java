/*
 * ButterKnife binder for OutlineWritingActivity. The constructor finds the four outline entries,
 * imageBack and topBar under a root view and assigns each to an activity field. It gives the five
 * clickable views listeners that forward to the activity's single onClick, so onClick must tell
 * them apart by view id. A reference to each clickable view is kept so unbind can detach the
 * listeners. unbind clears every field and listener and throws if it is called a second time.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

/**
 * Binds OutlineWritingActivity's views. Taps on the four outline entries and imageBack go to its
 * onClick, debounced against rapid repeats.
 */
public class OutlineWritingActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses its null state to reject a repeated call.
   */
  private OutlineWritingActivity target;

  /**
   * The outlineHotspot view, held so unbind can detach its listener.
   */
  private View view7f0906a6;

  /**
   * The outlineCharacter view, held so unbind can detach its listener.
   */
  private View view7f0906a4;

  /**
   * The outlineFilm view, held so unbind can detach its listener.
   */
  private View view7f0906a5;

  /**
   * The outlineWriter view, held so unbind can detach its listener.
   */
  private View view7f0906a7;

  /**
   * The imageBack view, held so unbind can detach its listener.
   */
  private View view7f0902f7;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public OutlineWritingActivity_ViewBinding(OutlineWritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutlineWritingActivity_ViewBinding(final OutlineWritingActivity target, View source) {
    this.target = target;

    View view;
    // Lookup throws if the id is missing; castView then throws if the view is not a LinearLayout.
    // Each message names the field.
    view = Utils.findRequiredView(source, R.id.outlineHotspot, "field 'outlineHotspot' and method 'onClick'");
    target.outlineHotspot = Utils.castView(view, R.id.outlineHotspot, "field 'outlineHotspot'", LinearLayout.class);
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outlineCharacter, "field 'outlineCharacter' and method 'onClick'");
    target.outlineCharacter = Utils.castView(view, R.id.outlineCharacter, "field 'outlineCharacter'", LinearLayout.class);
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outlineFilm, "field 'outlineFilm' and method 'onClick'");
    target.outlineFilm = Utils.castView(view, R.id.outlineFilm, "field 'outlineFilm'", LinearLayout.class);
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outlineWriter, "field 'outlineWriter' and method 'onClick'");
    target.outlineWriter = Utils.castView(view, R.id.outlineWriter, "field 'outlineWriter'", LinearLayout.class);
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here imageBack is also assigned to an activity field, unlike in the hot-writing and weather
    // binders.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a type, so any View satisfies it; it gets no listener.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
  }

  @Override
  public void unbind() {
    OutlineWritingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails fast.
    this.target = null;

    // Field references are nulled so the activity keeps no views after unbind.
    target.outlineHotspot = null;
    target.outlineCharacter = null;
    target.outlineFilm = null;
    target.outlineWriter = null;
    target.imageBack = null;
    target.topBar = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
