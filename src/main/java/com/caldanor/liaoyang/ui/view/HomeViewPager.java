/*
 * ViewPager whose user swiping can be switched off through setNotTouchScroll.
 */
package com.caldanor.liaoyang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HomeViewPager extends ViewPager {
    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean notTouchScroll = false;

    public void setNotTouchScroll(boolean notTouchScroll) {
        this.notTouchScroll = notTouchScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the pager neither intercepts nor consumes touches. Child views still
        // receive them, and pages change only through code such as setCurrentItem.
        if (notTouchScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here stops the pager from taking over a drag from its children.
        if (notTouchScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
