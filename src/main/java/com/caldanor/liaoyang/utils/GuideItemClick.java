/*
 * Callback carrying the position of a tapped item.
 */
package com.caldanor.liaoyang.utils;

public interface GuideItemClick {
    public void onItemClick(int position);
}
