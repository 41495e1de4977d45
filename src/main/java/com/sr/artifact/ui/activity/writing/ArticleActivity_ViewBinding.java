/*
 * Binds ArticleActivity's toolbar, list, placeholder and two buttons to its fields and sends
 * clicks on both buttons to its onClick through debouncing listeners. unbind() undoes all of it
 * and throws if called twice.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  /**
   * Holds the btn_img view so unbind() can remove its listener after the activity's field is
   * cleared.
   */
  private View view7f0901ee;

  /**
   * Holds the btn_hist view for the same reason.
   */
  private View view7f0901ed;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or its view has the wrong type.
   * recyclerView and none_view must be present even though they take no click.
   */
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.my_topbar, "field 'topBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'recyclerView'", RecyclerView.class);
    target.none_view = Utils.findRequiredViewAsType(source, R.id.none_view, "field 'none_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", ImageView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hist, "field 'btn_hist' and method 'onClick'");
    target.btn_hist = Utils.castView(view, R.id.btn_hist, "field 'btn_hist'", TextView.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before clearing, so a repeated unbind() fails with the exception instead of
    // running twice.
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.none_view = null;
    target.btn_img = null;
    target.btn_hist = null;

    // Listeners are removed through the saved views because the activity's button fields are
    // already null at this point.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
