package com.bellalia.healthplanlibrary.patient.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.bellalia.healthplanlibrary.patient.activity.PatientCheckReportActivity;

/**
 * The patient check report's synchronised horizontal scroller. Must be inflated with a
 * PatientCheckReportActivity context: the touched one becomes the activity's mTouchView and
 * forwards its scroll to the activity, which mirrors it to the other rows.
 */
public class CHScrollView extends HorizontalScrollView {
    PatientCheckReportActivity activity;

    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (PatientCheckReportActivity) context;
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (PatientCheckReportActivity) context;
    }

    public CHScrollView(Context context) {
        super(context);
        activity = (PatientCheckReportActivity) context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        activity.mTouchView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (activity.mTouchView == this)
            activity.onScrollChanged(l, t, oldl, oldt);
        else
            super.onScrollChanged(l, t, oldl, oldt);
    }
}
