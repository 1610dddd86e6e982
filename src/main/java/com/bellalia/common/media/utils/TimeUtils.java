package com.bellalia.common.media.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the medicine and pay modules.
 */
public class TimeUtils {

    /**
     * The current time in milliseconds.
     */
    public static long getNowTime() {
        return System.currentTimeMillis();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getTimeDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A millisecond time as yyyy-MM-dd.
     */
    public static String getTimeDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * A millisecond time as yyyy.MM.dd HH:mm.
     */
    public static String getTimeDay6(long time) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentTimeSimple() {
        return getTimeDay();
    }
}
