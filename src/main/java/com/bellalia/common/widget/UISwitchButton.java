/*
 * A switch drawn entirely in onDraw: the constructor clears the CheckBox's box, background and
 * text, onMeasure asks for 50×30 dp, and onDraw paints the track and thumb from isChecked and
 * isEnabled. The class keeps its own reference to the checked-change listener. This lets
 * setChecked(checked, false) detach the listener for one change and then reattach it.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch drawn as a rounded track with a round thumb (green when on). It is a
 * CheckBox, so setChecked / isChecked / OnCheckedChangeListener work as usual; a tap toggles it.
 */
public class UISwitchButton extends CheckBox {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private static final int COLOR_ON = Color.parseColor("#24BC92");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    /**
     * Kept so that setChecked(…, false) can put the same listener back after removing it.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Removes the default box and background so that only what onDraw paints is visible.
        setButtonDrawable(null);
        setBackground(null);
        setClickable(true);
        setText(null);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets the state; with notify false the checked-change listener is not called (for setting the
     * state from data rather than from the user).
     */
    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked);
            return;
        }
        // Detach, set, reattach: the state changes without a callback, and later user toggles
        // still notify.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the wanted size unless the spec is EXACTLY, or AT_MOST with a smaller
        // limit. At density 2 the switch asks for 100×60 px.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The track height is capped at width / 1.7 and centred vertically. For 100×60 px, min(60,
        // 58.8) = 58.8, so top = 0.6.
        float trackH = Math.min(h, w / 1.7f);
        float top = (h - trackH) / 2f;
        track.set(0, top, w, top + trackH);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        // Only the track is dimmed when disabled: setColor(Color.WHITE) below resets the alpha to
        // 255, so the thumb stays opaque.
        if (!isEnabled()) {
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(track, trackH / 2f, trackH / 2f, paint);
        // The thumb radius is 2 dp less than half the track height, leaving a margin inside the
        // track.
        float r = trackH / 2f - 2 * getResources().getDisplayMetrics().density;
        // When checked, the thumb centre sits half a track height from the right end; otherwise it
        // sits the same distance from the left end.
        float cx = isChecked() ? w - trackH / 2f : trackH / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2f, r, paint);
    }
}
