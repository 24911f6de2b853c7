/*
 * Looks up the eight views of CityActivityDetailsActivity by id and stores each in the matching
 * field; unbind nulls the same fields. A missing id or a view of the wrong class fails at bind
 * time rather than leaving a null field, and unbind may run once per binding.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class CityActivityDetailsActivity_ViewBinding implements Unbinder {
  private CityActivityDetailsActivity target;

  @UiThread
  public CityActivityDetailsActivity_ViewBinding(CityActivityDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivityDetailsActivity_ViewBinding(CityActivityDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is absent or the
    // view is not of the requested class.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.object_address = Utils.findRequiredViewAsType(source, R.id.object_address, "field 'object_address'", TextView.class);
    target.content_image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'content_image'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivityDetailsActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.start_time = null;
    target.end_time = null;
    target.object_address = null;
    target.content_image = null;
    target.mWebView = null;
    target.baoming = null;
  }
}
