/*
 * Binds four views by id into MsgListDetailActivity's fields and clears them in unbind. The
 * one-argument constructor searches the window's decor view. unbind may run only once per binding.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.BackTileView;

public class MsgListDetailActivity_ViewBinding implements Unbinder {
  private MsgListDetailActivity target;

  @UiThread
  public MsgListDetailActivity_ViewBinding(MsgListDetailActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListDetailActivity_ViewBinding(MsgListDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the field name in
    // the message identifies which binding failed.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.msgby_title = Utils.findRequiredViewAsType(source, R.id.msgby_title, "field 'msgby_title'", TextView.class);
    target.msgby_time = Utils.findRequiredViewAsType(source, R.id.msgby_time, "field 'msgby_time'", TextView.class);
    target.msgby_value = Utils.findRequiredViewAsType(source, R.id.msgby_value, "field 'msgby_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListDetailActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.msgby_title = null;
    target.msgby_time = null;
    target.msgby_value = null;
  }
}
