package com.bellalia.edc.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List adapter over a list of T with one row layout. A subclass gives a ViewHolder (its views are
 * bound by Butter Knife from the row) and fills it for a position. The list can be replaced,
 * appended to and cleared; the caller calls notifyDataSetChanged afterwards unless a method says
 * otherwise. One row can be marked as selected.
 */
public abstract class BaseCustomAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/** The same context as mContext; subclasses use either name. */
	protected Context context;
	/** The context when it is an Activity, otherwise null. */
	protected Activity mActivity;
	protected int mLayoutId;
	protected List<T> mItems = new ArrayList<T>();
	private int selectedPosition = -1;

	public BaseCustomAdapter(Context context, int layoutId) {
		this.mContext = context;
		this.context = context;
		this.mActivity = context instanceof Activity ? (Activity) context : null;
		this.mLayoutId = layoutId;
	}

	public BaseCustomAdapter(Context context, int layoutId, T[] items) {
		this(context, layoutId);
		if (items != null) {
			mItems.addAll(Arrays.asList(items));
		}
	}

	public BaseCustomAdapter(Context context, int layoutId, List<T> items) {
		this(context, layoutId);
		if (items != null) {
			mItems.addAll(items);
		}
	}

	/** A new, unbound holder for one row. */
	protected abstract BaseViewHolder getViewHolder();

	/** Shows the item at position in the holder's views. */
	protected abstract void fillValues(BaseViewHolder holder, int position);

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
			holder = getViewHolder();
			ButterKnife.bind(holder, convertView);
			holder.itemView = convertView;
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		fillValues(holder, position);
		return convertView;
	}

	/** The live list; changes made through it show in the next redraw. */
	public List<T> getItems() {
		return mItems;
	}

	/** Replaces the list and redraws. A null list empties it. */
	public void setItems(List<T> items) {
		mItems.clear();
		if (items != null) {
			mItems.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void addItem(T item) {
		mItems.add(item);
	}

	public void addItems(List<T> items) {
		if (items != null) {
			mItems.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void remove(T item) {
		mItems.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/** Marks one row as selected (a position past the end selects none) and redraws. */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	/** Holds the views of one row; subclasses declare the fields Butter Knife binds. */
	public static class BaseViewHolder {
		public View itemView;
	}
}
