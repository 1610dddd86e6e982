/*
 * Every row uses the single layout mItemLayoutId. getView gets a ViewHolder, reused from the
 * convert view when its tag holds one for the same layout, and then calls bind with the row's
 * item. The setters keep the caller's list without copying and refresh the view.
 */
package com.bellalia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout and lets subclasses bind each item through a
 * ViewHolder.
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and addData can use mDatas directly.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Appends the items after the current ones and refreshes the view.
     */
    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // The view refreshes even when nothing was appended.
        notifyDataSetChanged();
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its cached child lookups, so bind only sets values.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        bind(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void bind(ViewHolder holder, T data);
}
