/*
 * Connects ArticleFissionActivity to its layout: each bound field is looked up by id and cast to
 * its type, and three views get debounced click listeners that forward to the activity's onClick.
 * unbind may run only once; it nulls the fields and detaches the listeners so the views no longer
 * reach the activity.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.sr.artifact.view.RichEditor;

public class ArticleFissionActivity_ViewBinding implements Unbinder {
  private ArticleFissionActivity target;

  private View view7f0905e2;

  private View view7f0905ab;

  private View view7f0902f7;

  public ArticleFissionActivity_ViewBinding(ArticleFissionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleFissionActivity_ViewBinding(final ArticleFissionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws from the lookup, naming the field or method
    // in the message.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich_Editor, "field 'richEditor'", RichEditor.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // linWeatherBtn is both a field and a click source, so the same view is cast, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.linWeatherBtn, "field 'linWeatherBtn' and method 'onClick'");
    target.linWeatherBtn = Utils.castView(view, R.id.linWeatherBtn, "field 'linWeatherBtn'", LinearLayout.class);
    view7f0905e2 = view;
    // The debouncing listener ignores further clicks until the main loop re-enables it, then calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linArticle, "field 'linArticle' and method 'onClick'");
    target.linArticle = Utils.castView(view, R.id.linArticle, "field 'linArticle'", LinearLayout.class);
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weaEditText = Utils.findRequiredViewAsType(source, R.id.weaEditText, "field 'weaEditText'", EditText.class);
    // imageBack has no field; it is looked up only to attach the listener, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleFissionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.richEditor = null;
    target.editName = null;
    target.linWeatherBtn = null;
    target.linArticle = null;
    target.weaEditText = null;

    // Listeners are removed so the views stop calling into the activity.
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
