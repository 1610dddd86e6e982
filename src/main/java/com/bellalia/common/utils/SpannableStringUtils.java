/*
 * Builds styled text: applying size and colour to a whole string, appending a styled segment to a
 * builder, and colouring the first occurrence of a keyword.
 */
package com.bellalia.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {

	/**
	 * The size goes to the single-argument AbsoluteSizeSpan constructor, so it is in pixels. Both
	 * spans cover the full text, and a null context throws.
	 */
	public static SpannableString format(String context, int size, int color){
		SpannableString ss = new SpannableString(context);
		ss.setSpan(new AbsoluteSizeSpan(size), 0 ,context.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
		ss.setSpan(new ForegroundColorSpan(color), 0, context.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色

		return ss;
	}

	/**
	 * start is taken before appending, so the span covers only the new text. For a builder holding
	 * "ab", appending "cd" spans [2, 4). A null builder or empty text adds nothing.
	 */
	public static void spannableAppend(SpannableStringBuilder builder, CharSequence text, Object what, int flags) {
		if (builder == null || TextUtils.isEmpty(text)) {
			return;
		}
		int start = builder.length();
		builder.append(text);
		builder.setSpan(what, start, builder.length(), flags);
	}

	/**
	 * Colours only the first match, in a fixed colour. For text "abcab" and key "ab", the span is
	 * [0, 2). With no match or empty input, the original String is returned, so the result is not
	 * always Spannable.
	 */
	public static CharSequence getHighString(String text, String key) {
		if(TextUtils.isEmpty(key) || TextUtils.isEmpty(text) || !text.contains(key)){
			return text;
		}
		int start = text.indexOf(key);
		int end = start + key.length();
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.rgb(0x32, 0x84, 0xea)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

    /**
     * Same first-match highlighting as the fixed-colour version, but with the caller's colour.
     */
    public static CharSequence getHighString(String text, String key, int color) {
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(text) || !text.contains(key)){
            return text;
        }
        int start = text.indexOf(key);
        int end = start + key.length();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(color), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
