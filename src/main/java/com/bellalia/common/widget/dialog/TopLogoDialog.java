/*
 * Shows a dialog built from a layout, the default one or one the caller passes, that holds a logo,
 * a title, a message, two buttons and a close image. The constructor sets the content view, then
 * init looks up those views under the root and routes their clicks to onClick. Chained setters
 * fill the public views, and show first hands the optional listener the root view through
 * beforeShow, then sizes the window to the full screen with a dimmed background. On each click the
 * listener's return value decides whether the dialog stays open, and with no listener any click
 * dismisses it.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.R;

public class TopLogoDialog extends Dialog implements View.OnClickListener {
    /**
     * Root view found by the id cl_dialog_root; the child views are looked up under it, and it is
     * the view passed to beforeShow.
     */
    private View contentView;

    public ImageView ivLogo;
    public TextView tvTitle;
    public TextView tvMessage;
    public Button btnFirst;
    public TextView btnSecond;
    public ImageView ivClose;

    private TopLogoDialogListener listener;
    /**
     * Returns this for chaining. Set it before show so that beforeShow runs, and before any click,
     * because a null listener makes every click dismiss.
     */
    public TopLogoDialog setListener(TopLogoDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each click callback returns true to keep the dialog open, or false to let onClick dismiss
     * it.
     */
    public interface TopLogoDialogListener {
        void beforeShow(TopLogoDialog dialog,View contentView);
        boolean onFirstClick(TopLogoDialog dialog);
        boolean onSecondClick(TopLogoDialog dialog);
        boolean onCloseClick(TopLogoDialog dialog);
    }

    /**
     * A no-op beforeShow, and every click returns false, so a subclass overrides only the
     * callbacks it needs and every other click dismisses.
     */
    public static class SimpleTopLogoDialogListener implements TopLogoDialogListener{
        @Override
        public void beforeShow(TopLogoDialog dialog, View contentView) {

        }

        @Override
        public boolean onFirstClick(TopLogoDialog dialog) {
            return false;
        }

        @Override
        public boolean onSecondClick(TopLogoDialog dialog) {
            return false;
        }

        @Override
        public boolean onCloseClick(TopLogoDialog dialog) {
            return false;
        }
    }



    /**
     * A res of 0 keeps the current image and changes only the visibility, which takes
     * View.VISIBLE, INVISIBLE or GONE.
     */
    public TopLogoDialog setIvLogo(int res,int visibility) {
        if(res != 0) {
            ivLogo.setImageResource(res);
        }
        ivLogo.setVisibility(visibility);
        return this;
    }

    public TopLogoDialog setTvTitle(String tvTitle) {
        this.tvTitle.setText(tvTitle);
        return this;
    }
    public TopLogoDialog setTvMessage(String tvMessage) {
        this.tvMessage.setText(tvMessage);
        return this;
    }

    public TopLogoDialog setBtnFirst(String text , int visibility) {
        this.btnFirst.setText(text);
        this.btnFirst.setVisibility(visibility);
        return this;
    }

    public TopLogoDialog setBtnSecond(String text,int visibility) {
        this.btnSecond.setText(text);
        this.btnSecond.setVisibility(visibility);
        return this;
    }

    /**
     * Same rule as setIvLogo: 0 leaves the image unchanged.
     */
    public TopLogoDialog setIvClose(int res,int visibility) {
        if(res != 0) {
            this.ivClose.setImageResource(res);
        }
        this.ivClose.setVisibility(visibility);
        return this;
    }

    {
        // 让这个dialog直接与输入法同级
        getContext().setTheme(android.R.style.Theme_InputMethod);
    }


    /**
     * setContentView must run before init, because init looks up views in this layout. A custom
     * layout must contain cl_dialog_root and every child id init uses, since init calls methods on
     * each result.
     */
    public TopLogoDialog(Context context,int layoutId) {
        super(context);
        super.setContentView(layoutId);
        init(context);
    }

    public TopLogoDialog(Context context) {
        this(context, R.layout.top_logo_dialog);
    }

    @Override
    public void show() {
        // beforeShow runs on every show call and before the window setup, so views can be refilled
        // each time the dialog is shown.
        if(listener!=null) {
            listener.beforeShow(this,contentView);
        }
        initWindow(getContext());
        super.show();

    }

    private void init(Context context) {
        this.contentView = findViewById(R.id.cl_dialog_root);
        ivLogo = contentView.findViewById(R.id.iv_logo);
        tvTitle = contentView.findViewById(R.id.tv_dialog_title);
        tvMessage = contentView.findViewById(R.id.tv_dialog_message);
        btnFirst = contentView.findViewById(R.id.btn_first);
        btnFirst.setOnClickListener(this);

        btnSecond = contentView.findViewById(R.id.btn_second);
        btnSecond.setOnClickListener(this);

        ivClose = contentView.findViewById(R.id.close_img);
        ivClose.setOnClickListener(this);

    }

    private void initWindow(Context context) {
        final Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigns rather than ORs, so this replaces any flags already on the window's params with
        // exactly these three.
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0.4 dim takes effect because FLAG_DIM_BEHIND is set just above.
        params.dimAmount = 0.4f;
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT makes the dialog window fill the screen in both dimensions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * True only for ORIENTATION_PORTRAIT; landscape and undefined orientations both return false.
     */
    public boolean isPortrait(Context context){
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(listener==null) {
            dismiss();
            return;
        }

        // The listener's answer defaults to false, so a click closes the dialog unless a callback
        // returns true.
        boolean keepOpen = false;
        if(id == R.id.btn_first){
            keepOpen = listener.onFirstClick(this);
        }else if(id == R.id.btn_second){
            keepOpen = listener.onSecondClick(this);
        }else if(id == R.id.close_img){
            keepOpen = listener.onCloseClick(this);
        }
        // An id matching none of the three branches leaves keepOpen false, so it also dismisses.
        if(!keepOpen){
            dismiss();
        }
    }

}
