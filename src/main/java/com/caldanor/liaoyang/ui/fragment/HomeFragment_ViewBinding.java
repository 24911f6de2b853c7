/*
 * Binds HomeFragment's view fields by looking up each resource id in the source view and checking
 * it against the field's type, then clears them on unbind. The constructor has to run before the
 * fragment touches those views, and unbind can succeed only once per binding object.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
   * when an id is absent or, for the typed lookups, has the wrong type, so the layout must contain
   * all eleven views.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewError is bound as a plain View, so no type check applies to it.
    target.viewError = Utils.findRequiredView(source, R.id.viewError, "field 'viewError'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.renzheng_text = Utils.findRequiredViewAsType(source, R.id.renzheng_text, "field 'renzheng_text'", TextView.class);
    target.user_data = Utils.findRequiredViewAsType(source, R.id.user_data, "field 'user_data'", ConstraintLayout.class);
    target.fen_f = Utils.findRequiredViewAsType(source, R.id.fen_f, "field 'fen_f'", LinearLayout.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ConstraintLayout.class);
    target.integral_num = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'integral_num'", TextView.class);
    target.integral_zi = Utils.findRequiredViewAsType(source, R.id.integral_zi, "field 'integral_zi'", TextView.class);
    target.integral_image = Utils.findRequiredViewAsType(source, R.id.integral_image, "field 'integral_image'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and then every field releases the references to the views held through
    // this binding and the fragment.
    this.target = null;

    target.recyclerView = null;
    target.viewError = null;
    target.swipeRefreshLayout = null;
    target.renzheng_text = null;
    target.user_data = null;
    target.fen_f = null;
    target.renzheng = null;
    target.integral_num = null;
    target.integral_zi = null;
    target.integral_image = null;
    target.scan = null;
  }
}
