/*
 * Shows short toasts from any thread by moving onto the main looper. The last toast is kept in a
 * static field so each new message cancels the one still showing. The resource-id and
 * network-error variants look up their text through the context and then pass it to the string
 * method.
 */
package com.bellalia.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bellalia.common.R;

/**
 * Short toasts, shown on the main thread from any thread; a new one replaces the one showing.
 */
public class ToastUtil {
    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // A toast must be created on the main thread, so when called off it, the same call is
        // posted to the main handler and runs there with the same arguments.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    /**
     * The "network not connected" message.
     */
    public static void showErrorNet(Context context) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(R.string.network_not_connected));
    }
}
