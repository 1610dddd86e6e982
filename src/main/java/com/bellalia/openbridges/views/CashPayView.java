/*
 * Bottom sheet dialog that spans the screen width. It keeps its activity so that show can refuse
 * once that activity is finishing, and dismiss acts only while the sheet is showing.
 */
package com.bellalia.openbridges.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bellalia.openbridges.R;

/**
 * Sheet shown over the pay screen while a cash (WeChat) payment is handed to WeChat and its answer
 * awaited.
 */
public class CashPayView extends Dialog {
    private final Activity mActivity;

    public CashPayView(Activity activity) {
        super(activity, R.style.dialog_with_alpha);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_cash_pay_view);
        // The window is adjusted after setContentView. getWindow can return null, so gravity and
        // width are set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void show() {
        // Adding a dialog window for a finishing activity can fail with a bad token, so the call
        // is simply dropped.
        if (mActivity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The isShowing guard lets callers call dismiss repeatedly with no effect after the first.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
