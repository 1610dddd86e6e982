/*
 * Shows a centred payment-result dialog over an Activity and closes itself when its Handler
 * receives any message. The constructor only stores the Activity. onCreate, run on first show,
 * inflates the result layout, binds the title and icon views, sizes the window to half the screen
 * width and full height, and queries the activity manager for two Activity names. setSuccess and
 * setPayFail then set the title and icon, and showDialog and closeDialog guard show and dismiss by
 * the showing state.
 */
package com.bellalia.openbridges.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.common.media.view.ScrollTabView;
import com.bellalia.openbridges.R;

import java.util.ArrayList;

public class CustomerPaySuccessDialog extends Dialog implements View.OnClickListener, ScrollTabView.OnInitView {
    ImageView iv_paysuccess;
    TextView moneydes;
    TextView tv_title;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the dialog. Any message sent to it, whatever its content, closes the dialog on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeDialog();
        }
    };
    Activity mActivity;

    public CustomerPaySuccessDialog(Activity context) {
        super(context, R.style.dialog_with_alpha);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_dialog_pay_success);

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);

        iv_paysuccess = (ImageView) findViewById(R.id.iv_paysuccess);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        // Half the screen width with integer division, e.g. 1080 px gives 1080 * 1 / 2 = 540 px;
        // the height fills the screen.
        lp.width = dm.widthPixels * 1 / 2;
        lp.height = dm.heightPixels;

        MActivityManager.getInstance().containActivitys("OpenIntegralRewardActivity");
        MActivityManager.getInstance().containActivitys("PayBridgeActivity");

        dialogWindow.setBackgroundDrawableResource(R.drawable.translate_s);
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0.3f);
    }

    public void setPayFail(){
        tv_title.setText("支付失败");
        iv_paysuccess.setBackgroundResource(R.drawable.pay_fail);
    }

    /**
     * Views are bound in onCreate, so this and setPayFail must follow the first show, or the
     * fields are still null.
     */
    public void setSuccess(){
        tv_title.setText("支付成功");
        iv_paysuccess.setBackgroundResource(R.drawable.pay_paysuccess);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            closeDialog();
        }
    }

    /**
     * Skips only when already showing. The host Activity's state is not checked here, and
     * exceptions from show() reach the caller.
     */
    public void showDialog() {
        if(isShowing()){
            return;
        }
        show();
    }
    /**
     * Static keyboard helpers, independent of the dialog: this one focuses the field and shows the
     * keyboard, the next clears focus and hides the keyboard by window token.
     */
    public static void showShowSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void hideShowSoftInput(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Ignores its argument and delegates to showDialog().
     */
    public void showDialog(String s) {
        showDialog();
    }

    /**
     * Dismisses whenever the dialog is showing and a host Activity is set, on every SDK level and
     * whether or not that Activity is destroyed. With a null Activity it does nothing.
     */
    public void closeDialog() {
        if (!isShowing()) {
            return;
        }
        if (mActivity != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!mActivity.isDestroyed()) {
                    dismiss();
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }


    @Override
    public void onInit(ArrayList<View> views) {

    }

}
