/*
 * Maps row index i to the number minValue + i, so there are maxValue - minValue + 1 rows. For
 * example, 1..12 gives 12 rows, and row 0 shows 1. With a format string, each value goes through
 * String.format, which uses the default locale; otherwise Integer.toString is used.
 */
package com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter;

import android.content.Context;

/**
 * Rows for the whole numbers minValue..maxValue, optionally formatted (e.g. "%02d").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	/**
	 * With the default minimum of 0, the default range 0..9 gives ten rows.
	 */
	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(Context context) {
		this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index outside the rows gives null.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}
}
