/*
 * Disables the input widgets inside a layout tree and throttles clicks on a view so that a click
 * within 750 ms of the last accepted one is dropped. throttleFirst wraps a callback in a
 * ViewClickHandler, which is installed as the view's click listener.
 */
package com.bellalia.common.utils;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

public class ViewUtils {

    private final static String TAG = "ViewUtils";

    /**
     * 不能点击
     */
    public static void disableSubControls(ViewGroup viewgroup) {
        // Walks the children depth first. Containers themselves stay enabled, while Spinner and
        // ListView are disabled as a whole without visiting their children. Buttons are only
        // disabled; other leaf views are also made unclickable.
        for (int i = 0; i < viewgroup.getChildCount(); ++i) {
            View view = viewgroup.getChildAt(i);

            if (view instanceof ViewGroup) {
                if (view instanceof Spinner || view instanceof ListView) {
                    if (view instanceof Spinner) {
                        Spinner sp = (Spinner) view;
                        sp.setClickable(false);
                        sp.setEnabled(false);
                        Log.i(TAG, "A Spinner is unabled");
                    }
                    if (view instanceof ListView) {
                        ListView lv = (ListView) view;
                        lv.setClickable(false);
                        lv.setEnabled(false);
                        Log.i(TAG, "A ListView is unabled");
                    }
                } else {
                    disableSubControls((ViewGroup) view);
                }
            } else {
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setEnabled(false);
                    editText.setClickable(false);
                    Log.i(TAG, "A EditText is unabled");
                } else if (view instanceof Button) {
                    Button button = (Button) view;
                    button.setEnabled(false);
                    Log.i(TAG, "A Button is unabled");
                } else {
                    view.setEnabled(false);
                    view.setClickable(false);
                }
            }
        }
    }

    /**
     * Click Callback
     */
    public interface ViewClickCallback {
        void onClick(View view);
    }

    /**
     * 防止多次点击的Handler
     */
    public static class ViewClickHandler implements View.OnClickListener {

        /**
         * Minimum gap in milliseconds between two accepted clicks.
         */
        private static final int DEFAULT_DURATION = 750;
        private ViewClickCallback viewClickCall;
        private View view;
        /**
         * Time of the last accepted click; because it starts at 0, the first click always goes
         * through.
         */
        private long lastClickTime;

        /**
         * Registers itself as the view's click listener on construction, so creating one is enough
         * to throttle the view.
         */
        public ViewClickHandler(View v, ViewClickCallback viewClickCallback) {
            view = v;
            view.setOnClickListener(this);
            viewClickCall = viewClickCallback;
        }

        @Override
        public void onClick(View v) {
            // The window runs from the last accepted click, not the last click. For example, with
            // an accepted click at t, a click at t+500 is dropped and one at t+800 goes through.
            if (System.currentTimeMillis() - lastClickTime < DEFAULT_DURATION) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The callback receives the clicked view passed to onClick.
            viewClickCall.onClick(v);
        }
    }

    public static void throttleFirst(@NonNull View view, @NonNull ViewClickCallback viewClickCallback) {
        // The handler already installs itself in its constructor. This call sets the same handler
        // again, replacing any earlier listener on the view.
        view.setOnClickListener(new ViewClickHandler(view, viewClickCallback));
    }
}
