/*
 * App bar behavior that lets a downward fling reach the app bar when the scrolling child is
 * already at its top, even if the child reported the fling as consumed. Every other fling passes
 * to the stock behavior with the child's own consumed flag.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewAppBarBehavior extends AppBarLayout.Behavior {

    public RecyclerViewAppBarBehavior() {
    }

    public RecyclerViewAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {

        boolean consumedFling = consumed;
        //向下惯性滑动且列表已滑到顶部时，不视为已消费，交由AppBar处理惯性滑动
        if (velocityY < 0 && target != null && !ViewCompat.canScrollVertically(target, -1)) {
            consumedFling = false;
        }
        if (super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumedFling)) {
            return true;
        }
        return false;
    }
}
