package com.bellalia.common.utils;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarCompat {

    /**
     * Height of the status bar in pixels (the system's status_bar_height, or 25 dp).
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (result <= 0) {
            result = (int) (25 * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return result;
    }
}
