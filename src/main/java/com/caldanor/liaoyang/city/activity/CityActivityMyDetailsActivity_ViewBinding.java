/*
 * Looks up each of the twelve views of CityActivityMyDetailsActivity by id and stores it in the
 * matching field; unbind nulls the same twelve fields. A missing id or a view of the wrong class
 * fails at bind time. Unbind is allowed once per binding and throws on a second call.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class CityActivityMyDetailsActivity_ViewBinding implements Unbinder {
  private CityActivityMyDetailsActivity target;

  @UiThread
  public CityActivityMyDetailsActivity_ViewBinding(CityActivityMyDetailsActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivityMyDetailsActivity_ViewBinding(CityActivityMyDetailsActivity target,
      View source) {
    this.target = target;

    // A view absent from the layout throws an exception naming the quoted field, so the activity
    // never sees a null view after binding.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.lijibaoming = Utils.findRequiredViewAsType(source, R.id.lijibaoming, "field 'lijibaoming'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.object_address = Utils.findRequiredViewAsType(source, R.id.object_address, "field 'object_address'", TextView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", TextView.class);
    target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
    target.nopass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'nopass'", TextView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
    // add_user_data must be a LinearLayout, since the activity inserts rows into it by index.
    target.add_user_data = Utils.findRequiredViewAsType(source, R.id.add_user_data, "field 'add_user_data'", LinearLayout.class);
    target.imagetype = Utils.findRequiredViewAsType(source, R.id.imagetype, "field 'imagetype'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivityMyDetailsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here are the same twelve set in the constructor, so no view reference is
    // left in the activity.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.lijibaoming = null;
    target.start_time = null;
    target.end_time = null;
    target.object_address = null;
    target.xiangqing = null;
    target.baoming = null;
    target.nopass = null;
    target.quxiao = null;
    target.add_user_data = null;
    target.imagetype = null;
  }
}
