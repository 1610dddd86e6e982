/*
 * Shows a message dialog built on BaseDialog's title and two-button frame, with the message body
 * inflated from one layout. The shorter constructors fill in default button labels and pass
 * everything to one of two full constructors. Each full constructor inflates the layout and keeps
 * it for createContentView, then applies the title, message and button labels only when they are
 * non-empty. The canNotCancel flag is fixed at construction, and onKeyDown reads it to decide
 * whether back and search presses are swallowed.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.widget.dialog.BaseDialog;
import com.bellalia.community.R;

public class MessageDialog extends BaseDialog {
    
    private TextView tv_message;
    
    private TextView message_desp;
    
    private View contentView;
    
    private boolean canNotCancel = false;
    
    /**
     * Gives a single confirm button: the null second label hides button two, and the dialog stays
     * cancelable by key.
     */
    public MessageDialog(Context context, String title, String message) {
        this(context, title, context.getString(R.string.common_confirm), null, message);
    }
    
    /**
     * No title, with confirm and cancel buttons; cancelable by key.
     */
    public MessageDialog(Context context, String message) {
        this(context, null, context.getString(R.string.common_confirm), context.getString(R.string.common_cancel), message, false);
    }
    
    public MessageDialog(Context context, String title, String btn1Text, String btn2Text, String message) {
        this(context, title, btn1Text, btn2Text, message, false);
    }
    
    /**
     * Works like the flag-taking constructor, but also shows the message_desp line with the given
     * text and colours button one's text black when it has a label; this form is always cancelable
     * by key.
     */
    public MessageDialog(Context context, String title, String btn1Text, String btn2Text, String message, String desp) {
        super(context);
        canNotCancel = false;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_message, null);
        tv_message = (TextView) contentView.findViewById(R.id.tv_message);
        message_desp = (TextView) contentView.findViewById(R.id.message_desp);
        message_desp.setVisibility(View.VISIBLE);
        message_desp.setText(desp);
        tvTitle.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(btn1Text)) {
            setBtn1Text(btn1Text);
            btn1.setTextColor(getContext().getResources().getColor(R.color.text_black));
        }
        if (TextUtils.isEmpty(btn2Text)) {
            setBtn2Visible(false);
        } else {
            setBtn2Visible(true);
            setBtn2Text(btn2Text);
        }
    }
    
    public MessageDialog(Context context, String title, String btn1Text, String btn2Text, String message, boolean canNotCancel) {
        super(context);
        this.canNotCancel = canNotCancel;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_message, null);
        tv_message = (TextView) contentView.findViewById(R.id.tv_message);
        tvTitle.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // A null or empty message leaves tv_message with whatever text the layout already gives
        // it.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(btn1Text)) {
            setBtn1Text(btn1Text);
        }
        // Button two is shown only when it has a label, so a null label, as the title-and-message
        // constructor passes, gives a one-button dialog.
        if (TextUtils.isEmpty(btn2Text)) {
            setBtn2Visible(false);
        } else {
            setBtn2Visible(true);
            setBtn2Text(btn2Text);
        }
    }
    
    @Override
    public View createContentView() {
        return contentView;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When canNotCancel is true, back and search presses are consumed here and never reach the
        // base handling. Every other key, and these two keys when the flag is false, go to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SEARCH:
                if (canNotCancel) {
                    return true; // 不处理
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /*
     * 设置消息
     */
    private void setMessage(String message) {
        setMessage(message, false);
    }
    
    /*
     * 设置消息
     */
    @SuppressWarnings("deprecation")
    private void setMessage(String message, boolean isHtml) {
        if (isHtml) {
            tv_message.setText(Html.fromHtml(message));
        } else {
            tv_message.setText(message);
        }
    }
}
