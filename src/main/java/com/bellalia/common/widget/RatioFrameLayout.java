/*
 * Frame layout that can force its height to a fixed multiple of its width and clip its children to
 * a rounded rectangle, optionally outlined by a stroke. The constructor reads ratio, radius and
 * border attributes. onSizeChanged rebuilds the clip and border paths for each new size.
 * dispatchDraw draws the children, then erases everything outside the clip path, then strokes the
 * border.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bellalia.common.R;

public class RatioFrameLayout extends FrameLayout {

    /**
     * Code-only constructor: the paints and xfermode stay unset and ratio and radius stay zero, so
     * nothing is clipped or outlined.
     */
    public RatioFrameLayout(Context context) {
        super(context);
    }

    private float mRatio;
    private float mRadius;

    private Xfermode mXfermode;
    private Paint mCutPaint;
    private Paint mBorderPaint;

    private int borderColor;
    private float borderWidth;

    private Path path = new Path();
    private Path borderPath = new Path();

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mCutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCutPaint.setColor(Color.RED);

        // DST_OUT removes already drawn pixels where this paint covers; the path is filled inversely,
        // so the area outside the rounded rect turns transparent; only the paint's alpha matters, not its red.
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mCutPaint.setXfermode(mXfermode);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // A zero or missing ratio leaves the parent's height spec unchanged.
        mRatio = a.getFloat(R.styleable.RatioFrameLayout_rf_ratio, 0);
        mRadius = a.getDimension(R.styleable.RatioFrameLayout_rf_clip_radius, 0);

        // Hardware layer gives an off-screen buffer, so DST_OUT clears only this view's pixels and
        // not the window behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //边框
        borderColor = a.getColor(R.styleable.RatioFrameLayout_rf_clip_border_color, 0);
        // Width defaults to 1 px when absent; a border colour of 0 disables the border entirely.
        borderWidth = a.getDimension(R.styleable.RatioFrameLayout_rf_clip_border_width, 1);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(borderWidth);
        mBorderPaint.setColor(borderColor);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of 300 px with ratio 0.5 gives an exact height of 150 px, while
        // the width spec is passed on as the parent gave it.
        super.onMeasure(widthMeasureSpec, mRatio > 0 ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        RectF r = new RectF();
        r.set(0, 0, w, h);
        path.addRoundRect(r, mRadius, mRadius, Path.Direction.CW);
        path.close();
        path.setFillType(Path.FillType.INVERSE_WINDING);

        if (borderColor == 0) {
            return;
        }
        borderPath.reset();
        RectF r1 = new RectF();
        // Inset by half the stroke width so the stroke, centred on the path, stays inside the
        // view: width 2 on a 100x100 view gives a rect from 1 to 99.
        r1.set(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        borderPath.addRoundRect(r1, mRadius, mRadius, Path.Direction.CW);
        borderPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no radius nothing is cut and no border is drawn, even when a border colour is set.
        if (mRadius == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        super.dispatchDraw(canvas);
        // Must follow the children's drawing so DST_OUT erases their pixels outside the rounded
        // rect.
        canvas.drawPath(path, mCutPaint);

        //边框
        if (borderColor == 0) {
            return;
        }
        canvas.drawPath(borderPath, mBorderPaint);
    }

    /**
     * requestLayout re-runs onMeasure with the new ratio; a changed height then reaches
     * onSizeChanged, which rebuilds both paths.
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
        requestLayout();
    }
}
