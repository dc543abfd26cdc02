package com.talnora.jiangbei.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions. Dates are shown and sent as "yyyy-MM-dd", times as "yyyy-MM-dd HH:mm:ss",
 * in the device's time zone.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The date part of a server date: "2019-05-01 12:30:00" and "2019-05-01" give "2019-05-01";
     * an epoch timestamp in digits (milliseconds, or seconds if 10 digits or fewer) is formatted
     * as a date. Null or empty gives "".
     */
    public static String getStrTime(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (t.length() == 0) {
            return "";
        }
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            if (t.length() <= 10) {
                value = value * 1000L;
            }
            return format(DATE, value);
        }
        int space = t.indexOf(' ');
        return space > 0 ? t.substring(0, space) : t;
    }

    /** An epoch-millisecond time as "yyyy-MM-dd HH:mm:ss"; null gives "". */
    public static String getTimestampToString(Long time) {
        if (time == null) {
            return "";
        }
        return format(DATE_TIME, time);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /** An epoch-millisecond time as "yyyy-MM-dd". */
    public static String getDateToString(long time) {
        return format(DATE, time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
