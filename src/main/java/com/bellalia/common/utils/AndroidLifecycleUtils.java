/*
 * Decides whether an image load may start. It answers false only when the owning activity is
 * finishing or, from API 17 on, destroyed. Null arguments and contexts not tied to an activity
 * give true.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.Fragment;

/**
 * Tells whether a context or fragment is still alive enough to start an image load.
 */
public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        // A fragment with no activity, for example one that is detached, gives false.
        return fragment.getActivity() != null && canLoadImage(fragment.getActivity());
    }

    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            // Unwraps a single ContextWrapper whose direct base is an Activity. Contexts wrapped
            // more deeply fall to the true below.
            if (context instanceof ContextWrapper
                    && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
                return canLoadImage(((ContextWrapper) context).getBaseContext());
            }
            return true;
        }
        return canLoadImage((Activity) context);
    }

    public static boolean canLoadImage(Activity activity) {
        if (activity == null) {
            return true;
        }
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        boolean destroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
        return !(destroyed || activity.isFinishing());
    }
}
