/*
 * Horizontal scroll view that tells its CheckReportActivity when it is the one being touched, and
 * then passes its scroll offsets to the activity instead of handling them itself.
 */
package com.bellalia.healthplanlibrary.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.bellalia.healthplanlibrary.doctor.activity.CheckReportActivity;

public class CHScrollView extends HorizontalScrollView {
    CheckReportActivity activity;

    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be a CheckReportActivity; any other context fails this cast.
        activity = (CheckReportActivity) context;
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (CheckReportActivity) context;
    }

    public CHScrollView(Context context) {
        super(context);
        activity = (CheckReportActivity) context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Marks this view before the normal touch handling runs, so the scroll changes this touch
        // causes are routed to the activity.
        activity.mTouchView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the view touched last forwards its offsets, and it skips super here; other
        // instances scroll normally.
        if (activity.mTouchView == this)
            activity.onScrollChanged(l, t, oldl, oldt);
        else
            super.onScrollChanged(l, t, oldl, oldt);
    }

}
