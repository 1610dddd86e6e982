/*
 * Holds the group list in mList, where null becomes an empty list both at construction and in
 * update. Subclasses supply the children and the row views. getList and getData return the same
 * list. Ids are positions and are reported as unstable.
 */
package com.bellalia.common.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list adapter over a list of groups; subclasses give children and the row views.
 */
public abstract class CommonExpandAdapter<T> extends BaseExpandableListAdapter {
    protected Context mContext;
    protected List<T> mList;

    public CommonExpandAdapter(Context context) {
        this(context, null);
    }

    public CommonExpandAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list == null ? new ArrayList<T>() : list;
    }

    /**
     * 替换分组数据并刷新；null 表示清空
     */
    public void update(List<T> list) {
        // The caller's list is kept without copying, so later changes to it show after the next
        // refresh.
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported as not selectable.
        return false;
    }
}
