/*
 * Loading dialog whose message can be set before or after it is created. setMessage stores the
 * text, and showMessage copies it into the view once onCreate has found that view.
 */
package com.bellalia.openbridges.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bellalia.openbridges.R;

/**
 * Small loading dialog: a spinner and a message.
 */
public class CommentLoadingDialog extends Dialog {
    private String mMessage;
    private TextView mMessageView;

    public CommentLoadingDialog(Context context) {
        super(context, R.style.dialog_with_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_dialog_loading);
        mMessageView = (TextView) findViewById(R.id.tv_loading_message);
        // Applies a message that was set before the view existed.
        showMessage();
    }

    public void setMessage(String message) {
        mMessage = message;
        showMessage();
    }

    private void showMessage() {
        if (mMessageView != null) {
            // A null or empty message clears the text instead of showing "null".
            mMessageView.setText(TextUtils.isEmpty(mMessage) ? "" : mMessage);
        }
    }
}
