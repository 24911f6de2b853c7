/*
 * Stand-in for the marquee library's text marquee (com.gongwen:marqueelibrary is not served): a
 * ViewFlipper over the TextViews of a SimpleMF; a tap reports the item shown at that moment.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E> extends ViewFlipper {
    private SimpleMF<E> factory;
    private OnItemClickListener<TextView, E> onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * Only ViewFlipper reads attrs here, so the library's layout attributes for the marquee's text
     * style have no effect.
     */
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDisplayedChild();
                if (onItemClickListener != null && factory != null && position >= 0 && position < factory.getData().size()) {
                    onItemClickListener.onItemClickListener((TextView) getChildAt(position), factory.getData().get(position), position);
                }
            }
        });
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        this.factory = factory;
        stopFlipping();
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            if (view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        this.onItemClickListener = listener;
    }
}
