/*
 * Wraps both of ViewPager's touch entry points in a try/catch for IllegalArgumentException. On
 * that exception it prints the stack trace and reports the event as not handled.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that swallows the IllegalArgumentException ("pointerIndex out of range") that
 * multi-touch on zoomable pages can raise.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Only IllegalArgumentException is caught; every other exception still propagates.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false here means the pager does not intercept, so the event continues to
            // its children.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
