/*
 * Derives each wheel's allowed range from the lower and upper WheelCalendars in a PickerConfig. A
 * side with no range falls back to the PickerContants limits. A month or day bound is only
 * narrowed when the earlier fields equal the limit calendar's fields, as checked by
 * TimePickerUtils.isTimeEquals. Other dates get the full month or day range.
 */
package com.caldanor.liaoyang.ui.view.wheel.source;

import com.caldanor.liaoyang.ui.view.wheel.config.PickerConfig;
import com.caldanor.liaoyang.ui.view.wheel.config.PickerContants;
import com.caldanor.liaoyang.ui.view.wheel.config.TimePickerUtils;
import com.caldanor.liaoyang.ui.view.wheel.config.WheelCalendar;

import java.util.Calendar;

/**
 * @description 时间处理数据层
 */

public class TimeRepository implements TimeDataSource {


    /**
     * These are the config's own calendar objects, held by reference.
     */
    private WheelCalendar mCalendarMin, mCalendarMax;
    /**
     * Cached once in the constructor; isNoRange is not re-read when the ranges are queried.
     */
    boolean mIsMinNoRange, mIsMaxNoRange;

    private PickerConfig mPickerConfig;

    public TimeRepository(PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;
        this.mCalendarMin = pickerConfig.mMinCalendar;
        this.mCalendarMax = pickerConfig.mMaxCalendar;
        mIsMinNoRange = mCalendarMin.isNoRange();
        mIsMaxNoRange = mCalendarMax.isNoRange();
    }

    /**
     * 最小的时间 year
     */
    @Override
    public int getMinYear() {
        //无限制
        if (mIsMinNoRange) {
            return PickerContants.DEFAULT_MIN_YEAR;
        } else {
            return mCalendarMin.year;
        }
    }

    /**
     * 最大的时间 year
     */
    @Override
    public int getMaxYear() {
        if (mIsMaxNoRange) {
            // With no upper limit the span hangs off the lower year: a lower limit of 2000 gives
            // 2050, and none gives 1950.
            return getMinYear() + PickerContants.YEAR_COUNT;
        } else {
            return mCalendarMax.year;
        }
    }

    @Override
    public int getMinMonth(int year) {
        if (mIsMinNoRange) {
            return PickerContants.MIN_MONTH;
        }
        // With a lower limit of 2020-05-10, year 2020 yields 5 and any other year yields 1.
        if (TimePickerUtils.isTimeEquals(mCalendarMin, year)) {
            return mCalendarMin.month;
        } else {
            return PickerContants.MIN_MONTH;
        }
    }

    @Override
    public int getMaxMonth(int year) {
        if (mIsMaxNoRange) {
            return PickerContants.MAX_MONTH;
        }
        if (TimePickerUtils.isTimeEquals(mCalendarMax, year)) {
            return mCalendarMax.month;
        } else {
            return PickerContants.MAX_MONTH;
        }
    }

    /**
     * 最小的时间 day
     */
    @Override
    public int getMinDay(int year, int month) {


        if (mIsMinNoRange) {
            return PickerContants.MIN_DAY;
        }

        // The day bound narrows only in the limit's own year and month; with 2020-05-10 as the
        // limit, (2020, 5) gives 10 and (2020, 6) gives 1.
        if (TimePickerUtils.isTimeEquals(mCalendarMin, year, month)) {
            return mCalendarMin.day;
        } else {
            return PickerContants.MIN_DAY;
        }
    }

    @Override
    public int getMaxDay(int year, int month) {
        if (mIsMaxNoRange) {
            // Days in the month come from the calendar. Setting the day to 1 before the month
            // stops a current day such as 31 rolling into the next month. MONTH is 0-based, so
            // month 2 of 2024 becomes 1 and yields 29.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // Only the limit's own year and month are capped at its day; other months use their real
        // length.
        if (TimePickerUtils.isTimeEquals(mCalendarMax, year, month)) {
            return mCalendarMax.day;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month - 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * These tests compare against the lower calendar's fields directly and do not consult
     * mIsMinNoRange.
     */
    @Override
    public boolean isMinYear(int year) {
        return TimePickerUtils.isTimeEquals(mCalendarMin, year);
    }

    @Override
    public boolean isMinMonth(int year, int month) {
        return TimePickerUtils.isTimeEquals(mCalendarMin, year, month);
    }

    @Override
    public boolean isMinDay(int year, int month, int day) {
        return TimePickerUtils.isTimeEquals(mCalendarMin, year, month, day);
    }

    @Override
    public WheelCalendar getDefaultCalendar() {
        // Returns the config's calendar object itself, not a copy.
        return mPickerConfig.mCurrentCalendar;
    }
}
