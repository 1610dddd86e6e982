package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one list of items (dataSet). Subclasses write getView with mInflater; the
 * helpers below replace, extend and empty the list.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> dataSet = new ArrayList<T>();

	public BaseAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return mContext;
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
	 * Keeps the given list itself (null becomes an empty list) and refreshes the view.
	 */
	public void setDataSet(List<T> data) {
		dataSet = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}

	/**
	 * Appends the items after the current ones and refreshes the view.
	 */
	public void addData(List<T> data) {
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
}
