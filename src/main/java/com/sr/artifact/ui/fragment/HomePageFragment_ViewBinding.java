/*
 * Binds views from a home page layout to fields of HomePageFragment and sends clicks on ten of
 * those views to the fragment's single onClick method. The constructor looks up each view by id
 * under the given root view, checks its type where a specific type is needed, and assigns it to
 * the fragment. For each clickable view it also keeps its own reference so the listener can be
 * removed later. Call unbind once, when those views are no longer in use; a second call throws.
 */
package com.sr.artifact.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null here means the bindings were already cleared,
   * and unbind checks this to reject a repeated call.
   */
  private HomePageFragment target;

  /**
   * Each of these view fields is kept only so that unbind can detach the click listener after the
   * fragment's own fields have been set to null.
   */
  private View textSeeView;

  private View linIncreaseView;

  private View linSalesCopyView;

  private View linHerbaceousView;

  private View linWoodyView;

  private View linVineView;

  private View linLancoView;

  private View linAquaticView;

  private View textSeesView;

  private View btnImageView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a fragment field and a listener, so that the lookup
    // result can be cast and given a listener without a second search.
    View view;
    // The required lookup fails with an error when no view with this id exists under source; the
    // quoted text names the field in that error message.
    target.mybar = Utils.findRequiredView(source, R.id.myTopBar, "field 'mybar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Finding and casting are separate steps here because the plain View is also needed for the
    // listener; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.textSee, "field 'textSee' and method 'onClick'");
    target.textSee = Utils.castView(view, R.id.textSee, "field 'textSee'", TextView.class);
    textSeeView = view;
    // Each listener forwards to the same target.onClick, so the fragment must tell the views apart
    // by the clicked view, for example by its id; the debouncing base class suppresses repeated
    // clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter rather than this.target, so the listener keeps
        // the fragment reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linIncrease, "field 'linIncrease' and method 'onClick'");
    target.linIncrease = Utils.castView(view, R.id.linIncrease, "field 'linIncrease'", LinearLayout.class);
    linIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSalesCopy, "field 'linSalesCopy' and method 'onClick'");
    target.linSalesCopy = Utils.castView(view, R.id.linSalesCopy, "field 'linSalesCopy'", LinearLayout.class);
    linSalesCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linHerbaceous, "field 'linHerbaceous' and method 'onClick'");
    target.linHerbaceous = Utils.castView(view, R.id.linHerbaceous, "field 'linHerbaceous'", LinearLayout.class);
    linHerbaceousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWoody, "field 'linWoody' and method 'onClick'");
    target.linWoody = Utils.castView(view, R.id.linWoody, "field 'linWoody'", LinearLayout.class);
    linWoodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linVine, "field 'linVine' and method 'onClick'");
    target.linVine = Utils.castView(view, R.id.linVine, "field 'linVine'", LinearLayout.class);
    linVineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLanco, "field 'linLanco' and method 'onClick'");
    target.linLanco = Utils.castView(view, R.id.linLanco, "field 'linLanco'", LinearLayout.class);
    linLancoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAquatic, "field 'linAquatic' and method 'onClick'");
    target.linAquatic = Utils.castView(view, R.id.linAquatic, "field 'linAquatic'", LinearLayout.class);
    linAquaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five title views and the five view0x views get no listeners, so unbind only has to null
    // their fragment fields.
    target.herbaceousTitle = Utils.findRequiredViewAsType(source, R.id.herbaceousTitle, "field 'herbaceousTitle'", TextView.class);
    target.woodyTitle = Utils.findRequiredViewAsType(source, R.id.woodyTitle, "field 'woodyTitle'", TextView.class);
    target.vineTitle = Utils.findRequiredViewAsType(source, R.id.vineTitle, "field 'vineTitle'", TextView.class);
    target.lancoTitle = Utils.findRequiredViewAsType(source, R.id.lancoTitle, "field 'lancoTitle'", TextView.class);
    target.aquaticTitle = Utils.findRequiredViewAsType(source, R.id.aquaticTitle, "field 'aquaticTitle'", TextView.class);
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.view03, "field 'view03'");
    target.view04 = Utils.findRequiredView(source, R.id.view04, "field 'view04'");
    target.view05 = Utils.findRequiredView(source, R.id.view05, "field 'view05'");
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selectedView, "field 'selectedView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textSees, "field 'textSees' and method 'onClick'");
    target.textSees = Utils.castView(view, R.id.textSees, "field 'textSees'", TextView.class);
    textSeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherView = Utils.findRequiredViewAsType(source, R.id.otherView, "field 'otherView'", RecyclerView.class);
    // The layout id is btn_img while the field is btnImage; error messages use the field name, so
    // search for the id when the layout changes.
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImage' and method 'onClick'");
    target.btnImage = Utils.castView(view, R.id.btn_img, "field 'btnImage'", ImageView.class);
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local variable because this.target is cleared next, and the fragment fields
    // still have to be reset through the copy.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding on to views once the layout they
    // belong to is gone.
    target.mybar = null;
    target.banner = null;
    target.textSee = null;
    target.linIncrease = null;
    target.linSalesCopy = null;
    target.linHerbaceous = null;
    target.linWoody = null;
    target.linVine = null;
    target.linLanco = null;
    target.linAquatic = null;
    target.herbaceousTitle = null;
    target.woodyTitle = null;
    target.vineTitle = null;
    target.lancoTitle = null;
    target.aquaticTitle = null;
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.view04 = null;
    target.view05 = null;
    target.selectedView = null;
    target.textSees = null;
    target.otherView = null;
    target.btnImage = null;

    // Removing each listener drops the anonymous listener, and with it its reference to the
    // fragment; the stored view reference is then cleared so this binding holds no views either.
    textSeeView.setOnClickListener(null);
    textSeeView = null;
    linIncreaseView.setOnClickListener(null);
    linIncreaseView = null;
    linSalesCopyView.setOnClickListener(null);
    linSalesCopyView = null;
    linHerbaceousView.setOnClickListener(null);
    linHerbaceousView = null;
    linWoodyView.setOnClickListener(null);
    linWoodyView = null;
    linVineView.setOnClickListener(null);
    linVineView = null;
    linLancoView.setOnClickListener(null);
    linLancoView = null;
    linAquaticView.setOnClickListener(null);
    linAquaticView = null;
    textSeesView.setOnClickListener(null);
    textSeesView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
  }
}
