/*
 * Binds UnAuthorizationActivity's six view fields to their layout views, and unbind clears all six
 * so the activity no longer holds the views.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class UnAuthorizationActivity_ViewBinding implements Unbinder {
  private UnAuthorizationActivity target;

  @UiThread
  public UnAuthorizationActivity_ViewBinding(UnAuthorizationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnAuthorizationActivity_ViewBinding(UnAuthorizationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong view type, and the
    // quoted field name appears in that error.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // Field names differ from the ids here: TextName is bound to R.id.name and TextTime to
    // R.id.time, so renaming either side means updating this mapping.
    target.TextName = Utils.findRequiredViewAsType(source, R.id.name, "field 'TextName'", TextView.class);
    target.TextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'TextTime'", TextView.class);
    target.imagePicUrl = Utils.findRequiredViewAsType(source, R.id.imagePicUrl, "field 'imagePicUrl'", ImageView.class);
    target.un_authorization = Utils.findRequiredViewAsType(source, R.id.un_authorization, "field 'un_authorization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAuthorizationActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.TextName = null;
    target.TextTime = null;
    target.imagePicUrl = null;
    target.un_authorization = null;
  }
}
