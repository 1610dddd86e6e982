// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart, not served here): what the line chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    /**
     * The library's version takes an index, one colour per circle.
     */
    int getCircleColor();

    int getHighLightColor();

    boolean isDrawFilledEnabled();

    int getFillColor();

    Drawable getFillDrawable();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTextColor(int color);

    int getValueTextColor();

    void setValueFormatter(IValueFormatter formatter);

    IValueFormatter getValueFormatter();
}
