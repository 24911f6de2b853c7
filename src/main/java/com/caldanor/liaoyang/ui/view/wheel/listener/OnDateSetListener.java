/*
 * Callback that receives the picker dialog and its chosen time in milliseconds.
 */
package com.caldanor.liaoyang.ui.view.wheel.listener;

import com.caldanor.liaoyang.ui.widget.timepicker.TimePickerDialog;

/**
*@description   获取选中的的时间监听回调
*/
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerDialog, long millseconds);
}
