package com.bellalia.common;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A user's finger on a window that Robolectric hosts: the window is laid out at a real size, as its
 * own traversal does, and a tap is a touch given to the window's root at the target's place on it.
 */
public final class Finger {
    private Finger() {
    }

    /** Lays the window that holds v out on a 1080x1920 screen. */
    public static void layOut(View v) {
        layOut(v, 1080, 1920);
    }

    /** Lays the window that holds v out at width x height pixels. */
    public static void layOut(View v, int width, int height) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /** Two passes: a pull-to-refresh list sizes its inner list in a step posted by the first. */
    public static void layOutTwice(View v) {
        for (int pass = 0; pass < 2; pass++) {
            layOut(v);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A finger tap on the middle of the target, on its laid-out window. */
    public static void tap(View target) {
        layOut(target);
        tap(target.getRootView(), target);
    }

    /**
     * A finger tap on the middle of the target, dispatched to parent (the window's root, or the list
     * or row that holds the target) at the target's place in it; the window is not laid out again.
     */
    public static void tap(View parent, View target) {
        touch(parent, target, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a list's row, on its window laid out twice; the row clicks only after its pressed state. */
    public static void tapRow(View target) {
        layOutTwice(target);
        touch(target.getRootView(), target, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** A finger put down on the middle of the target, on its laid-out window, and held there. */
    public static void press(View target) {
        layOut(target);
        touch(target.getRootView(), target, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper();
    }

    /** The shown TextView under root (its window laid out first) whose text is exactly s, or null. */
    public static TextView text(View root, String s) {
        layOut(root);
        return find(root, s);
    }

    private static TextView find(View v, String s) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void touch(View parent, View target, int... actions) {
        int[] p = new int[2], t = new int[2];
        parent.getLocationInWindow(p);
        target.getLocationInWindow(t);
        float x = t[0] - p[0] + target.getWidth() / 2f, y = t[1] - p[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], x, y, 0));
        }
    }
}
