// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart, not served here): settings every chart shares.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart, whose Chart is a generic ViewGroup typed by its chart data, this stub is
 * a plain View with no type parameter.
 */
public abstract class Chart extends View {

    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }
}
