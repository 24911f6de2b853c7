package com.caldanor.liaoyang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the back-title bar (view_back_title_view); BackTileView paints its background and
 * reads its height.
 */
public class TitleStatusBarView extends RelativeLayout {

    public TitleStatusBarView(Context context) {
        super(context);
    }

    public TitleStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
