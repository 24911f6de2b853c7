/*
 * Connects WheelChooseDialog's annotated fields and click handlers to the views in its window. The
 * constructor looks up each required id, casts it to the field's type and attaches debounced click
 * listeners that call clickCancel and clickSave. unbind reverses all of this once. The cancel and
 * save views are kept so their listeners can be detached later.
 */
package com.caldanor.liaoyang.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.wheel.Wheel3DView;

public class WheelChooseDialog_ViewBinding implements Unbinder {
  private WheelChooseDialog target;

  private View cancelView;
  private View saveView;

  @UiThread
  public WheelChooseDialog_ViewBinding(WheelChooseDialog target) {
    // Searches from the window's decor view, which holds the content set by setContentView, so the
    // layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelChooseDialog_ViewBinding(final WheelChooseDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes Utils throw with the quoted field and method
    // names in the message.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'clickCancel'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSave'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.relHeader = Utils.findRequiredViewAsType(source, R.id.relHeader, "field 'relHeader'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wheelViewType = Utils.findRequiredViewAsType(source, R.id.wheelViewType, "field 'wheelViewType'", Wheel3DView.class);
    target.linearLayoutWheel = Utils.findRequiredViewAsType(source, R.id.linearLayoutWheel, "field 'linearLayoutWheel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelChooseDialog target = this.target;
    // target is nulled on the first call, so any later call to unbind lands here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCancle = null;
    target.textViewTitle = null;
    target.textViewSave = null;
    target.relHeader = null;
    target.line = null;
    target.wheelViewType = null;
    target.linearLayoutWheel = null;

    // Removing the click listeners stops these views from calling back into the dialog once its
    // fields are cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
