/*
 * Wheel adapter that takes item text from a generic array. CharSequence items are returned as they
 * are, and any other item is returned through toString.
 */
package com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	// items
	private T items[];

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param items
	 *            the items
	 */
	public ArrayWheelAdapter(Context context, T items[]) {
		super(context);

		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Out-of-range indexes, for example -1 or length, return null instead of throwing.
		if (index >= 0 && index < items.length) {
			T item = items[index];
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
	
	public ArrayWheelAdapter(Context context) {
		super(context);
	}

}
