/*
 * Butter Knife binding for MyCreditActivity. The constructor looks up each bound id in the given
 * source view and assigns it to the matching activity field, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as its source, so the content
 * view must already be set when it runs. unbind may be called only once per binding.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

public class MyCreditActivity_ViewBinding implements Unbinder {
    private MyCreditActivity target;

    @UiThread
    public MyCreditActivity_ViewBinding(MyCreditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCreditActivity_ViewBinding(MyCreditActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent from source or its view is
        // not the declared type, so layout ids and field types must stay in step.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.arl_my_coupon = Utils.findRequiredViewAsType(source, R.id.arl_my_coupon, "field 'arl_my_coupon'", ArrowLayoutView.class);
        target.arlPermissionAdmin = Utils.findRequiredViewAsType(source, R.id.arl_permission_admin, "field 'arlPermissionAdmin'", ArrowLayoutView.class);
        target.arlSetting = Utils.findRequiredViewAsType(source, R.id.arl_setting, "field 'arlSetting'", ArrowLayoutView.class);
        target.qianshu = Utils.findRequiredViewAsType(source, R.id.qianshu, "field 'qianshu'", ArrowLayoutView.class);
        target.wendang = Utils.findRequiredViewAsType(source, R.id.wendang, "field 'wendang'", ArrowLayoutView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind throws IllegalStateException instead of
        // running again.
        MyCreditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the inflated views; touching them
        // after unbind gives null.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.arl_my_coupon = null;
        target.arlPermissionAdmin = null;
        target.arlSetting = null;
        target.qianshu = null;
        target.wendang = null;
    }
}
