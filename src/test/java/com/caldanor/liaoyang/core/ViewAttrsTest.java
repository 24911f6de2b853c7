/*
 * One Robolectric test builds an ArrowLayoutView from an AttributeSet made with
 * Robolectric.buildAttributeSet, giving nine attributes values that can each be seen on a child
 * view. It then reads back tv_tag, tv_value, iv_arrow and iv_arrow_icon to confirm each value
 * reached its own view.
 */
package com.caldanor.liaoyang.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ArrowLayoutView reads its XML attributes by raw index: each attribute must land where the view
 * reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewAttrsTest {

    @Test
    public void arrowRowAppliesEachAttributeToItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppTheme is set before the view is built, so the view's styled attributes resolve
        // against it.
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tag, "实名认证")
                .addAttribute(R.attr.value, "未认证")
                .addAttribute(R.attr.hint, "请选择")
                .addAttribute(R.attr.showArrow, "false")
                .addAttribute(R.attr.showIcon, "true")
                .addAttribute(R.attr.icon, "@drawable/ic_launcher")
                .addAttribute(R.attr.gravity, "left")
                .addAttribute(R.attr.tagSize, "18")
                .addAttribute(R.attr.valueColor, "#FF0000")
                .build();
        ArrowLayoutView row = new ArrowLayoutView(activity, attrs);
        TextView tag = row.findViewById(R.id.tv_tag);
        TextView value = row.findViewById(R.id.tv_value);
        assertEquals("实名认证", tag.getText().toString());
        assertEquals("未认证", value.getText().toString());
        assertEquals("请选择", value.getHint().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_arrow_icon).getVisibility());
        // Only the horizontal gravity bits are compared, so any vertical gravity on the value view
        // does not matter.
        assertEquals(Gravity.LEFT, value.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // "#FF0000" parses to opaque red, 0xFFFF0000.
        assertEquals(0xFFFF0000, value.getCurrentTextColor());
        // getTextSize returns pixels; dividing by scaledDensity gives back 18, so tagSize is
        // applied in sp.
        assertEquals(18f, tag.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
