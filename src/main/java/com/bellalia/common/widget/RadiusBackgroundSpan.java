/*
 * Draws a span's text over a filled rounded rectangle in its own colour, widening the span by one
 * radius on each side. getSize stores the padded width in mSize, and draw reuses it, so draw
 * depends on getSize having run first for the same text.
 */
package com.bellalia.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

/**
 * 圆角背景
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private int mColor;
    private int mSize;
    private int mRadius;

    public RadiusBackgroundSpan(int color, int radius){
        mColor = color;
        mRadius=radius;
    }


    //获取主Spannable的size
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,Paint.FontMetricsInt fm) {

        // Example: text measuring 40 px with radius 6 gives a width of 52, and draw places the
        // text at x+6.
        mSize = (int) (paint.measureText(text, start, end)+2*mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // 画圆角矩形
        int oldColor = paint.getColor();
        paint.setColor(mColor);

        paint.setAntiAlias(true);
        Log.i("pyt",y+"");
        // The box runs from baseline plus ascent to baseline plus descent, so it covers this
        // paint's glyph height, not the whole line.
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());

        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        // 画字体
        paint.setColor(oldColor);
        canvas.drawText(text,
                start, end, x+mRadius,
                y, paint);
    }
}
