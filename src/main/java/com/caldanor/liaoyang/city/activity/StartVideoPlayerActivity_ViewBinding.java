/*
 * Binds StartVideoPlayerActivity's video player, back icon and web view fields to their layout
 * views, and clears those fields again on unbind.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.caldanor.liaoyang.R;

public class StartVideoPlayerActivity_ViewBinding implements Unbinder {
  private StartVideoPlayerActivity target;

  @UiThread
  public StartVideoPlayerActivity_ViewBinding(StartVideoPlayerActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoPlayerActivity_ViewBinding(StartVideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the error message.
    target.mJC = Utils.findRequiredViewAsType(source, R.id.mJC, "field 'mJC'", JZVideoPlayerStandard.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.mJC = null;
    target.back_icon = null;
    target.mWebView = null;
  }
}
