/*
 * Finds the four views of AppAuthActivity by resource id and assigns them to its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * unbind may be called once, after which target is null.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class AppAuthActivity_ViewBinding implements Unbinder {
  private AppAuthActivity target;

  @UiThread
  public AppAuthActivity_ViewBinding(AppAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAuthActivity_ViewBinding(AppAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.un_authorization = Utils.findRequiredViewAsType(source, R.id.un_authorization, "field 'un_authorization'", TextView.class);
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.isAuth, "field 'isAuth'", RadioButton.class);
    target.icon_head = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon_head'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAuthActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.un_authorization = null;
    target.isAuth = null;
    target.icon_head = null;
    target.tv_Title = null;
  }
}
