/*
 * Clips the image to the largest circle centred in the view, then strokes a ring on the same
 * circle after the clip is removed. Ring colour and width can be changed at any time and each
 * change triggers a redraw.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A circular image with a ring around it (white, 1 dp by default), used for stacked avatars.
 */
public class CircleBorderImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;

    public CircleBorderImageView(Context context) {
        this(context, null);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One dp rounded to whole pixels: density 2.75 gives (int) 3.25 = 3.
        borderWidth = (int) (getResources().getDisplayMetrics().density + 0.5f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side, so a non-square view gets a centred circle.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // Inset by half the stroke so the whole ring lies inside the clipped circle; a width
            // of 0 draws no ring.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
