package com.caldanor.liaoyang.ui.widget.advertswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Headline switcher of the home top block: flips through its child headlines while started.
 */
public class AdvertSwitcher extends ViewFlipper {

    public AdvertSwitcher(Context context) {
        super(context);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        startFlipping();
    }

    public void stop() {
        stopFlipping();
    }
}
