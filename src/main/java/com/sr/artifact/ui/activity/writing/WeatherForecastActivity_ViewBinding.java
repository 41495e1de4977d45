/*
 * ButterKnife binder for WeatherForecastActivity. The constructor finds topBar, the input field,
 * the generate button and the result list under a root view and assigns them to the activity's
 * fields. It gives linWeatherBtn and imageBack listeners that forward to the activity's onClick.
 * unbind clears the fields and listeners and throws on a second call.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

/**
 * Binds WeatherForecastActivity's views. Taps on imageBack and linWeatherBtn go to its onClick,
 * debounced against rapid repeats.
 */
public class WeatherForecastActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses its null state to reject a repeated call.
   */
  private WeatherForecastActivity target;

  /**
   * The linWeatherBtn view, held so unbind can detach its listener.
   */
  private View view7f0905e2;

  /**
   * The imageBack view. It is bound for clicks only and assigned to no activity field.
   */
  private View view7f0902f7;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public WeatherForecastActivity_ViewBinding(WeatherForecastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherForecastActivity_ViewBinding(final WeatherForecastActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing, or, for typed lookups, when the view has
    // another type; the message names the field.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.weaEditText = Utils.findRequiredViewAsType(source, R.id.weaEditText, "field 'weaEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linWeatherBtn, "field 'linWeatherBtn' and method 'onClick'");
    target.linWeatherBtn = Utils.castView(view, R.id.linWeatherBtn, "field 'linWeatherBtn'", LinearLayout.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weatherView, "field 'weatherView'", RecyclerView.class);
    // The description names only the method, since no field receives this view.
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
    WeatherForecastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails fast.
    this.target = null;

    // Field references are nulled so the activity keeps no views after unbind.
    target.topBar = null;
    target.weaEditText = null;
    target.linWeatherBtn = null;
    target.weatherView = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
