/*
 * Shared limits for the date and time wheels: default lower year, month, day, hour and minute
 * ranges, a two-digit format pattern, and the year span.
 */
package com.caldanor.liaoyang.ui.view.wheel.config;

public class PickerContants {

    public final static int DEFAULT_MIN_YEAR = 1900;

    public final static int MIN_DAY = 1;
    public final static int MIN_MONTH = 1;
    public final static int MAX_MONTH = 12;
    public final static int MIN_HOUR = 0;
    public final static int MAX_HOUR = 23;
    public final static int MIN_MINUTE = 0;
    public final static int MAX_MINUTE = 59;

    public final static String FORMAT = "%02d";


    /**
     * TimeRepository adds this to the lower year when no upper bound is set, e.g. 1900 + 50 =
     * 1950.
     */
    public static final int YEAR_COUNT = 50;

}
