/*
 * Connects MyFragment to the views of its layout. The constructor looks up each view by resource
 * id and stores it in a fragment field, and for fourteen of them it registers a click listener
 * that forwards to target.onClick. unbind() reverses this by nulling all twenty-six fragment
 * fields and detaching each listener. It must run once, after the constructor; a second call
 * throws. Besides the target, the only state is the fourteen private View fields, which let unbind
 * reach the exact views that carry listeners.
 */
package com.sr.artifact.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind sets it to null and uses that as the marker
   * that bindings are already cleared.
   */
  private MyFragment target;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor. They are
   * kept here, not read back from the fragment, because unbind nulls the fragment's fields before
   * it detaches the listeners.
   */
  private View linBasicSettingsView;

  private View myUserHeadView;

  private View tvNameView;

  private View linGoVipView;

  private View linProblemFeedbackView;

  private View linBrowseRecordsView;

  private View linMyCollectionView;

  private View linCollectionView;

  private View linOfflineCacheView;

  private View linLearningRecordsView;

  private View linNumberView;

  private View linAddQQView;

  private View linExclusiveView;

  private View linProblemView;

  /**
   * Precondition: source must contain every id requested below. findRequiredView throws
   * IllegalStateException naming the quoted field when an id is missing, so a layout without, for
   * example, R.id.linProblem fails here instead of leaving a null field. target is final because
   * the listener classes capture it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // my_topbar is a plain View, so no cast is done.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    View view;
    // Clickable views are looked up untyped first and then cast, so the same View reference is
    // both stored in the fragment field and kept in linBasicSettingsView for unbind.
    view = Utils.findRequiredView(source, R.id.linBasicSettings, "field 'linBasicSettings' and method 'onClick'");
    // castView throws IllegalStateException if the view with this id is not a LinearLayout.
    target.linBasicSettings = Utils.castView(view, R.id.linBasicSettings, "field 'linBasicSettings'", LinearLayout.class);
    linBasicSettingsView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same target.onClick with the clicked view, so the
        // fragment has to tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    // The id here is myUserHead while the field is my_user_head; the quoted description names the
    // field, so a missing view is reported under the field name.
    view = Utils.findRequiredView(source, R.id.myUserHead, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.myUserHead, "field 'my_user_head'", ImageView.class);
    myUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise R.id.tvName feeds the field my_user_name, and tvNameView keeps the view for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'my_user_name' and method 'onClick'");
    target.my_user_name = Utils.castView(view, R.id.tvName, "field 'my_user_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGoVip, "field 'linGoVip' and method 'onClick'");
    target.linGoVip = Utils.castView(view, R.id.linGoVip, "field 'linGoVip'", LinearLayout.class);
    linGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference, since unbind has no listener to remove from them.
    target.qqCustomerService = Utils.findRequiredViewAsType(source, R.id.qqCustomerService, "field 'qqCustomerService'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tvMailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linProblemFeedback, "field 'linProblemFeedback' and method 'onClick'");
    target.linProblemFeedback = Utils.castView(view, R.id.linProblemFeedback, "field 'linProblemFeedback'", LinearLayout.class);
    linProblemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBrowseRecords, "field 'linBrowseRecords' and method 'onClick'");
    target.linBrowseRecords = Utils.castView(view, R.id.linBrowseRecords, "field 'linBrowseRecords'", LinearLayout.class);
    linBrowseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMyCollection, "field 'linMyCollection' and method 'onClick'");
    target.linMyCollection = Utils.castView(view, R.id.linMyCollection, "field 'linMyCollection'", LinearLayout.class);
    linMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.imageVip, "field 'imageVip'", ImageView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tvVipDate, "field 'tvVipDate'", TextView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tvZhuce, "field 'tvZhuce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCollection, "field 'linCollection' and method 'onClick'");
    target.linCollection = Utils.castView(view, R.id.linCollection, "field 'linCollection'", LinearLayout.class);
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loveQuantity = Utils.findRequiredViewAsType(source, R.id.loveQuantity, "field 'loveQuantity'", TextView.class);
    target.collQuantity = Utils.findRequiredViewAsType(source, R.id.collQuantity, "field 'collQuantity'", TextView.class);
    target.browseQuantity = Utils.findRequiredViewAsType(source, R.id.browseQuantity, "field 'browseQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linOfflineCache, "field 'linOfflineCache' and method 'onClick'");
    target.linOfflineCache = Utils.castView(view, R.id.linOfflineCache, "field 'linOfflineCache'", LinearLayout.class);
    linOfflineCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVipBs = Utils.findRequiredViewAsType(source, R.id.imageVipBs, "field 'imageVipBs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linLearningRecords, "field 'linLearningRecords' and method 'onClick'");
    target.linLearningRecords = Utils.castView(view, R.id.linLearningRecords, "field 'linLearningRecords'", LinearLayout.class);
    linLearningRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumberOfUses = Utils.findRequiredViewAsType(source, R.id.tvNumberOfUses, "field 'tvNumberOfUses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linNumber, "field 'linNumber' and method 'onClick'");
    target.linNumber = Utils.castView(view, R.id.linNumber, "field 'linNumber'", LinearLayout.class);
    linNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAddQQ, "field 'linAddQQ' and method 'onClick'");
    target.linAddQQ = Utils.castView(view, R.id.linAddQQ, "field 'linAddQQ'", LinearLayout.class);
    linAddQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linExclusive, "field 'linExclusive' and method 'onClick'");
    target.linExclusive = Utils.castView(view, R.id.linExclusive, "field 'linExclusive'", LinearLayout.class);
    linExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the fourteen clickable views. Any new clickable view needs a field
    // above, the same listener block, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.linProblem, "field 'linProblem' and method 'onClick'");
    target.linProblem = Utils.castView(view, R.id.linProblem, "field 'linProblem'", LinearLayout.class);
    linProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null, and the exception stops a double unbind instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above still fires on a later call even if a line
    // below throws.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment stops holding its views;
    // this list must match the constructor's assignments one for one.
    target.my_topbar = null;
    target.linBasicSettings = null;
    target.my_user_head = null;
    target.my_user_name = null;
    target.linGoVip = null;
    target.qqCustomerService = null;
    target.tvMailbox = null;
    target.linProblemFeedback = null;
    target.linBrowseRecords = null;
    target.linMyCollection = null;
    target.imageVip = null;
    target.tvVipTime = null;
    target.tvVipDate = null;
    target.tvZhuce = null;
    target.linCollection = null;
    target.loveQuantity = null;
    target.collQuantity = null;
    target.browseQuantity = null;
    target.linOfflineCache = null;
    target.imageVipBs = null;
    target.linLearningRecords = null;
    target.tvNumberOfUses = null;
    target.linNumber = null;
    target.linAddQQ = null;
    target.linExclusive = null;
    target.linProblem = null;

    // Removing each listener drops the anonymous listener, which holds target, from the view.
    // Nulling the field then leaves this binding with no reference to the view.
    linBasicSettingsView.setOnClickListener(null);
    linBasicSettingsView = null;
    myUserHeadView.setOnClickListener(null);
    myUserHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    linGoVipView.setOnClickListener(null);
    linGoVipView = null;
    linProblemFeedbackView.setOnClickListener(null);
    linProblemFeedbackView = null;
    linBrowseRecordsView.setOnClickListener(null);
    linBrowseRecordsView = null;
    linMyCollectionView.setOnClickListener(null);
    linMyCollectionView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
    linOfflineCacheView.setOnClickListener(null);
    linOfflineCacheView = null;
    linLearningRecordsView.setOnClickListener(null);
    linLearningRecordsView = null;
    linNumberView.setOnClickListener(null);
    linNumberView = null;
    linAddQQView.setOnClickListener(null);
    linAddQQView = null;
    linExclusiveView.setOnClickListener(null);
    linExclusiveView = null;
    linProblemView.setOnClickListener(null);
    linProblemView = null;
  }
}
