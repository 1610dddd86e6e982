package com.bellalia.common.utils;

import android.content.Context;

/**
 * Toasts of the common module (same as ToastUtil).
 */
public class DcToastUtil {

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }
}
