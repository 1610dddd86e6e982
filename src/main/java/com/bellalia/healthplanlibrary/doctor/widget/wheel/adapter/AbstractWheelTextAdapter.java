/*
 * Builds wheel rows from text. getItem makes a view when none is given, finds its TextView and
 * puts getItemText(index) in it, and returns null for indices outside the row count. getEmptyItem
 * makes the blank rows that a non-cyclic wheel shows past its ends. A resource id decides which
 * view is made: TEXT_VIEW_ITEM_RESOURCE creates a TextView in code, NO_RESOURCE gives null, and
 * any other value is inflated as a layout. The adapter also keeps the DataSetObservers that wheels
 * register, and subclasses call the notify methods after changing their data.
 */
package com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Base for wheel adapters whose rows are text. Each row is a TextView (or a layout holding one),
 * styled by configureTextView; subclasses give the count and getItemText.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	/** Row made in code as a plain TextView. */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
	/** No resource: no row view. */
	protected static final int NO_RESOURCE = 0;

	public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
	public static final int LABEL_COLOR = 0xFF700070;
	/**
	 * Used as the TextView's default sp size.
	 */
	public static final int DEFAULT_TEXT_SIZE = 24;

	private int textColor = DEFAULT_TEXT_COLOR;
	private int textSize = DEFAULT_TEXT_SIZE;

	protected Context context;
	protected LayoutInflater inflater;

	/**
	 * Row layout, TEXT_VIEW_ITEM_RESOURCE, or NO_RESOURCE. NO_RESOURCE makes getItem return null.
	 */
	protected int itemResourceId;
	/**
	 * Id of the TextView inside the row layout. NO_RESOURCE means the row view is itself the
	 * TextView.
	 */
	protected int itemTextResourceId;
	/**
	 * Never set by a constructor, so it stays NO_RESOURCE and getEmptyItem returns null until a
	 * setter is called.
	 */
	protected int emptyItemResourceId;

	/**
	 * Created on the first registration, so the notify methods do nothing before any wheel
	 * registers.
	 */
	private List<DataSetObserver> datasetObservers;

	protected AbstractWheelTextAdapter(Context context) {
		this(context, TEXT_VIEW_ITEM_RESOURCE);
	}

	protected AbstractWheelTextAdapter(Context context, int itemResource) {
		this(context, itemResource, NO_RESOURCE);
	}

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		itemResourceId = itemResource;
		itemTextResourceId = itemTextResource;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The text of the row at index.
	 */
	protected abstract CharSequence getItemText(int index);

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTextSize() {
		return textSize;
	}

	/**
	 * Text size in sp.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getItemResource() {
		return itemResourceId;
	}

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public int getItemTextResource() {
		return itemTextResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public int getEmptyItemResource() {
		return emptyItemResourceId;
	}

	public void setEmptyItemResource(int emptyItemResourceId) {
		this.emptyItemResourceId = emptyItemResourceId;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Outside the row range the result is null.
		if (index >= 0 && index < getItemsCount()) {
			if (convertView == null) {
				convertView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(convertView, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				// A null text is shown as an empty row.
				if (text == null) {
					text = "";
				}
				textView.setText(text);
				// Only rows made in code get this styling. Inflated layouts keep their own.
				if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
			return convertView;
		}
		return null;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getView(emptyItemResourceId, parent);
		}
		// The instanceof check skips styling when the empty view is null.
		if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
			configureTextView((TextView) convertView);
		}
		return convertView;
	}

	/**
	 * Styles a row made in code: colour, centred, size, bold sans serif, one line.
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
	}

	private TextView getTextView(View view, int textResource) {
		TextView text = null;
		try {
			// With no text id the row must itself be a TextView, or the result is null. With an
			// id, the lookup's result is cast, and a view of another type raises
			// IllegalStateException.
			if (textResource == NO_RESOURCE && view instanceof TextView) {
				text = (TextView) view;
			} else if (textResource != NO_RESOURCE) {
				text = (TextView) view.findViewById(textResource);
			}
		} catch (ClassCastException e) {
			throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
		}
		return text;
	}

	private View getView(int resource, ViewGroup parent) {
		switch (resource) {
			case NO_RESOURCE:
				return null;
			case TEXT_VIEW_ITEM_RESOURCE:
				// Made with the adapter's context and without layout params. The caller's parent
				// supplies those when it adds the view.
				return new TextView(context);
			default:
				// Inflated without attaching, so the wheel's layout can add it itself.
				return inflater.inflate(resource, parent, false);
		}
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (datasetObservers == null) {
			datasetObservers = new LinkedList<DataSetObserver>();
		}
		datasetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (datasetObservers != null) {
			datasetObservers.remove(observer);
		}
	}

	/**
	 * Tells the wheels showing this adapter that the rows changed.
	 */
	protected void notifyDataChangedEvent() {
		if (datasetObservers != null) {
			// Each registered wheel rebuilds its rows without resetting its scroll offset.
			for (DataSetObserver observer : datasetObservers) {
				observer.onChanged();
			}
		}
	}

	/**
	 * Tells the wheels showing this adapter that the rows are no longer valid.
	 */
	protected void notifyDataInvalidatedEvent() {
		if (datasetObservers != null) {
			for (DataSetObserver observer : datasetObservers) {
				// Each registered wheel resets its offset and asks for a new measure, as well as
				// rebuilding its rows.
				observer.onInvalidated();
			}
		}
	}
}
