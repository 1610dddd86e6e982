package com.bellalia.mdt.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bellalia.mdt.R;

/**
 * A bottom sheet offering the share targets (微信朋友 R.id.share_wx, 朋友圈 R.id.share_wx_circle).
 * A tap on a target closes the sheet and hands the tapped view to the share click listener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener shareClickListener;

    public ShareDialog(Context context) {
        super(context, R.style.MsgMenuDialog);
        setContentView(R.layout.dialog_mdt_share);
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_wx_circle).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setShareClickListener(View.OnClickListener listener) {
        this.shareClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.btn_cancel && shareClickListener != null) {
            shareClickListener.onClick(v);
        }
    }
}
