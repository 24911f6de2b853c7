/*
 * Butter Knife binding for AppWebViewActivity. It finds each required view under a source view,
 * casts it where a specific type is needed, and stores it in the activity's fields. It also wires
 * the error view, close icon and back icon to refreshLoad, clickClose and clickBack through
 * debouncing listeners. The binding keeps its own references to those three clickable views, so
 * unbind can remove their listeners after it has nulled the activity's fields. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.caldanor.liaoyang.R;

public class AppWebViewActivity_ViewBinding implements Unbinder {
  private AppWebViewActivity target;

  /**
   * These three clickable views are held here as well as in target, because unbind clears target's
   * fields before it detaches the listeners.
   */
  private View viewError;

  private View imageViewClose;

  private View imageViewBack;

  @UiThread
  public AppWebViewActivity_ViewBinding(AppWebViewActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppWebViewActivity_ViewBinding(final AppWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.linWeb, "field 'linWeb'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BridgeWebView.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.viewError, "field 'viewError' and method 'refreshLoad'");
    // viewError is stored as a plain View with no cast, unlike the two ImageView icons.
    target.viewError = view;
    viewError = view;
    // A debouncing listener ignores a click that comes right after another one, so a fast double
    // tap calls refreshLoad only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'clickClose'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    imageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled first, so the guard below catches a repeated
    // unbind.
    AppWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWeb = null;
    target.textViewTitle = null;
    target.textViewRight = null;
    target.mWebView = null;
    target.viewError = null;
    target.imageViewClose = null;
    target.swipeRefreshLayout = null;
    target.imageViewBack = null;

    // Detaching the listeners stops a late click from calling a method on an activity whose fields
    // are already null.
    viewError.setOnClickListener(null);
    viewError = null;
    imageViewClose.setOnClickListener(null);
    imageViewClose = null;
    imageViewBack.setOnClickListener(null);
    imageViewBack = null;
  }
}
