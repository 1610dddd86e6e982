/*
 * Centered dialog offering two share targets, each reported through a callback before the dialog
 * closes. The static show method builds the dialog with its theme, sizes it to its content, wires
 * outside-tap cancel to the callback's onCancel, then shows it. onCreate, run on first show,
 * inflates the layout and attaches the button listeners, each of which checks the callback for
 * null.
 */
package com.bellalia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bellalia.common.R;

/**
 * 分享提示弹框
 */
public class ShareNoticeDialog extends Dialog {

    /**
     * Kept so onCreate can get the layout inflater from it.
     */
    private Context context;

    ShareNoticeCallBack mCallBack;
    View share_weixin;
    View share_circle;

    /**
     * Configures the window and shows the dialog in one step; callBack may be null.
     */
    public static void showShareNoticeDialog(Context context, String desc, final ShareNoticeCallBack callBack) {
        ShareNoticeDialog dia = new ShareNoticeDialog(context, R.style.ShareNoticeDialogStyle, callBack);
        Window window = dia.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        // Clears the decor view's padding so the wrapped content reaches the window's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // An outside touch cancels and so reaches the cancel listener below; the dismiss after a
        // button click does not call onCancel.
        dia.setCanceledOnTouchOutside(true);
        dia.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(callBack != null){
                    callBack.onCancel();
                }
            }
        });
        dia.show();
    }

    /**
     * Private, so instances come only from the static show method, which also applies the window
     * settings.
     */
    private ShareNoticeDialog(@NonNull Context context, int themeResId, ShareNoticeCallBack callBack) {
        super(context, themeResId);
        this.context = context;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.mutual_share_notice_dialog, null);

        share_weixin = view.findViewById(R.id.share_weixin);
        share_circle = view.findViewById(R.id.share_circle);

        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null) {
                    mCallBack.onShareCircle();
                }
                // Dismiss rather than cancel, so onCancel is not reported on top of the share
                // choice.
                ShareNoticeDialog.this.dismiss();
            }
        });
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onShareWeixin();
                }
                ShareNoticeDialog.this.dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * A dialog reports at most one of these: a share choice from its button, or onCancel on an
     * outside tap or back press.
     */
    public interface ShareNoticeCallBack {
        public void onShareWeixin();
        public void onShareCircle();
        public void onCancel();
    }
}
