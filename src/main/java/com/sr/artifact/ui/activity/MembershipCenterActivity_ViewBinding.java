/*
 * Butter Knife binding for MembershipCenterActivity. The constructor looks up twenty-two views by
 * ID under the source view and stores them in the activity's fields; thirteen of them also get a
 * debouncing click listener that forwards to the activity's onClick, while the other nine, such as
 * vipName, textPrice and renewBox, are only referenced. Each clickable view is also kept in a
 * bound* field, which unbind uses to detach its listener after nulling all the activity's fields.
 * unbind works once; after it clears target, a second call throws.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.sr.artifact.R;

public class MembershipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it also serves as the already-unbound check.
   */
  private MembershipCenterActivity target;

  /**
   * One field per click-bound view, in the constructor's order, each holding the view whose
   * listener unbind removes.
   */
  private View boundImageBack;

  private View boundLinActivateNow;

  private View boundLinBoxWixi;

  private View boundLinBoxZfb;

  private View boundCBoxWixi;

  private View boundCBoxZfb;

  private View boundImgUserVip;

  private View boundLinSignIn;

  private View boundLinRenewBox;

  private View boundTextRenewal;

  private View boundTextProtocol;

  private View boundTextPrivacy;

  private View boundTextVipProtocol;

  /**
   * Delegates with the window's decor view as the search root, so the activity's layout must be
   * inflated first.
   */
  public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, so no type check is made on it.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    // Each clickable view gets its own DebouncingOnClickListener, but all forward to the one
    // onClick, which has to tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linActivateNow, "field 'linActivateNow' and method 'onClick'");
    target.linActivateNow = Utils.castView(view, R.id.linActivateNow, "field 'linActivateNow'", LinearLayout.class);
    boundLinActivateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; taps on its rows do not pass through this class.
    target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
    // linBoxWixi and cBoxWixi, and likewise linBoxZfb and cBoxZfb, are separate click targets with
    // their own IDs, so onClick receives whichever of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
    target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
    boundLinBoxWixi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
    target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
    boundLinBoxZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cBoxWixi, "field 'cBoxWixi' and method 'onClick'");
    // A CheckBox flips its own checked state when clicked, before this listener runs, so that
    // toggle happens even when the debouncer drops the forwarded call.
    target.cBoxWixi = Utils.castView(view, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
    boundCBoxWixi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cBoxZfb, "field 'cBoxZfb' and method 'onClick'");
    target.cBoxZfb = Utils.castView(view, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
    boundCBoxZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vipData, like vipName, textPrice and textIdentification below, is found by type only and
    // carries no listener.
    target.vipData = Utils.findRequiredViewAsType(source, R.id.vipData, "field 'vipData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_user_vip, "field 'imgUserVip' and method 'onClick'");
    target.imgUserVip = Utils.castView(view, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    boundImgUserVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSignIn, "field 'linSignIn' and method 'onClick'");
    target.linSignIn = Utils.castView(view, R.id.linSignIn, "field 'linSignIn'", LinearLayout.class);
    boundLinSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textIdentification = Utils.findRequiredViewAsType(source, R.id.textIdentification, "field 'textIdentification'", TextView.class);
    // renewBox, a library AnimCheckBox, gets no listener itself; linRenewBox, bound next, is the
    // clickable view.
    target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
    view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
    target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
    boundLinRenewBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linRenewal is held for the activity without a listener, unlike textRenewal right after it.
    target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
    target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
    boundTextRenewal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textProtocol, "field 'textProtocol' and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.textProtocol, "field 'textProtocol'", TextView.class);
    boundTextProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPrivacy, "field 'textPrivacy' and method 'onClick'");
    target.textPrivacy = Utils.castView(view, R.id.textPrivacy, "field 'textPrivacy'", TextView.class);
    boundTextPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the thirteen click bindings; a new clickable view needs a matching bound* field here
    // and a release step in unbind.
    view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
    target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
    boundTextVipProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCenterActivity target = this.target;
    // Without this check, a second call would reach bound* fields that the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two activity fields are nulled first; the listeners are removed afterwards
    // through the bound* references, which still hold the views.
    target.my_topbar = null;
    target.imageBack = null;
    target.linActivateNow = null;
    target.rechagerecview = null;
    target.linBoxWixi = null;
    target.linBoxZfb = null;
    target.cBoxWixi = null;
    target.cBoxZfb = null;
    target.vipData = null;
    target.imgUserVip = null;
    target.linSignIn = null;
    target.vipName = null;
    target.textPrice = null;
    target.textIdentification = null;
    target.renewBox = null;
    target.linRenewBox = null;
    target.linRenewal = null;
    target.textRenewal = null;
    target.txtRenewalContent = null;
    target.textProtocol = null;
    target.textPrivacy = null;
    target.textVipProtocol = null;

    // Nulling the listener drops each DebouncingOnClickListener, whose anonymous class keeps the
    // final target captured in the constructor, so the view stops referencing the activity.
    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
    boundLinActivateNow.setOnClickListener(null);
    boundLinActivateNow = null;
    boundLinBoxWixi.setOnClickListener(null);
    boundLinBoxWixi = null;
    boundLinBoxZfb.setOnClickListener(null);
    boundLinBoxZfb = null;
    boundCBoxWixi.setOnClickListener(null);
    boundCBoxWixi = null;
    boundCBoxZfb.setOnClickListener(null);
    boundCBoxZfb = null;
    boundImgUserVip.setOnClickListener(null);
    boundImgUserVip = null;
    boundLinSignIn.setOnClickListener(null);
    boundLinSignIn = null;
    boundLinRenewBox.setOnClickListener(null);
    boundLinRenewBox = null;
    boundTextRenewal.setOnClickListener(null);
    boundTextRenewal = null;
    boundTextProtocol.setOnClickListener(null);
    boundTextProtocol = null;
    boundTextPrivacy.setOnClickListener(null);
    boundTextPrivacy = null;
    boundTextVipProtocol.setOnClickListener(null);
    boundTextVipProtocol = null;
  }
}
