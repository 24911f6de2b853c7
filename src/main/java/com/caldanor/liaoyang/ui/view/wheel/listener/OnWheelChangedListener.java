/*
 * Callback fired when a wheel moves from one value to another.
 */
package com.caldanor.liaoyang.ui.view.wheel.listener;

import com.caldanor.liaoyang.ui.view.wheel.WheelView;

/**
*@description   滚轮滚动监听
*/

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
