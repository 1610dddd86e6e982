/*
 * Maps a name to one lowercase initial letter for grouping and sorting. It returns "#" when the
 * first character is a digit or yields no single letter.
 */
package com.bellalia.edc.utils;

import android.text.TextUtils;

import com.bellalia.pinyin.PinyinHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GB2Alpha {
	/**
	 * 取首字的拼音首字母（小写），空、数字或非字母时返回 #
	 */
	public String String2Alpha(String chinese) {
		String py = "#";
		try {
			char mark = '#';
			if (TextUtils.isEmpty(chinese)) {
				return mark + "";
			}
			if (!TextUtils.isEmpty(chinese) && chinese.length() > 0) {
				String first = chinese.substring(0, 1);
				if (isNumeric(first)) {
					// 判断是否是数字
					return mark + "";
				}
				py = PinyinHelper.getShortPinyin(first);
				// isLetter matches exactly one character, so a pinyin result longer than one
				// letter also falls back to "#".
				if (!isLetter(py)) {
					// 判断是否是字母
					return mark + "";
				}
			}

		} catch (Exception e) {

		}
		// If PinyinHelper throws before py is reassigned, the catch leaves py as "#".
		return py.toLowerCase();
	}
	

	/**
	 * 正则表达式匹配，判断是否是数字。
	 */
	public boolean isNumeric(String chinese) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(chinese);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * 正则表达式匹配，判断是否是字母。
	 */
	public boolean isLetter(String alpha) {
		Pattern pattern = Pattern.compile("[a-zA-Z]");
		Matcher isLetter = pattern.matcher(alpha);
		if (isLetter.matches()) {
			return true;
		}
		return false;
	}
}
