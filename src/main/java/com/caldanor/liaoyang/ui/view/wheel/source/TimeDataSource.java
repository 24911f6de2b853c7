/*
 * Supplies the selectable year, month and day ranges for the wheels, the lower-limit tests, and
 * the calendar a picker starts on.
 */
package com.caldanor.liaoyang.ui.view.wheel.source;

import com.caldanor.liaoyang.ui.view.wheel.config.WheelCalendar;

/**
 * @description 处理日期
 */

public interface TimeDataSource {
    int getMinYear();

    int getMaxYear();

    int getMinMonth(int year);

    int getMaxMonth(int year);

    /**
     * Month is 1-based here, matching PickerContants.MIN_MONTH to MAX_MONTH.
     */
    int getMinDay(int year, int month);

    int getMaxDay(int year, int month);

    boolean isMinYear(int year);

    boolean isMinMonth(int year, int month);

    boolean isMinDay(int year, int month, int day);

    WheelCalendar getDefaultCalendar();
}
