/*
 * Wraps one inflated row and looks up its child views by id. Each found view is cached in a
 * SparseArray, so findViewById runs once per id per holder. The set* helpers fetch a child through
 * getView, apply one change and return the holder so calls can be chained.
 */
package com.bellalia.common.adapter.quickutil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView holder that caches child views looked up by id.
 */
public class QuickRecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final Context mContext;

    public QuickRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public static QuickRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new QuickRecyclerHolder(context, itemView);
    }

    public Context getContext() {
        return mContext;
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // An id that is not found is not cached, so it is searched again on every call and
            // null is returned.
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        // Unchecked cast: the type the caller chooses is not verified here, so a mismatch fails
        // with ClassCastException where the caller assigns the result.
        return (T) view;
    }

    public QuickRecyclerHolder setText(int viewId, CharSequence text) {
        // If the id is not in this row, getView returns null and the next call throws
        // NullPointerException; the same holds for the other setters.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public QuickRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public QuickRecyclerHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they also give up their space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public QuickRecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
