package com.bellalia.community.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one list of items (dataSet). Subclasses write getView; the helpers below fill,
 * extend and empty the list.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	protected Context mContext;
	protected List<T> dataSet = new ArrayList<T>();

	public BaseAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Keeps the given list itself (not a copy), so changes made to it by the caller show after
	 * notifyDataSetChanged.
	 */
	public BaseAdapter(Context context, List<T> data) {
		this(context);
		if (data != null) {
			dataSet = data;
		}
	}

	@Override
	public int getCount() {
		return dataSet == null ? 0 : dataSet.size();
	}

	@Override
	public T getItem(int position) {
		if (dataSet == null || position < 0 || position >= dataSet.size()) {
			return null;
		}
		return dataSet.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getDataSet() {
		return dataSet;
	}

	/**
	 * Replaces the list without notifying; callers call notifyDataSetChanged.
	 */
	public void setDataSet(List<T> data) {
		dataSet = data == null ? new ArrayList<T>() : data;
	}

	/**
	 * Replaces the list and refreshes the view.
	 */
	public void resetData(List<T> data) {
		setDataSet(data);
		notifyDataSetChanged();
	}

	/**
	 * Appends the items after the current ones and refreshes the view.
	 */
	public void addData(java.util.Collection<T> data) {
		if (data == null || data.isEmpty()) {
			return;
		}
		if (dataSet == null) {
			dataSet = new ArrayList<T>();
		}
		if (data != dataSet) {
			dataSet.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void addData(T item) {
		if (item == null) {
			return;
		}
		dataSet.add(item);
		notifyDataSetChanged();
	}

	/**
	 * Empties the adapter. A new list is used, so a list handed in earlier is left unchanged.
	 */
	public void removeAll() {
		dataSet = new ArrayList<T>();
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	protected <V extends View> V getViewById(View parent, int id) {
		return (V) parent.findViewById(id);
	}
}
