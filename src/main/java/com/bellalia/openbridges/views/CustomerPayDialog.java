/*
 * Bottom sheet dialog spanning the screen width that titles itself "正在支付" and closes when its
 * close icon is tapped.
 */
package com.bellalia.openbridges.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellalia.openbridges.R;

/**
 * Sheet shown while a payment is in progress ("正在支付"), with a close button.
 */
public class CustomerPayDialog extends Dialog {
    private TextView mTitle;

    public CustomerPayDialog(Activity activity) {
        super(activity, R.style.dialog_with_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_dialog_customer_pay);
        // Gravity and width are set after the content view, and only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Both lookups rely on the layout having tv_title and iv_close. If either is missing,
        // these calls throw a NullPointerException.
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText("正在支付");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close tap only dismisses the sheet. Callers that must react can use the
                // dialog's dismiss listener.
                dismiss();
            }
        });
    }
}
