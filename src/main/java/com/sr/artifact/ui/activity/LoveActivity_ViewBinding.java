/*
 * Butter Knife binding for LoveActivity: it finds the top bar, indicator, pager and the three
 * clickable views under the source view and assigns them to the activity's fields. imageBack,
 * audio_title and video_title each get a debouncing listener that forwards the clicked view to
 * onClick. unbind clears all six fields and the three listeners once; calling it again throws.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.sr.artifact.view.Indicator2;

public class LoveActivity_ViewBinding implements Unbinder {
  private LoveActivity target;

  /**
   * The bound* references hold the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View boundImageBack;

  private View boundAudioTitle;

  private View boundVideoTitle;

  public LoveActivity_ViewBinding(LoveActivity target) {
    // Searches the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoveActivity_ViewBinding(final LoveActivity target, View source) {
    this.target = target;

    View view;
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast to Indicator2 in one step; a view of another type fails with the quoted
    // description.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator2.class);
    view = Utils.findRequiredView(source, R.id.audio_title, "field 'audioTitle' and method 'onClick'");
    target.audioTitle = Utils.castView(view, R.id.audio_title, "field 'audioTitle'", TextView.class);
    boundAudioTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'onClick'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    boundVideoTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoveActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.imageBack = null;
    target.indicator = null;
    target.audioTitle = null;
    target.videoTitle = null;
    target.viewPager = null;

    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
    boundAudioTitle.setOnClickListener(null);
    boundAudioTitle = null;
    boundVideoTitle.setOnClickListener(null);
    boundVideoTitle = null;
  }
}
