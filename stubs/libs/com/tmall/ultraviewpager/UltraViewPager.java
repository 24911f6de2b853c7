/*
 * Stand-in for UltraViewPager (com.tmall.ultraviewpager:library is not served): a FrameLayout that
 * holds a ViewPager, a row of indicator dots built on request, page wrap-around when looping is
 * on, and timed auto scrolling.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {HORIZONTAL, VERTICAL}

    public enum Orientation {HORIZONTAL, VERTICAL}

    private final ViewPager viewPager;
    private Indicator indicator;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollNextPage();
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.select(position);
                }
            }
        });
    }

    /** Only horizontal paging is offered, the mode every caller sets, so there is nothing to change. */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (indicator != null && indicator.built) {
            indicator.build();
        }
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void initIndicator() {
        if (indicator != null) {
            removeView(indicator.dots);
        }
        indicator = new Indicator();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setHGap(int pixels) {
        viewPager.setPageMargin(pixels);
    }

    /**
     * Looping only affects scrollNextPage here; the library wraps its adapter so that a user's
     * swipe past either end also loops, which this stub does not do.
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(Math.max(1, limit));
    }

    /** Moves to the next page; with looping on, the last page is followed by the first. */
    public void scrollNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (!infiniteLoop) {
                return;
            }
            // With looping on, the step from the last page back to the first is a jump without
            // animation, e.g. with four pages, page 3 goes straight to 0.
            next = 0;
        }
        viewPager.setCurrentItem(next, next != 0);
    }

    public void setAutoScroll(int intervalInMillis) {
        disableAutoScroll();
        autoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            handler.postDelayed(autoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        disableAutoScroll();
        super.onDetachedFromWindow();
    }

    /** Dots under the pager, one per page; the current one takes the focus colour. */
    public class Indicator {
        private final LinearLayout dots = new LinearLayout(getContext());
        private int focusColor = 0xFFFFFFFF;
        private int normalColor = 0x80FFFFFF;
        private int radius = 6;
        private int padding = 8;
        private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        private final int[] margin = new int[4];
        private boolean built;

        public Indicator setOrientation(Orientation orientation) {
            dots.setOrientation(orientation == Orientation.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            return this;
        }

        public Indicator setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Indicator setIndicatorPadding(int pixels) {
            padding = pixels;
            return this;
        }

        public Indicator setRadius(int pixels) {
            radius = pixels;
            return this;
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void build() {
            built = true;
            dots.removeAllViews();
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(radius * 2, radius * 2);
                lp.setMargins(i == 0 ? 0 : padding, 0, 0, 0);
                dots.addView(dot, lp);
            }
            if (dots.getParent() == null) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
                lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
                addView(dots, lp);
            } else {
                LayoutParams lp = (LayoutParams) dots.getLayoutParams();
                lp.gravity = gravity;
                lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
                dots.setLayoutParams(lp);
            }
            select(viewPager.getCurrentItem());
        }

        private void select(int position) {
            for (int i = 0; i < dots.getChildCount(); i++) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(i == position ? focusColor : normalColor);
                dots.getChildAt(i).setBackground(shape);
            }
        }
    }
}
