/*
 * Shows a centred payment-result dialog over an Activity, set to the failure state by default. The
 * constructor stores the Activity and either a custom message or a size flag. onCreate, which
 * Dialog runs on first show, inflates the layout, binds the views, sizes the window from the
 * Activity's display metrics and then applies the failure state. The set* methods change the title
 * and icon afterwards, and showDialog and closeDialog guard show and dismiss by the current
 * showing state.
 */
package com.bellalia.openbridges.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.view.ScrollTabView;
import com.bellalia.openbridges.R;

import java.util.ArrayList;

public class CustomerPayFailDialog extends Dialog implements View.OnClickListener, ScrollTabView.OnInitView {
    ImageView iv_paysuccess;
    TextView moneydes;
    TextView tv_title;
    /**
     * Picks the window size in onCreate: true gives the normal size and false gives a 1×1 pixel
     * window. Only the boolean constructor changes it.
     */
    boolean show=true;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    Activity mActivity;
    RelativeLayout rl_openpayfailiconshow;
    /**
     * Custom title for setPayFail; the boolean constructor leaves it null, so setPayFail falls
     * back to its fixed text.
     */
    String message;

    public CustomerPayFailDialog(Activity context,String message) {
        super(context, R.style.dialog_with_alpha);
        mActivity = context;
        this.message = message;
    }
    public CustomerPayFailDialog(Activity context,boolean show) {
        super(context, R.style.dialog_with_alpha);
        mActivity = context;
        this.show = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_dialog_pay_success);

        DisplayMetrics dm = new DisplayMetrics();
        // Display metrics come from the host Activity, so the window size follows that Activity's
        // screen in pixels.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);


        iv_paysuccess = (ImageView) findViewById(R.id.iv_paysuccess);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        rl_openpayfailiconshow = (RelativeLayout) findViewById(R.id.rl_openpayfailiconshow);

        if(show) {
            // Three fifths of the screen width, with integer division rounding down; e.g. 1080 px
            // gives 1080 * 3 / 5 = 648 px, while the height fills the screen.
            lp.width = dm.widthPixels * 3 / 5;
            lp.height = dm.heightPixels;
        }else{
            // Hidden mode: shrink the window to a single pixel
            lp.width = 1;
            lp.height = 1;
        }
        dialogWindow.setBackgroundDrawableResource(R.drawable.translate);
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0.3f);
        // Runs last, after the views are bound, so the dialog opens in the failure state unless a
        // setter is called later.
        setPayFail();
    }

    /**
     * Uses the constructor's message when it is non-null and non-empty, otherwise the fixed
     * failure title; e.g. the boolean constructor leaves message null, so the fixed text is shown.
     */
    public void setPayFail(){
        String mes = "支付失败";
        if(!TextUtils.isEmpty(message)){
            mes = message;
        }
        tv_title.setText(mes);
        iv_paysuccess.setBackgroundResource(R.drawable.pay_fail);

    }

    /**
     * Like setPayFail but always uses the fixed title and also makes the extra icon row visible.
     */
    public void setPayWXSuccessPointFail(){
        tv_title.setText("支付失败");
        iv_paysuccess.setBackgroundResource(R.drawable.pay_fail);
        rl_openpayfailiconshow.setVisibility(View.VISIBLE);
    }
    /**
     * These setters use views bound in onCreate, so they must run after the dialog's first show;
     * before that the fields are null.
     */
    public void setEmptyView(){
        tv_title.setText("");
        iv_paysuccess.setBackgroundColor(getContext().getResources().getColor(R.color.translate_window));
    }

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
     * Shows only when the dialog is not already showing, a host Activity is set and that Activity
     * has not been destroyed. Any exception from show() is caught and dropped, so the call can do
     * nothing without a sign.
     */
    public void showDialog() {
        if(isShowing()){
            return;
        }
        if (mActivity != null) {
            if (!mActivity.isDestroyed()) {
                try {
                    show();
                } catch (Exception e) { }
            }
        }
    }
    /**
     * Static helper independent of the dialog: makes the field focusable, focuses it and asks the
     * input method service to show the keyboard.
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

    public void showDialog(String s) {
        showDialog();
    }

    /**
     * Dismisses only while showing, so repeated calls have no effect.
     */
    public void closeDialog() {
        if (!isShowing()) {
            return;
        }
        dismiss();
    }


    @Override
    public void onInit(ArrayList<View> views) {

    }

}
