/*
 * Decides, for each touch event, whether this RelativeLayout takes the gesture from its children,
 * going only by horizontal travel since the press.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class MyRadioRelativeLayout extends RelativeLayout {
    private float touchDownX;
    private boolean mScrolling;

    public MyRadioRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRadioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MyRadioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Down records x and clears the flag; a move reaches or misses the scaled touch slop and
		// sets or clears it; other actions keep it. The inverse is returned: with a slop of 24,
		// down at 100 then a move to 110 returns true.
		switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchDownX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
        }
        return !mScrolling;
    }
		
}
