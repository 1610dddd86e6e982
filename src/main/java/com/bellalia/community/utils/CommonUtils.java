package com.bellalia.community.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bellalia.community.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the community screens: round avatar options, coloured names in a text, and the
 * day format "yyyy-MM-dd".
 */
public class CommonUtils {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Avatar options: drawn as a circle, the default head for a missing or broken image.
	 */
	public static DisplayImageOptions getCircleOptions() {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_default_head)
				.showImageOnFail(R.drawable.ic_default_head)
				.displayer(new RoundedBitmapDisplayer(360))
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * The text with every occurrence of each key drawn in color. Empty keys are skipped.
	 */
	public static SpannableStringBuilder getColorSpannBuilder(int color, String text, String... keys) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
		if (TextUtils.isEmpty(text) || keys == null) {
			return builder;
		}
		for (String key : keys) {
			if (TextUtils.isEmpty(key)) {
				continue;
			}
			int from = 0;
			int index;
			while ((index = text.indexOf(key, from)) >= 0) {
				builder.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				from = index + key.length();
			}
		}
		return builder;
	}

	/**
	 * Today as "yyyy-MM-dd".
	 */
	public static String getDateStr() {
		return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
	}

	/**
	 * Milliseconds of the start of the day written as "yyyy-MM-dd"; 0 when the text is no such
	 * date.
	 */
	public static long parseData(String date) {
		if (TextUtils.isEmpty(date)) {
			return 0;
		}
		try {
			Date d = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date.trim());
			return d == null ? 0 : d.getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
