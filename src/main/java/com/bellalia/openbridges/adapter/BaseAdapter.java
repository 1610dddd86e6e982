package com.bellalia.openbridges.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * List adapter of the pay module: the common list adapter (dataSet, addData, getDataSet,
 * getViewById) plus an inflater for the rows.
 */
public abstract class BaseAdapter<T> extends com.bellalia.common.adapter.BaseAdapter<T> {
    protected LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, List<T> data) {
        super(context, data);
        mInflater = LayoutInflater.from(context);
    }
}
