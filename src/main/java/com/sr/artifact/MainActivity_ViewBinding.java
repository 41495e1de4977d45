/*
 * Connects MainActivity to its layout. The constructor finds the five bound views under a root
 * view, stores them in the activity's fields, and routes clicks on imgStop and imgComplain to
 * MainActivity.onClick through debouncing listeners. unbind reverses this and can run only once.
 */
package com.sr.artifact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.widget.AlphaIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgStopView;

  private View imgComplainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or a view has the wrong type, so a layout
    // change surfaces here rather than as a null field later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaIndicator.class);
    target.linComplain = Utils.findRequiredViewAsType(source, R.id.linComplain, "field 'linComplain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgStop, "field 'imgStop' and method 'onClick'");
    target.imgStop = Utils.castView(view, R.id.imgStop, "field 'imgStop'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    imgStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgComplain, "field 'imgComplain' and method 'onClick'");
    target.imgComplain = Utils.castView(view, R.id.imgComplain, "field 'imgComplain'", ImageView.class);
    imgComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.alphaIndicator = null;
    target.linComplain = null;
    target.imgStop = null;
    target.imgComplain = null;

    imgStopView.setOnClickListener(null);
    imgStopView = null;
    imgComplainView.setOnClickListener(null);
    imgComplainView = null;
  }
}
