/*
 * Connects AutomobileWritingActivity to its layout: the spinner, edit text, image, RecyclerView
 * and top bar fields are looked up by id and cast, and imageBack and linAutBtn get debounced
 * listeners that forward to the activity's onClick. unbind nulls the fields and detaches both
 * listeners, and may run only once.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.sr.artifact.view.spinner.MaterialSpinner;

public class AutomobileWritingActivity_ViewBinding implements Unbinder {
  private AutomobileWritingActivity target;

  private View view7f0902f7;

  private View view7f0905af;

  public AutomobileWritingActivity_ViewBinding(AutomobileWritingActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public AutomobileWritingActivity_ViewBinding(final AutomobileWritingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws from the lookup, naming the field.
    target.spinnerSelect = Utils.findRequiredViewAsType(source, R.id.spinnerSelect, "field 'spinnerSelect'", MaterialSpinner.class);
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // imageBack is both a field and a click source, so the view is cast, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0902f7 = view;
    // The debouncing listener ignores further clicks until the main loop re-enables it, then calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.autEditText = Utils.findRequiredViewAsType(source, R.id.autEditText, "field 'autEditText'", EditText.class);
    target.imageBus = Utils.findRequiredViewAsType(source, R.id.imageBus, "field 'imageBus'", ImageView.class);
    target.automobileView = Utils.findRequiredViewAsType(source, R.id.automobileView, "field 'automobileView'", RecyclerView.class);
    // linAutBtn follows the same pattern; both buttons call the same onClick, each passing its own
    // view.
    view = Utils.findRequiredView(source, R.id.linAutBtn, "field 'linAutBtn' and method 'onClick'");
    target.linAutBtn = Utils.castView(view, R.id.linAutBtn, "field 'linAutBtn'", LinearLayout.class);
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AutomobileWritingActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSelect = null;
    target.topBar = null;
    target.imageBack = null;
    target.autEditText = null;
    target.imageBus = null;
    target.automobileView = null;
    target.linAutBtn = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
