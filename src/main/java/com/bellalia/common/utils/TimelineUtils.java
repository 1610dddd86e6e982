/*
 * Turns millisecond timestamps into Chinese display strings: relative phrases such as minutes or
 * hours ago, fixed date patterns, weekday names and minute:second durations. A companion method
 * parses a formatted string back into milliseconds. The three shared formatters are static fields
 * that callers can pass to the pattern-based methods.
 */
package com.bellalia.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimelineUtils {

	private static final long SECOND = 1000;
	private static final long MINUTE = 60 * SECOND;
	private static final long HOUR = 3600 * SECOND;
	private static final long DAY = 86400 * SECOND;
	/**
	 * Two days; formatTime compares against twice this value, which is four days.
	 */
	private static final long LAST_DAY = 2 * 86400 * SECOND;
	private static final long WEEK = 7 * 86400 * SECOND;

	public final static SimpleDateFormat YMD_FORMAT = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);
	public final static SimpleDateFormat YEAY_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	public final static SimpleDateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
	
	public static String formatTime(long time){
		long now = System.currentTimeMillis();
		time = now - time;

		String result = "";
		// The elapsed time is compared here; a timestamp in the future gives a negative value and
		// so shows 刚刚. Under four days shows whole days, for example 3.5 days gives 3天前. Anything
		// older is formatted from now - time, which equals the original timestamp.
		if (time < MINUTE)
			result = "刚刚";
		else if (time < HOUR)
			result = (time / MINUTE) + "分钟前";
		else if (time < DAY)
			result = (time / HOUR) + "小时前";
		else if (time < LAST_DAY * 2)
			result = (time / DAY) + "天前";
		else 
			result = YMD_FORMAT.format(new Date(now - time));
		return result;
	}

    /**
     * 格式化时间
     */
	public static String formatTimeCommon(long time){
		long now = System.currentTimeMillis();
		time = now - time;

		String result = "";
		// Same relative rules, but one to two days shows 昨天, two to seven days shows whole days,
		// and anything older is shown as yyyy-MM-dd.
		if (time < MINUTE)
			result = "刚刚";
		else if (time < HOUR)
			result = (time / MINUTE) + "分钟前";
		else if (time < DAY)
			result = (time / HOUR) + "小时前";
		else if (time < DAY * 2)
            result = "昨天";
		else if (time < WEEK)
			result = (time / DAY) + "天前";
		else
			result = YEAY_MONTH_DAY_FORMAT.format(new Date(now - time));

		return result;
	}
	/**
	 * 根据传入时间，获得是星期几，返回中文描述
	 */
	public static String getWeekOfDate(Date dt) {
		String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		// DAY_OF_WEEK runs from Sunday=1, so subtracting one indexes weekDays with Sunday at 0.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}

	public static String formatTimeDuration(long duration){
		String timeStr = null;
		long day = 1000 * 60 * 60 * 24;
		// Whole days are dropped first, so only the part within a day is shown.
		duration = duration - (duration / day) * day;
		long hour = duration / (1000 * 60 * 60);
		long minute = (duration - hour * (1000 * 60 * 60)) / (1000 * 60);
		long second = (duration - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
		// For example 3,725,000 ms gives 01:02:05, and 65,000 ms gives 01:05, because the hour
		// field appears only when it is nonzero.
		if (minute < 10) {
			timeStr = "0" + minute;
		} else {
			timeStr = "" + minute;
		}
		if (second < 10) {
			timeStr = timeStr + ":" + "0" + second;
		} else {
			timeStr = timeStr + ":" + second;
		}
		if (hour > 0) {
			if (hour < 10) {
				timeStr = "0" + hour + ":" + timeStr;
			} else {
				timeStr = hour + ":" + timeStr;
			}
		}
		return timeStr;
	}
	
	public static String formatDataAndTime(long time) {
		SimpleDateFormat fmt = new SimpleDateFormat("MM-dd HH:mm");
		return fmt.format(time);
	}
	
	public static String formatTime(long time, SimpleDateFormat format){
		if (format == null) {
			// A null format gives an empty string instead of a date.
			return "";
		}
		return format.format(new Date(time));
	}

	public static long getTimeMillis(String timeStr, SimpleDateFormat format){
		try {
			// An unparsable string returns 0, so callers cannot tell it apart from the epoch.
			return format.parse(timeStr).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
	
}
