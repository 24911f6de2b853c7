/*
 * Binds the views of a DravelDetailsActivity layout into that activity's fields and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's whole window, while the two-argument one resolves each id under the given root view
 * and casts it to the field's type. unbind is meant to be called once after binding: it drops the
 * stored activity and nulls every field it filled.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class DravelDetailsActivity_ViewBinding implements Unbinder {
  private DravelDetailsActivity target;

  @UiThread
  public DravelDetailsActivity_ViewBinding(DravelDetailsActivity target) {
    // The window's decor view is the root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DravelDetailsActivity_ViewBinding(DravelDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted field name only serves that error message.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.lvyou = Utils.findRequiredViewAsType(source, R.id.lvyou, "field 'lvyou'", LinearLayout.class);
    target.jiudian = Utils.findRequiredViewAsType(source, R.id.jiudian, "field 'jiudian'", LinearLayout.class);
    // Every later field follows the same rule, so one missing or mistyped view stops the whole
    // binding.
    target.jd_content_title = Utils.findRequiredViewAsType(source, R.id.jd_content_title, "field 'jd_content_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
    target.jd_address = Utils.findRequiredViewAsType(source, R.id.jd_address, "field 'jd_address'", TextView.class);
    target.jd_fang_content = Utils.findRequiredViewAsType(source, R.id.jd_fang_content, "field 'jd_fang_content'", TextView.class);
    target.jd_chuang_content = Utils.findRequiredViewAsType(source, R.id.jd_chuang_content, "field 'jd_chuang_content'", TextView.class);
    target.jd_youbian = Utils.findRequiredViewAsType(source, R.id.jd_youbian, "field 'jd_youbian'", TextView.class);
    target.jd_phone = Utils.findRequiredViewAsType(source, R.id.jd_phone, "field 'jd_phone'", TextView.class);
    target.jd_chuanzhen = Utils.findRequiredViewAsType(source, R.id.jd_chuanzhen, "field 'jd_chuanzhen'", TextView.class);
    target.jd_content = Utils.findRequiredViewAsType(source, R.id.jd_content, "field 'jd_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DravelDetailsActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity once
    // unbinding starts.
    this.target = null;

    // Nulling each field leaves the activity holding no view references after unbind.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.lvyou = null;
    target.jiudian = null;
    target.jd_content_title = null;
    target.image = null;
    target.tv_name = null;
    target.address = null;
    target.expense = null;
    target.jd_address = null;
    target.jd_fang_content = null;
    target.jd_chuang_content = null;
    target.jd_youbian = null;
    target.jd_phone = null;
    target.jd_chuanzhen = null;
    target.jd_content = null;
  }
}
