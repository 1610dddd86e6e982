// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, not served here): an axis with its labels, range and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private float mGranularity = 1f;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLimitLinesBehindData = false;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mCustomAxisMin = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Null until set in this stub; the library substitutes a default formatter, never null.
     */
    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        // Read-only view here; the library returns its own list.
        return Collections.unmodifiableList(mLimitLines);
    }

    /** Fixes the bottom of the range; otherwise it follows the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Top of the range, worked out from the data when the chart gets it. */
    public float getAxisMaximum() {
        // Stays 0 here unless the field is assigned; nothing computes it from data.
        return mAxisMaximum;
    }

    /** The label for value: the formatter's text, or the number itself. */
    public String getFormattedLabel(float value) {
        // Takes the value here; the library's takes a label index.
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
