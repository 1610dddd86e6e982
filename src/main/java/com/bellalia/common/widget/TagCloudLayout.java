/*
 * Fills the FlowLayout parent with one child view per adapter item and rebuilds every child
 * whenever the adapter reports a change or an invalidation. setAdapter moves the data observer
 * from the old adapter to the new one and then draws. drawLayout is the only place where children
 * are created, and each child gets a click listener that carries its own index.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * A FlowLayout whose tags come from an adapter (rebuilt when its data changes); a tap on tag i
 * calls TagItemClickListener.itemClick(i).
 */
public class TagCloudLayout extends FlowLayout {
    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;
    /**
     * Both a change and an invalidation trigger a full rebuild, not a partial update.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public interface TagItemClickListener {
        void itemClick(int position);
    }

    public TagCloudLayout(Context context) {
        super(context);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the previous adapter so its later changes no longer rebuild this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Passing null removes every tag.
        drawLayout();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    private void drawLayout() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so every rebuild asks the adapter for fresh views.
            View view = mAdapter.getView(i, null, this);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setting it after the adapter still
                    // takes effect for existing tags.
                    if (mListener != null) {
                        mListener.itemClick(position);
                    }
                }
            });
            addView(view);
        }
    }
}
