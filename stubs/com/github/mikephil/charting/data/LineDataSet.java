// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, not served here): entries of one line and how to draw it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;
    private boolean mDrawValues = true;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;
    private IValueFormatter mValueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<Entry>();
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Stored as given; the library clamps the width and converts it to pixels.
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // Stored as given; the library ignores radii under 1 and converts to pixels.
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** In sp. */
    @Override
    public void setValueTextSize(float size) {
        // Not converted to pixels here, unlike the library.
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        // Null is stored here; the library ignores a null formatter.
        mValueFormatter = formatter;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Null until set; the library falls back to a default formatter.
        return mValueFormatter;
    }
}
