package com.caldanor.liaoyang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text for requests and lists.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time in milliseconds, as text, for the "time" field of requests.
     */
    public static String getRequestTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * millis as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time told relative to now; text that does not parse is returned as
     * it is.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
            return getFriendlyTimeSpanByNow(date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * "刚刚" under a minute, "n分钟前" under an hour, "n小时前" under a day, "n天前" under 30 days,
     * else the date; future times read as the date.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long span = System.currentTimeMillis() - millis;
        if (span < 0) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        } else if (span < 24 * 60 * 60 * 1000L) {
            return span / (60 * 60 * 1000L) + "小时前";
        } else if (span < 30 * 24 * 60 * 60 * 1000L) {
            return span / (24 * 60 * 60 * 1000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
