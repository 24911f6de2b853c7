/*
 * Two no-argument callbacks, one when an item is selected, one when it finishes.
 */
package com.caldanor.liaoyang.utils;

public interface OnDragVHListener {

    void onItemSelected();

    void onItemFinish();
}
