/*
 * Connects MyselfFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id in source and casts it to the field's type. unbind sets
 * this.target to null before nulling every field, so a second unbind call throws
 * IllegalStateException.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  @UiThread
  public MyselfFragment_ViewBinding(MyselfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view has the wrong type, so the layout must contain all
    // sixteen views.
    target.autonym = Utils.findRequiredViewAsType(source, R.id.autonym, "field 'autonym'", ArrowLayoutView.class);
    target.account_seting = Utils.findRequiredViewAsType(source, R.id.account_seting, "field 'account_seting'", ArrowLayoutView.class);
    target.authorization_seting = Utils.findRequiredViewAsType(source, R.id.authorization_seting, "field 'authorization_seting'", ArrowLayoutView.class);
    target.person_info = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'person_info'", ArrowLayoutView.class);
    target.fen = Utils.findRequiredViewAsType(source, R.id.fen, "field 'fen'", LinearLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.integralName = Utils.findRequiredViewAsType(source, R.id.integralName, "field 'integralName'", TextView.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", ImageView.class);
    target.twoCode = Utils.findRequiredViewAsType(source, R.id.two_code, "field 'twoCode'", ArrowLayoutView.class);
    target.arl_my_coupon = Utils.findRequiredViewAsType(source, R.id.arl_my_coupon, "field 'arl_my_coupon'", ArrowLayoutView.class);
    target.rl_header_layout = Utils.findRequiredViewAsType(source, R.id.rl_header_layout, "field 'rl_header_layout'", RelativeLayout.class);
    target.phonePinless = Utils.findRequiredViewAsType(source, R.id.phone_pinless, "field 'phonePinless'", ArrowLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method clear the field first and still null the views
    // through the local reference.
    MyselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the views of the destroyed hierarchy; after this, any
    // MyselfFragment code that reads these fields gets null.
    target.autonym = null;
    target.account_seting = null;
    target.authorization_seting = null;
    target.person_info = null;
    target.fen = null;
    target.integral = null;
    target.integralName = null;
    target.tvGoLogin = null;
    target.tv_phone = null;
    target.ivAvatar = null;
    target.tv_setting = null;
    target.tv_more = null;
    target.twoCode = null;
    target.arl_my_coupon = null;
    target.rl_header_layout = null;
    target.phonePinless = null;
  }
}
