// Stand-in for com.github.mikephil.charting.components.MarkerView (MPAndroidChart, not served here): a layout drawn above the highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Inflates layoutResource; subclasses fill it in refreshContent (calling super last, which
 * measures it). It is drawn centred above the point and kept inside the chart.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private Chart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(Chart chart) {
        mChart = chart;
    }

    public Chart getChartView() {
        return mChart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight() - 8;
        if (mChart != null) {
            left = Math.max(0, Math.min(left, mChart.getWidth() - getWidth()));
        }
        if (top < 0) {
            top = posY + 8;
        }
        int saveId = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
