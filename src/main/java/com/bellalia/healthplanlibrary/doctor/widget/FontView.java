/*
 * Draws one row of title strings, one per fixed-width cell, and sizes itself to fit exactly that
 * many cells.
 */
package com.bellalia.healthplanlibrary.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.healthplanlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class FontView extends View {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: 3 titles give a view 3 × 80dp wide and 42dp
        // high.
        setMeasuredDimension(mTitleTextList.size() * cellWidth, rowHeight);
    }

    public FontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, 0, 0, 0);
        // The dp sizes are converted to pixels once here and reused for every measure and draw.
        cellWidth = DisplayUtil.dip2px(context, 80);
        baselineY = DisplayUtil.dip2px(context, 25);
        rowHeight = DisplayUtil.dip2px(context, 42);
        textOffset = DisplayUtil.dip2px(context, 5);
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        mPaint.setColor(getContext().getResources().getColor(R.color.color_323232));
        mPaint.setAntiAlias(true);
    }

    public FontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontView(Context context) {
        this(context, null);
    }

    private Paint mPaint;
    private List<String> mTitleTextList = new ArrayList<String>();
    int cellWidth = 0;
    int baselineY = 0;
    int rowHeight = 0;
    int textOffset = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mTitleTextList.size(); i++) {
            // A null title leaves its cell blank.
            if (mTitleTextList.get(i) != null) {
                // x is the cell centre minus textOffset, so the text starts 5dp left of centre.
                // With cellWidth 80 and textOffset 5 pixels, cell 0 starts at 35 and cell 1 at
                // 115.
                canvas.drawText(mTitleTextList.get(i), cellWidth * (i + 1) - (cellWidth / 2 + textOffset), baselineY, mPaint);
            }
        }
    }

    public void setTextList(List<String> title_list) {
        // Keeps the caller's list object itself, and only a redraw is requested here.
        mTitleTextList = title_list;
        invalidate();
    }
}
