/*
 * Builds its three children in code, each with a generated id. Taps on the back image and on the
 * right text go to one listener, which may be absent.
 */
package com.caldanor.liaoyang.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldanor.liaoyang.R;

/**
 * Title bar with a back button on the left, a centred title and an action on the right. Taps on
 * either side go to the TitleOnClickListener.
 */
public class CustomTitleBar extends RelativeLayout {

    public interface TitleOnClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private TitleOnClickListener listener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 12 dp in pixels for the padding, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftView = new ImageView(context);
        leftView.setId(View.generateViewId());
        leftView.setImageResource(R.drawable.home_back);
        leftView.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // START follows the layout direction, so the back button moves to the right in
        // right-to-left layouts.
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setTextColor(Color.BLACK);
        // Sizing in sp makes the title follow the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred on the whole bar, not between the side views.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setId(View.generateViewId());
        rightView.setGravity(Gravity.CENTER);
        // The padding is on the sides only. The view spans the bar's height and its gravity
        // centres the text.
        rightView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightView, rightParams);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    public void setTitle_text(String text) {
        titleView.setText(text);
    }

    public void setOnTitleClickListener(TitleOnClickListener listener) {
        this.listener = listener;
    }
}
