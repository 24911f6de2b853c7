/*
 * Stand-in for the marquee library's text factory (com.gongwen:marqueelibrary is not served): it
 * turns each data item into a one-line TextView that SimpleMarqueeView flips through.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {
    private final Context mContext;
    private final List<E> data = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<E> list) {
        data.clear();
        views.clear();
        if (list == null) {
            return;
        }
        data.addAll(list);
        for (E item : data) {
            TextView textView = new TextView(mContext);
            textView.setText(String.valueOf(item));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            views.add(textView);
        }
    }

    public List<E> getData() {
        return data;
    }

    public List<TextView> getMarqueeViews() {
        return views;
    }
}
