package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base of the file screens' list adapters: keeps the context and an inflater.
 */
public abstract class FilesBaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;

    public FilesBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Drops the shown rows: the views holding them are invalidated. Subclasses that keep their own
     * rows override this to clear them as well.
     */
    public void removeAll() {
        notifyDataSetInvalidated();
    }
}
