/*
 * Builds wheel items through the base adapter, then sizes each item's text by whether it is at
 * currentIndex. Callers move currentIndex with setCurrentIndex.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.common.widget.wheel.adapter.AbstractWheelTextAdapter;

/**
 * Wheel text adapter whose current item is drawn large (maxsize sp) and the others small
 * (minsize sp).
 */
public abstract class AbstractWheelTextAdapter1 extends AbstractWheelTextAdapter {

    protected int currentIndex;
    protected int maxsize;
    protected int minsize;

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource, int currentItem,
                                        int maxsize, int minsize) {
        super(context, itemResource, itemTextResource);
        this.currentIndex = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * Only stores the index; items already shown keep their size until getItem is called for them
     * again.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Size is set on every call, since a reused convertView keeps whatever size it had before.
        View view = super.getItem(index, convertView, parent);
        if (view != null) {
            // Without a text resource id, the item itself must be a TextView, or no size is set.
            TextView textView = itemTextResourceId != NO_RESOURCE
                    ? (TextView) view.findViewById(itemTextResourceId)
                    : (view instanceof TextView ? (TextView) view : null);
            if (textView != null) {
                // With currentIndex 3, maxsize 18 and minsize 14, item 3 gets 18 sp and every
                // other item gets 14 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxsize : minsize);
            }
        }
        return view;
    }
}
