/*
 * ButterKnife binder for HotWritingActivity. The constructor looks up the activity's views under a
 * root view, assigns them to the activity's fields and installs click listeners that forward to
 * its onClick. unbind reverses all of that. Two view references are kept only so unbind can detach
 * their listeners, and unbind may run once; a second call throws.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

/**
 * Binds HotWritingActivity's views. Taps on imageBack and linGenerate go to its onClick, debounced
 * against rapid repeats.
 */
public class HotWritingActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; its null state is how unbind detects a repeated call.
   */
  private HotWritingActivity target;

  /**
   * The linGenerate view, held so unbind can detach its listener.
   */
  private View view7f0905c2;

  /**
   * The imageBack view. It is bound for clicks only and assigned to no activity field.
   */
  private View view7f0902f7;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public HotWritingActivity_ViewBinding(HotWritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotWritingActivity_ViewBinding(final HotWritingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, or, for typed lookups, if the view has
    // another type; the message names the field.
    target.hotEditText = Utils.findRequiredViewAsType(source, R.id.hotEditText, "field 'hotEditText'", EditText.class);
    target.imageBus = Utils.findRequiredViewAsType(source, R.id.imageBus, "field 'imageBus'", ImageView.class);
    target.linNumber = Utils.findRequiredViewAsType(source, R.id.linNumber, "field 'linNumber'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.linGenerate, "field 'linGenerate' and method 'onClick'");
    target.linGenerate = Utils.castView(view, R.id.linGenerate, "field 'linGenerate'", LinearLayout.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotWritingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails fast instead of touching released views.
    this.target = null;

    // Field references are nulled so the activity keeps no views after unbind.
    target.hotEditText = null;
    target.imageBus = null;
    target.linNumber = null;
    target.recyclerView = null;
    target.topBar = null;
    target.linGenerate = null;
    target.textNumber = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
