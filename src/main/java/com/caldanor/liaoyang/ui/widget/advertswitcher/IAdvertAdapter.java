/*
 * Lets a caller create item views and fill each one with a model of type T fetched by position
 * within the count.
 */
package com.caldanor.liaoyang.ui.widget.advertswitcher;

import android.view.View;

/**
 * <p>
 * 轮播广告Item数据适配器
 * </p>
 *
 */
public interface IAdvertAdapter<T> {

    View makeView();

    void bindView(View view, T model);

    T getItem(int position);

    int getCount();
}
