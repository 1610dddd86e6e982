/*
 * Creates BellaliaProgressDialog instances and shows or dismisses them. Every init overload
 * funnels into the six-argument version, filling in defaults. The show and dismiss helpers accept
 * null and check isShowing, so they can be called repeatedly without double-showing or dismissing
 * a hidden dialog.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.bellalia.common.widget.dialog.BellaliaProgressDialog;

public class ProgressDialogUtil {

    public static ProgressDialog init(Context context) {
        // Defaults: empty title, a loading message, cancelable, not indeterminate, no cancel
        // listener.
        return init(context, "", "加载中...", true);
    }

    public static ProgressDialog init(Context context, CharSequence title, CharSequence message) {
        return init(context, title, message, true);
    }

    public static ProgressDialog init(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        // Indeterminate is forced to false and no cancel listener is attached.
        return init(context, title, message, false, cancelable, null);
    }

    public static ProgressDialog init(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        return init(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * Only configures the dialog; nothing is displayed until show is called.
     */
    public static ProgressDialog init(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, final DialogInterface.OnCancelListener listener) {
        ProgressDialog dialog = new BellaliaProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        return dialog;
    }

    public static ProgressDialog show(Activity activity) {
        // The activity is the dialog's context, and the dialog is shown immediately with the
        // default cancelable settings.
        ProgressDialog dialog = init(activity);
        dialog.show();
        return dialog;
    }

    public static void show(ProgressDialog progressDialog) {
        // Skipping an already-visible dialog avoids a second show call.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void show(ProgressDialog progressDialog, String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            // A visible dialog is dismissed and shown again so it reappears carrying the new
            // message; a hidden one is simply shown.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
    }

    public static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posting to the main looper lets this be called from any thread while the dismissal runs on
     * the UI thread. A delay of 0 still defers it to a later loop pass, and a null dialog is
     * tolerated by dismiss. The posted runnable cannot be cancelled through this method.
     */
    public static void dismissDelay(final ProgressDialog dialog, int delayMillis) {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(dialog);
            }
        }, delayMillis);
    }
}
