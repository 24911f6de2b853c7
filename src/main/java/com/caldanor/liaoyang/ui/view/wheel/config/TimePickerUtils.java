/*
 * Static helpers for the picker. One compares a WheelCalendar against a leading run of year,
 * month, day and hour values. One hides views. Two convert between epoch milliseconds and
 * "yyyy-MM-dd" or "yyyy-MM" strings, using the default locale and time zone.
 */
package com.caldanor.liaoyang.ui.view.wheel.config;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimePickerUtils {


    /**
     * The number of values picks how many leading fields are compared, e.g. (cal, 2020, 3) checks
     * only year and month. No values, or more than four, always gives false.
     */
    public static boolean isTimeEquals(WheelCalendar wheelCalendar, int... values) {
        switch (values.length) {
            case 1:
                return wheelCalendar.year == values[0];
            case 2:
                return wheelCalendar.year == values[0] && wheelCalendar.month == values[1];
            case 3:
                return wheelCalendar.year == values[0] && wheelCalendar.month == values[1] && wheelCalendar.day == values[2]
                        ;
            case 4:
                return wheelCalendar.year == values[0] && wheelCalendar.month == values[1] && wheelCalendar.day == values[2] && wheelCalendar.hour == values[3];
            default:
                return false;
        }
    }

    /**
     * GONE also removes each view's layout space; a null element throws NullPointerException.
     */
    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    //时间格式化
    public static String convertTimeToDate(long milliseconds, Type type) {
        // Only YEAR_MONTH_DAY and YEAR_MONTH have a pattern; YEAR leaves sf null and the method
        // returns "". A new formatter is built on every call.
        SimpleDateFormat sf = null;
        switch (type) {
            case YEAR_MONTH_DAY:
                sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case YEAR_MONTH:
                sf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
        }
        if (sf == null) {
            return "";
        }
        return sf.format(new Date(milliseconds));
    }

    /**
     * Returns 0L for YEAR or for text that does not parse, e.g. "2020/01" with YEAR_MONTH; that is
     * the same value as the epoch itself.
     */
    public static long convertDate2Time(String timeString, Type type) {
        SimpleDateFormat sf = null;
        switch (type) {
            case YEAR_MONTH_DAY:
                sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case YEAR_MONTH:
                sf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
        }
        if (sf == null) {
            return 0L;
        }
        try {
            Date date = sf.parse(timeString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
