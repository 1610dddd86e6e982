package com.bellalia.common.media.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bellalia.common.R;
import com.bellalia.common.media.entity.Result;

/**
 * Short toasts; a new one replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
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
     * The message of a failed answer: its resultMsg, or a general one when the server sent none.
     */
    public static void showResultToast(Context context, Result result) {
        if (context == null) {
            return;
        }
        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
            showToast(context, result.getResultMsg());
        } else {
            showToast(context, context.getString(R.string.data_exception));
        }
    }
}
