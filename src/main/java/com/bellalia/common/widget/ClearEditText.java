/*
 * Draws the clear icon itself in onDraw instead of using a compound drawable, and makes room for
 * it by widening the right padding while it is shown. Focus and text changes both feed
 * setClearIconVisible: the view listens to its own focus and text, keeps the focus state in
 * hasFocus, and forwards focus changes to a listener set from outside. A touch release inside the
 * right padding strip clears the text.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText with a clear button (a round "×") at its right end, shown while it has focus and
 * text; tapping it empties the field.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconSize;
    private boolean hasFocus;
    private boolean clearVisible;
    /**
     * Listener given through setOnFocusChangeListener; the focus listener actually registered is
     * this view.
     */
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        iconSize = (int) (18 * density);
        circlePaint.setColor(Color.parseColor("#CCCCCC"));
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(1.5f * density);
        // Registers this view through the superclass, since the overridden setter below only
        // stores the caller's listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        outerFocusListener = l;
    }

    public void setClearIconVisible(boolean visible) {
        if (clearVisible != visible) {
            clearVisible = visible;
            // Adds or removes iconSize from the right padding only on a real change, so repeated
            // calls cannot stack padding; removing never goes below 0.
            setPadding(getPaddingLeft(), getPaddingTop(),
                    visible ? getPaddingRight() + iconSize : Math.max(0, getPaddingRight() - iconSize), getPaddingBottom());
            invalidate();
        }
    }

    private boolean hitClear(MotionEvent event) {
        // Hit area is the right padding strip plus 4 px to its left, e.g. width 600 and right
        // padding 70 accept x between 526 and 600.
        return clearVisible && event.getX() > getWidth() - getPaddingRight() - 4
                && event.getX() < getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && hitClear(event)) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clearVisible) {
            float r = iconSize / 2f;
            // Scroll offsets keep the icon fixed while the text scrolls. The centre sits a quarter
            // icon right of the padding edge: iconSize 54 gives r 27 and a centre 13.5 px past the
            // text area.
            float cx = getScrollX() + getWidth() - getPaddingRight() + r - iconSize / 4f;
            float cy = getScrollY() + getHeight() / 2f;
            canvas.drawCircle(cx, cy, r * 0.8f, circlePaint);
            float d = r * 0.35f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Shows the icon only when focused with text, so losing focus hides it.
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text changes while unfocused, such as setText from code, leave the icon as it is.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
