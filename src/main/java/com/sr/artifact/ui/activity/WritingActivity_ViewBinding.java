/*
 * Binds WritingActivity's layout to its fields and routes clicks to its onClick, then undoes both
 * on unbind. The constructor looks up each id under a root view and casts the result to the
 * field's declared type. For the nine clickable views, it also stores the view in a field of this
 * class and attaches a debouncing listener that passes the clicked view to target.onClick.
 * unbind() may run once after construction: it nulls the activity's fields first, then removes the
 * listeners through the stored views, because by then the activity's own references are gone.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class WritingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as proof of a second
   * call.
   */
  private WritingActivity target;

  /**
   * Each of these fields keeps a view that was given a click listener, so unbind() can detach it. A
   * new clickable view needs its own field here and a matching clear in unbind().
   */
  private View boundImageBack;

  private View boundTabView01;

  private View boundTabView02;

  private View boundTabView03;

  private View boundLinWriting;

  private View boundTabView04;

  private View boundTabView05;

  private View boundTabView06;

  private View boundImgPositiveReviews;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must therefore be set before this runs.
   */
  public WritingActivity_ViewBinding(WritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source or its view is not of the requested type,
   * and the quoted description goes into that error. A layout change that drops or retypes one of
   * these views therefore fails here rather than at first use.
   */
  public WritingActivity_ViewBinding(final WritingActivity target, View source) {
    this.target = target;

    View view;
    // topBar is kept as a plain View, so no cast or type check is made for it.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // view is reused for each clickable lookup. It is cast into the activity field and also kept
    // in this class's own field, so unbind() can still reach it after the activity's reference is
    // cleared.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    // The debouncing base class passes a click to doClick only if no earlier debounced click is
    // still waiting for the main thread to run the re-enable step it posts. Rapid repeat taps
    // therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one call and keeps no extra reference here.
    target.temTitle = Utils.findRequiredViewAsType(source, R.id.temTitle, "field 'temTitle'", TextView.class);
    target.writingEdit = Utils.findRequiredViewAsType(source, R.id.writingEdit, "field 'writingEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tabView01, "field 'tabView01' and method 'onClick'");
    target.tabView01 = Utils.castView(view, R.id.tabView01, "field 'tabView01'", RelativeLayout.class);
    boundTabView01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabView02, "field 'tabView02' and method 'onClick'");
    target.tabView02 = Utils.castView(view, R.id.tabView02, "field 'tabView02'", RelativeLayout.class);
    boundTabView02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabView03, "field 'tabView03' and method 'onClick'");
    target.tabView03 = Utils.castView(view, R.id.tabView03, "field 'tabView03'", RelativeLayout.class);
    boundTabView03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linWriting is clickable like the tabs even though it is a LinearLayout. The class passed to
    // castView must match the type declared on the activity field.
    view = Utils.findRequiredView(source, R.id.linWriting, "field 'linWriting' and method 'onClick'");
    target.linWriting = Utils.castView(view, R.id.linWriting, "field 'linWriting'", LinearLayout.class);
    boundLinWriting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
    target.textView02 = Utils.findRequiredViewAsType(source, R.id.textView02, "field 'textView02'", TextView.class);
    target.textView03 = Utils.findRequiredViewAsType(source, R.id.textView03, "field 'textView03'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.linAttributeAi = Utils.findRequiredViewAsType(source, R.id.linAttributeAi, "field 'linAttributeAi'", LinearLayout.class);
    target.linAttributeDaily = Utils.findRequiredViewAsType(source, R.id.linAttributeDaily, "field 'linAttributeDaily'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tabView04, "field 'tabView04' and method 'onClick'");
    target.tabView04 = Utils.castView(view, R.id.tabView04, "field 'tabView04'", RelativeLayout.class);
    boundTabView04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabView05, "field 'tabView05' and method 'onClick'");
    target.tabView05 = Utils.castView(view, R.id.tabView05, "field 'tabView05'", RelativeLayout.class);
    boundTabView05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabView06, "field 'tabView06' and method 'onClick'");
    target.tabView06 = Utils.castView(view, R.id.tabView06, "field 'tabView06'", RelativeLayout.class);
    boundTabView06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView04 = Utils.findRequiredViewAsType(source, R.id.textView04, "field 'textView04'", TextView.class);
    target.textView05 = Utils.findRequiredViewAsType(source, R.id.textView05, "field 'textView05'", TextView.class);
    target.textView06 = Utils.findRequiredViewAsType(source, R.id.textView06, "field 'textView06'", TextView.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.typeTitle, "field 'typeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPositiveReviews, "field 'imgPositiveReviews' and method 'onClick'");
    target.imgPositiveReviews = Utils.castView(view, R.id.imgPositiveReviews, "field 'imgPositiveReviews'", ImageView.class);
    boundImgPositiveReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind() call hits
    // the exception below instead of clearing everything twice.
    WritingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any code in the activity that
    // touches them later must expect null.
    target.topBar = null;
    target.imageBack = null;
    target.temTitle = null;
    target.writingEdit = null;
    target.tabView01 = null;
    target.tabView02 = null;
    target.tabView03 = null;
    target.linWriting = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
    target.txtDescription = null;
    target.linAttributeAi = null;
    target.linAttributeDaily = null;
    target.tabView04 = null;
    target.tabView05 = null;
    target.tabView06 = null;
    target.textView04 = null;
    target.textView05 = null;
    target.textView06 = null;
    target.typeTitle = null;
    target.imgPositiveReviews = null;

    // Each anonymous listener captures the activity, so it is detached here through the saved
    // view. Leaving it attached would keep the activity reachable from that view.
    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
    boundTabView01.setOnClickListener(null);
    boundTabView01 = null;
    boundTabView02.setOnClickListener(null);
    boundTabView02 = null;
    boundTabView03.setOnClickListener(null);
    boundTabView03 = null;
    boundLinWriting.setOnClickListener(null);
    boundLinWriting = null;
    boundTabView04.setOnClickListener(null);
    boundTabView04 = null;
    boundTabView05.setOnClickListener(null);
    boundTabView05 = null;
    boundTabView06.setOnClickListener(null);
    boundTabView06 = null;
    boundImgPositiveReviews.setOnClickListener(null);
    boundImgPositiveReviews = null;
  }
}
