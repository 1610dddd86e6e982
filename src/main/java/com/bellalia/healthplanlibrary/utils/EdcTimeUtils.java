/*
 * Holds shared date formatters and small helpers that turn epoch milliseconds into text or Date
 * objects, and parse compact eight-digit year-month-day strings back into milliseconds.
 */
package com.bellalia.healthplanlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EdcTimeUtils {

    public static final SimpleDateFormat y_format = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);

    /**
     * The pattern has two spaces between the date and the time, so output carries that spacing and
     * anything parsed with it must match it.
     */
    public static final SimpleDateFormat h_format = new SimpleDateFormat("yy-MM-dd  HH:mm", Locale.CHINA);

    public static final SimpleDateFormat i_format = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public static final SimpleDateFormat  snew_format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);

    /**
     * Renders epoch milliseconds with the four-digit-year pattern in the default time zone.
     */
    public static String f_long_4_str(long time) {
        return snew_format.format(new Date(time));
    }


    public static Date long_2_Date(long time) {
        try {
            return new Date(time);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static long getChatSimpleLong2(String str) {
        // A new formatter is made on each call, and it keeps the default leniency, so an
        // out-of-range month such as 13 rolls into the next year instead of failing.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            // The result is midnight of that day in the default time zone; text that cannot be
            // parsed prints its stack trace and yields 0.
            return format.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
