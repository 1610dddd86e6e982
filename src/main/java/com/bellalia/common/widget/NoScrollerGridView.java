/*
 * Makes the grid report the full height of all its rows. It measures with an AT_MOST height bound
 * large enough never to cut rows off, so an enclosing scroll view does all the scrolling.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, for use inside a ScrollView.
 */
public class NoScrollerGridView extends GridView {

    public NoScrollerGridView(Context context) {
        super(context);
    }

    public NoScrollerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits
        // hold the mode. AT_MOST with it lets the grid size itself to its rows, and the width spec
        // passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
