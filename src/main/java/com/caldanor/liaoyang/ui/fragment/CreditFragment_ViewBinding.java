/*
 * Connects CreditFragment's RadioGroup and ViewPager fields to views found by id in the inflated
 * layout. unbind nulls both fields and drops the fragment reference. A second unbind throws
 * IllegalStateException.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class CreditFragment_ViewBinding implements Unbinder {
    private CreditFragment target;

    @UiThread
    public CreditFragment_ViewBinding(CreditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each view up by id and checks its type, using the field
        // name in the message if either fails.
        target.button_credit = Utils.findRequiredViewAsType(source, R.id.button_credit, "field 'button_credit'", RadioGroup.class);
        target.page_credit = Utils.findRequiredViewAsType(source, R.id.page_credit, "field 'page_credit'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button_credit = null;
        target.page_credit = null;
    }
}
