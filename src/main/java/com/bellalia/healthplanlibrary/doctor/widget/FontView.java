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

/**
 * Draws a row of titles, each in a fixed 80dp cell.
 */
public class FontView extends View {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. The width is one 80dp cell per title and the height is a
        // fixed 42dp; three titles give 240dp by 42dp.
        setMeasuredDimension(mTitleTextList.size() * size, size_2);
    }

    public FontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, 0, 0, 0);
        size = DisplayUtil.dip2px(context, 80);
        size_1 = DisplayUtil.dip2px(context, 25);
        size_2 = DisplayUtil.dip2px(context, 42);
        size_3 = DisplayUtil.dip2px(context, 5);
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
    int size = 0;
    int size_1 = 0;
    int size_2 = 0;
    int size_3 = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mTitleTextList.size(); i++) {
            if (mTitleTextList.get(i) != null) {
                // Text starts 5dp left of the cell centre, on a baseline 25dp down. For i = 0 that
                // is 80 - (40 + 5) = 35dp.
                canvas.drawText(mTitleTextList.get(i), size * (i + 1) - (size / 2 + size_3), size_1, mPaint);
            }
        }
    }

    public void setTextList(List<String> title_list) {
        // The list is kept by reference, and a null list makes onMeasure and onDraw throw.
        // invalidate only redraws, so a new list size changes the width only after another layout
        // pass.
        mTitleTextList = title_list;
        invalidate();
    }
}
