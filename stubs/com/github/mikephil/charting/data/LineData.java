// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served here): the data sets of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The value settings made here are passed on to every set. */
public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        // No min/max calculation here, unlike the library's constructor.
        mDataSets = dataSets != null ? dataSets : new ArrayList<ILineDataSet>();
    }

    public List<ILineDataSet> getDataSets() {
        // Read-only view here; the library returns its list itself.
        return Collections.unmodifiableList(mDataSets);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (ILineDataSet set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }
}
