/*
 * Supplies a wheel's item texts from a string array kept by reference, so later changes to the
 * array show through. A null array reports zero items.
 */
package com.bellalia.common.widget.wheel.adapter;

import android.content.Context;

/**
 * Text wheel adapter
 */
public class TextWheelAdapter extends AbstractWheelTextAdapter {
    
    // Text items
    private String data[];

    /**
     * Constructor
     * 
     * @param context 上下文
     * @param items 数据
     */
    public TextWheelAdapter(Context context, String[] items) {
        super(context);
        
        this.data = items;
    }

    @Override
    public CharSequence getItemText(int position) {
        // A null or empty array yields null. A position outside the array throws.
        if (data != null && data.length > 0) {
            return data[position];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        if (data != null) {
            return data.length;
        }
        return 0;
    }
}
