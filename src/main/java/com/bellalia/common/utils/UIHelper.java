package com.bellalia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.bellalia.common.widget.BaseView;

/**
 * UI shortcuts: toasts, popups, the keyboard, titled page frames and the storage permission gate.
 */
public class UIHelper {
    /** Request code of the storage permission asked by checkMoreTemp. */
    public static final int REQUEST_STORAGE = 0x5B01;

    public static void ToastMessage(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * Shows popup under anchor, shifted by x and y; a second call while it shows closes it.
     */
    public static void showPopAsDropdown(View anchor, PopupWindow popupWindow, int x, int y) {
        if (anchor == null || popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor, x, y);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A page with the common title bar over the given layout.
     */
    public static BaseView createBaseView(Context context, int layoutId) {
        return new BaseView(context, layoutId);
    }

    /**
     * A page with the common title bar over the given view.
     */
    public static BaseView createBaseView(Context context, View content) {
        return new BaseView(context, content);
    }

    /**
     * True when the app may read and write shared storage. Otherwise false, and with request
     * (and an activity) the permission is asked for, so the user can try again after granting.
     */
    public static boolean checkMoreTemp(boolean request, Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted && request) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
        }
        return granted;
    }
}
