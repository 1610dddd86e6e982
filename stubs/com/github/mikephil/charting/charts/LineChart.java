// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served here): a plain View that draws LineData as lines over x and y axes.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The x range shown is at most setVisibleXRangeMaximum wide and starts at moveViewToX; dragging
 * (when enabled) moves it. The left axis runs from its minimum (or the data's) to the data's
 * maximum plus a tenth. A tap highlights the nearest entry, draws the marker and calls the
 * OnChartValueSelectedListener.
 */
public class LineChart extends Chart {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private LineData mData;
    private Highlight mHighlight;

    /**
     * The grid background is drawn by default here, while MPAndroidChart leaves it off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders = false;
    private boolean mDragEnabled = true;

    private float mXMin, mXMax;
    private float mVisibleXRange = Float.MAX_VALUE;
    private float mViewXStart;
    private float mPhase = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mTouchSlop;
    private float mDownX, mLastX;
    private boolean mDragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The stand-in does not zoom, so there is no x scaling to turn on or off. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** See setScaleXEnabled. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** See setScaleXEnabled. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The y range is always worked out from the data, so this is the stand-in's only mode. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Takes the data and works out the x range and the left axis range. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        calcMinMax();
        mViewXStart = mXMin;
        invalidate();
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        mXMin = xMin;
        mXMax = xMax;
        // Without a custom minimum, the axis here starts exactly at the lowest y value, while
        // MPAndroidChart leaves a default tenth of the range as space below the data.
        float bottom = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin;
        float range = Math.abs(yMax - bottom);
        if (range == 0f) {
            range = Math.abs(yMax) > 0 ? Math.abs(yMax) : 1f;
        }
        mAxisLeft.mAxisMinimum = bottom;
        mAxisLeft.mAxisMaximum = yMax + range * 0.1f;
        // The right axis copies the left range; MPAndroidChart works out each axis from the sets
        // bound to it by their axis dependency.
        mAxisRight.mAxisMinimum = mAxisLeft.mAxisMinimum;
        mAxisRight.mAxisMaximum = mAxisLeft.mAxisMaximum;
        mXAxis.mAxisMinimum = xMin;
        mXAxis.mAxisMaximum = xMax;
    }

    /** Shows the whole x range again from its start. */
    public void fitScreen() {
        mViewXStart = mXMin;
        invalidate();
    }

    /** Reveals the lines from left to right over the longer of the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // Only an x-style reveal happens here, while MPAndroidChart's animateXY also scales the y
        // values up from zero over the y duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRange = maxXRange > 0 ? maxXRange : Float.MAX_VALUE;
        clampViewStart();
        invalidate();
    }

    /** Scrolls so the visible range starts at xValue (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mViewXStart = xValue;
        clampViewStart();
        invalidate();
    }

    private float visibleWidth() {
        return Math.min(mVisibleXRange, Math.max(mXMax - mXMin, 0f));
    }

    private void clampViewStart() {
        float maxStart = mXMax - visibleWidth();
        mViewXStart = Math.max(mXMin, Math.min(mViewXStart, maxStart));
    }

    /** Highlights the entry at h.getX() in set h.getDataSetIndex(); null clears it. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : entryFor(h);
        mHighlight = entry == null ? null : h;
        if (callListener && mSelectionListener != null) {
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    private Entry entryFor(Highlight h) {
        // Only an entry whose x equals h.getX() exactly is found here, while MPAndroidChart looks
        // up the entry closest to that x in the set.
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private RectF contentRect() {
        mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        float left = getPaddingLeft() + dp(8);
        if (mAxisLeft.isEnabled()) {
            float widest = 0;
            for (float v : yLabelValues()) {
                widest = Math.max(widest, mTextPaint.measureText(mAxisLeft.getFormattedLabel(v)));
            }
            left += widest + dp(6);
        }
        float right = getWidth() - getPaddingRight() - dp(12);
        float top = getPaddingTop() + dp(12);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
            bottom -= mTextPaint.getTextSize() + dp(8);
        }
        mViewPortHandler.setContentRect(left, top, right, bottom);
        return mViewPortHandler.getContentRect();
    }

    private float[] yLabelValues() {
        float min = mAxisLeft.mAxisMinimum, max = mAxisLeft.mAxisMaximum;
        float step = Math.max(mAxisLeft.getGranularity(), niceStep((max - min) / 5f));
        int count = (int) Math.floor((max - min) / step) + 1;
        count = Math.max(1, Math.min(count, 12));
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    private float toPixelX(float x, RectF c) {
        float width = visibleWidth();
        if (width <= 0f) {
            return c.centerX();
        }
        return c.left + (x - mViewXStart) / width * c.width();
    }

    private float toPixelY(float y, RectF c) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        if (range <= 0f) {
            return c.bottom;
        }
        return c.bottom - (y - mAxisLeft.mAxisMinimum) / range * c.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setTextSize(sp(12));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF c = contentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mPaint);
        }
        // Only the left axis is drawn here. MPAndroidChart also draws the right axis when it is
        // enabled, which it is by default, and it draws the legend, which this stub never draws.
        drawYAxis(canvas, c);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, c);
        }
        drawXAxis(canvas, c);

        int save = canvas.save();
        canvas.clipRect(c.left - dp(6), c.top - dp(20), c.right + dp(6), c.bottom + dp(1));
        int setIndex = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, c, set, setIndex++);
        }
        canvas.restoreToCount(save);

        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, c);
        }
        drawHighlight(canvas, c);
        if (mDescription.isEnabled() && mDescription.getText().length() > 0) {
            mTextPaint.setTextSize(sp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), c.right, c.bottom - dp(4), mTextPaint);
        }
    }

    private void drawYAxis(Canvas canvas, RectF c) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        for (float v : yLabelValues()) {
            float y = toPixelY(v, c);
            canvas.drawText(mAxisLeft.getFormattedLabel(v), c.left - dp(6), y + mTextPaint.getTextSize() / 3, mTextPaint);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        float step = Math.max(mXAxis.getGranularity(), niceStep(visibleWidth() / 6f));
        float first = (float) (Math.ceil(mViewXStart / step) * step);
        float end = mViewXStart + visibleWidth();
        for (float x = first; x <= end + 0.0001f; x += step) {
            float px = toPixelX(x, c);
            String label = mXAxis.getFormattedLabel(x);
            if (label != null) {
                // Labels always go below the content here, while MPAndroidChart's XAxis sits at
                // the top by default.
                canvas.drawText(label, px, c.bottom + mTextPaint.getTextSize() + dp(4), mTextPaint);
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            if (!line.isEnabled() || line.getLimit() > mAxisLeft.mAxisMaximum || line.getLimit() < mAxisLeft.mAxisMinimum) {
                continue;
            }
            float y = toPixelY(line.getLimit(), c);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(Math.max(1f, dp(line.getLineWidth())));
            canvas.drawLine(c.left, y, c.right, y, mPaint);
            if (line.getLabel() != null && line.getLabel().length() > 0) {
                mTextPaint.setTextSize(sp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                boolean left = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                mTextPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), left ? c.left + dp(4) : c.right - dp(4),
                        top ? y - dp(3) : y + mTextPaint.getTextSize(), mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RectF c, ILineDataSet set, int setIndex) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        int shown = Math.max(1, (int) Math.ceil(count * mPhase));
        mPath.reset();
        // Points are always joined by straight segments, whereas MPAndroidChart also offers cubic
        // and stepped line modes for a set.
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX(), c), py = toPixelY(e.getY(), c);
            if (i == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path fill = new Path(mPath);
            Entry last = set.getEntryForIndex(shown - 1);
            Entry first = set.getEntryForIndex(0);
            fill.lineTo(toPixelX(last.getX(), c), c.bottom);
            fill.lineTo(toPixelX(first.getX(), c), c.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(sp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = set.getValueFormatter();
        // Circles are drawn for every shown entry, while MPAndroidChart draws them only when the
        // set's circle drawing is enabled, and it sizes the hole from the set's hole radius.
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX(), c), py = toPixelY(e.getY(), c);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
            if (set.isDrawValuesEnabled()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                        : String.valueOf(e.getY());
                if (text != null) {
                    canvas.drawText(text, px, py - dp(set.getCircleRadius()) - dp(4), mTextPaint);
                }
            }
        }
    }

    private void drawHighlight(Canvas canvas, RectF c) {
        if (mHighlight == null) {
            return;
        }
        Entry entry = entryFor(mHighlight);
        if (entry == null || entry.getX() < mViewXStart || entry.getX() > mViewXStart + visibleWidth()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float px = toPixelX(entry.getX(), c), py = toPixelY(entry.getY(), c);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(set.getHighLightColor());
        // Only a vertical highlight line is drawn, while MPAndroidChart's line sets draw a
        // horizontal one as well by default.
        canvas.drawLine(px, c.top, px, c.bottom, mPaint);
        if (mMarker != null) {
            mMarker.refreshContent(entry, mHighlight);
            mMarker.draw(canvas, px, py);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Double taps and flings do nothing here, while MPAndroidChart zooms in on a double tap by
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && !mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    RectF c = mViewPortHandler.getContentRect();
                    if (c.width() > 0) {
                        mViewXStart -= (event.getX() - mLastX) / c.width() * visibleWidth();
                        clampViewStart();
                        invalidate();
                    }
                    mLastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!mDragging) {
                    selectNearest(event.getX());
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry nearest to the tapped x (within 40 dp), or clears the highlight. */
    private void selectNearest(float touchX) {
        RectF c = mViewPortHandler.getContentRect();
        Highlight best = null;
        // The 40 dp limit is fixed here, while MPAndroidChart's default maximum highlight distance
        // is 500 dp.
        float bestDistance = dp(40);
        int setIndex = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(toPixelX(e.getX(), c) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), setIndex, -1);
                }
            }
            setIndex++;
        }
        // A tap on the entry that is already highlighted highlights it again here, while
        // MPAndroidChart clears the highlight on that second tap.
        highlightValue(best, true);
    }
}
