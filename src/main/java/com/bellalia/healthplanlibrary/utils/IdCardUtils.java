package com.bellalia.healthplanlibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the Chinese resident ID card number (18 digits, the last may be X; old 15-digit numbers
 * are accepted too): validity, birthday, age and sex.
 */
public class IdCardUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * True for a well-formed 18-digit number whose check digit matches, or a 15-digit number, in
	 * both cases with a real birth date not in the future.
	 */
	public static boolean isValidatedAllIdcard(String idcard) {
		if (TextUtils.isEmpty(idcard)) {
			return false;
		}
		String id = idcard.trim().toUpperCase(Locale.US);
		if (id.length() == 15) {
			return id.matches("\\d{15}") && parseBirthday(id) != null;
		}
		if (id.length() != 18 || !id.matches("\\d{17}[0-9X]")) {
			return false;
		}
		if (parseBirthday(id) == null) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES[sum % 11] == id.charAt(17);
	}

	private static String birthdayDigits(String id) {
		if (id == null) {
			return null;
		}
		id = id.trim();
		if (id.length() == 18) {
			return id.substring(6, 14);
		}
		if (id.length() == 15) {
			return "19" + id.substring(6, 12);
		}
		return null;
	}

	private static Date parseBirthday(String id) {
		String digits = birthdayDigits(id);
		if (digits == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		format.setLenient(false);
		try {
			Date date = format.parse(digits);
			return date.after(new Date()) ? null : date;
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The birthday as yyyy-MM-dd, or "" when the number has none.
	 */
	public static String userBirthday(String idcard) {
		Date date = parseBirthday(idcard);
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	/**
	 * Age in whole years today, as text; "" when the number has no birthday.
	 */
	public static String userAge(String idcard) {
		Date date = parseBirthday(idcard);
		if (date == null) {
			return "";
		}
		Calendar birth = Calendar.getInstance();
		birth.setTime(date);
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
				&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return String.valueOf(Math.max(age, 0));
	}

	/**
	 * "1" for a man, "2" for a woman (odd or even sequence digit); "" for a malformed number.
	 */
	public static String userGender(String idcard) {
		if (TextUtils.isEmpty(idcard)) {
			return "";
		}
		String id = idcard.trim();
		char c;
		if (id.length() == 18) {
			c = id.charAt(16);
		} else if (id.length() == 15) {
			c = id.charAt(14);
		} else {
			return "";
		}
		if (!Character.isDigit(c)) {
			return "";
		}
		return (c - '0') % 2 == 1 ? "1" : "2";
	}
}
