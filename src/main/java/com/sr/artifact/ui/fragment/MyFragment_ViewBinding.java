package com.sr.artifact.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

/**
 * Connects MyFragment's view fields to views inside source and sends clicks from fourteen of them
 * to target.onClick. Each clickable view is also kept in its own field here, because unbind clears
 * the fragment's fields first and still needs these views to detach the listeners.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each view field is set in the constructor, and unbind calls setOnClickListener(null) on it
   * without a null check.
   */
  private View view7f0905b2;

  private View view7f090647;

  private View view7f0907c5;

  private View view7f0905c4;

  private View view7f0905d3;

  private View view7f0905b6;

  private View view7f0905cc;

  private View view7f0905b8;

  private View view7f0905ce;

  private View view7f0905ca;

  private View view7f0905cd;

  private View view7f0905a8;

  private View view7f0905c0;

  private View view7f0905d2;

  /**
   * Any id missing from source, or a view of the wrong class, throws IllegalStateException naming
   * the field. The layout given to MyFragment must therefore contain every id used here.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Stored as a plain View, so no cast can fail for this id. It gets no click handler.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    View view;
    // The quoted text only feeds the error message. The id is what gets looked up.
    view = Utils.findRequiredView(source, R.id.linBasicSettings, "field 'linBasicSettings' and method 'onClick'");
    target.linBasicSettings = Utils.castView(view, R.id.linBasicSettings, "field 'linBasicSettings'", LinearLayout.class);
    view7f0905b2 = view;
    // Each listener holds target, so the fragment stays reachable from the view until unbind
    // removes it. DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, further clicks on any of these views are ignored until the main thread runs
    // the pending re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen views call the same method with the clicked view, so onClick has to tell
        // them apart by the view or its id.
        target.onClick(p0);
      }
    });
    // The layout id and the field name differ here (myUserHead, my_user_head). Renaming one does
    // not rename the other.
    view = Utils.findRequiredView(source, R.id.myUserHead, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.myUserHead, "field 'my_user_head'", ImageView.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'my_user_name' and method 'onClick'");
    target.my_user_name = Utils.castView(view, R.id.tvName, "field 'my_user_name'", TextView.class);
    view7f0907c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGoVip, "field 'linGoVip' and method 'onClick'");
    target.linGoVip = Utils.castView(view, R.id.linGoVip, "field 'linGoVip'", LinearLayout.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only. There is no listener, so unbind has nothing to detach.
    target.qqCustomerService = Utils.findRequiredViewAsType(source, R.id.qqCustomerService, "field 'qqCustomerService'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tvMailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linProblemFeedback, "field 'linProblemFeedback' and method 'onClick'");
    target.linProblemFeedback = Utils.castView(view, R.id.linProblemFeedback, "field 'linProblemFeedback'", LinearLayout.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBrowseRecords, "field 'linBrowseRecords' and method 'onClick'");
    target.linBrowseRecords = Utils.castView(view, R.id.linBrowseRecords, "field 'linBrowseRecords'", LinearLayout.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMyCollection, "field 'linMyCollection' and method 'onClick'");
    target.linMyCollection = Utils.castView(view, R.id.linMyCollection, "field 'linMyCollection'", LinearLayout.class);
    view7f0905cc = view;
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
    view7f0905b8 = view;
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
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVipBs = Utils.findRequiredViewAsType(source, R.id.imageVipBs, "field 'imageVipBs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linLearningRecords, "field 'linLearningRecords' and method 'onClick'");
    target.linLearningRecords = Utils.castView(view, R.id.linLearningRecords, "field 'linLearningRecords'", LinearLayout.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumberOfUses = Utils.findRequiredViewAsType(source, R.id.tvNumberOfUses, "field 'tvNumberOfUses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linNumber, "field 'linNumber' and method 'onClick'");
    target.linNumber = Utils.castView(view, R.id.linNumber, "field 'linNumber'", LinearLayout.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAddQQ, "field 'linAddQQ' and method 'onClick'");
    target.linAddQQ = Utils.castView(view, R.id.linAddQQ, "field 'linAddQQ'", LinearLayout.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linExclusive, "field 'linExclusive' and method 'onClick'");
    target.linExclusive = Utils.castView(view, R.id.linExclusive, "field 'linExclusive'", LinearLayout.class);
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linProblem, "field 'linProblem' and method 'onClick'");
    target.linProblem = Utils.castView(view, R.id.linProblem, "field 'linProblem'", LinearLayout.class);
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called once. Afterwards every bound field on the fragment is null and none of the
   * fourteen views keeps a listener.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // These views are reached through this object's own fields because the target fields were
    // nulled just above. Clearing each listener drops that view's reference to the fragment.
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
  }
}
