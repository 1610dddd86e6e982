package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;

import java.util.List;

/**
 * The list adapter of the drug screens; it is the community's list adapter (one list of items,
 * dataSet, with helpers to fill, extend and empty it).
 */
public abstract class BaseAdapter<T> extends com.bellalia.community.adapter.BaseAdapter<T> {

    public BaseAdapter(Context context) {
        super(context);
    }

    public BaseAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
