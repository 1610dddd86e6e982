/*
 * Holds mData, where a null list becomes an empty one both at construction and in update. addData
 * appends and clear empties in place, and both refresh the view. getView is left to subclasses.
 */
package com.bellalia.common.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mData; subclasses write getView (usually with ViewHolder.get).
 */
public abstract class CommonAdapterV2<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> mData;

    public CommonAdapterV2(Context context) {
        this(context, null);
    }

    public CommonAdapterV2(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 替换数据并刷新；null 表示清空
     */
    public void update(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addData(List<T> data) {
        // A null or empty input changes nothing and also skips the refresh.
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mData != null) {
            // Empties the list in place, so a list the caller passed through update is emptied for
            // the caller too.
            mData.clear();
        }
        notifyDataSetChanged();
    }
}
