package com.bellalia.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of the app. The formats are named by letter: s = date, a = date and
 * minutes, b = date with slashes, f = date and seconds, md = month-day and minutes, d = date in
 * Chinese. Times are milliseconds unless said otherwise.
 */
public class TimeUtils {
    public static final SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat a_format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat b_format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    public static final SimpleDateFormat f_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat md_format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat d_format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat hm_format = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(SimpleDateFormat format, long time) {
        synchronized (format) {
            return format.format(new Date(time));
        }
    }

    private static long parse(SimpleDateFormat format, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        synchronized (format) {
            try {
                return format.parse(text.trim()).getTime();
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    /** yyyy-MM-dd. */
    public static String s_long_2_str(long time) {
        return format(s_format, time);
    }

    /** yyyy-MM-dd HH:mm. */
    public static String s_long_2_str1(long time) {
        return format(a_format, time);
    }

    /** yyyy-MM-dd text to ms; 0 when it cannot be read. */
    public static long s_str_2_long(String date) {
        return parse(s_format, date);
    }

    /** yyyy-MM-dd HH:mm. */
    public static String a_long_3_str(long time) {
        return format(a_format, time);
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String f_long_2_str(long time) {
        return format(f_format, time);
    }

    /** yyyy-MM-dd HH:mm. */
    public static String f_long_3_str(long time) {
        return format(a_format, time);
    }

    /** MM-dd HH:mm. */
    public static String md_long_2_str(long time) {
        return format(md_format, time);
    }

    /** yyyy年MM月dd日. */
    public static String d_long_2_str_d(long time) {
        return format(d_format, time);
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String getDateTime(long time) {
        return format(f_format, time);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentTimeSimple() {
        return format(s_format, System.currentTimeMillis());
    }

    /** Today as yyyy-MM-dd. */
    public static String getTimeDay() {
        return getCurrentTimeSimple();
    }

    /** yyyy-MM-dd HH:mm:ss (or yyyy-MM-dd) text to ms; 0 when it cannot be read. */
    public static long getTimeStamp(String time) {
        long value = parse(f_format, time);
        if (value == 0) {
            value = parse(s_format, time);
        }
        return value;
    }

    /**
     * The date part (yyyy-MM-dd) of a time given as ms digits or as date text.
     */
    public static String getTimeStampNoClock(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String t = time.trim();
        if (t.matches("\\d{9,}")) {
            return s_long_2_str(Long.parseLong(t));
        }
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Time of a message: "刚刚" within a minute, "N分钟前" within an hour, HH:mm today, "昨天 HH:mm",
     * MM-dd HH:mm this year, else yyyy-MM-dd HH:mm.
     */
    public static String getMsgTimeStr(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar cur = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        if (sameDay(cur, msg)) {
            return format(hm_format, time);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, msg)) {
            return "昨天 " + format(hm_format, time);
        }
        if (cur.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
            return format(md_format, time);
        }
        return format(a_format, time);
    }

    /**
     * Time in a chat list: HH:mm today, "昨天", the week day within a week, else yyyy/MM/dd.
     */
    public static String getChatGroupTimeStr(long time) {
        if (time <= 0) {
            return "";
        }
        Calendar cur = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        if (sameDay(cur, msg)) {
            return format(hm_format, time);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, msg)) {
            return "昨天";
        }
        long diff = System.currentTimeMillis() - time;
        if (diff > 0 && diff < 7 * DAY) {
            return StringUtils.getWeekString(msg.get(Calendar.DAY_OF_WEEK) - 1);
        }
        return format(b_format, time);
    }

    /**
     * Time of a circle (group) update, like getChatGroupTimeStr.
     */
    public static String getTimeStateForCircle(long time) {
        return getChatGroupTimeStr(time);
    }

    /**
     * Time of a notice or comment: "刚刚", "N分钟前", "N小时前", "N天前" within a week, else
     * yyyy-MM-dd.
     */
    public static String mutual_wechat_comment_str(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return format(s_format, time);
    }

    /**
     * How long ago createTime was at serverTime, as "N天N小时N分钟" (largest units only, at least
     * "0分钟").
     */
    public static String getTimeInterval(long serverTime, long createTime) {
        long diff = Math.max(0, serverTime - createTime);
        long days = diff / DAY;
        long hours = (diff % DAY) / HOUR;
        long minutes = (diff % HOUR) / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0 || sb.length() == 0) {
            sb.append(minutes).append("分钟");
        }
        return sb.toString();
    }
}
