// Stand-in for com.baoyz.actionsheet.ActionSheet (baoyz ActionSheetForAndroid, not served here): bottom sheet of buttons shown in a Dialog.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A column of buttons along the bottom of the screen with a cancel button below. A tap on button
 * i closes the sheet and calls onOtherButtonClick(sheet, i); every close calls onDismiss, with
 * isCancel true unless a button other than cancel closed it.
 */
public class ActionSheet {

    /**
     * Colours are fixed here, while the library reads them from the theme's action sheet style
     * attributes.
     */
    private static final int COLOR_BACKGROUND = Color.rgb(0xF2, 0xF2, 0xF2);
    private static final int COLOR_BUTTON = Color.WHITE;
    private static final int COLOR_BUTTON_PRESSED = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int COLOR_TEXT = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_CANCEL_TEXT = Color.rgb(0x88, 0x88, 0x88);

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * The library's sheet is a Fragment committed through the given FragmentManager, while this
     * stub shows a Dialog and never uses the manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    private final Context mContext;
    private final String mCancelButtonTitle;
    private String[] mOtherButtonTitles;
    private final boolean mCancelableOnTouchOutside;
    private final ActionSheetListener mListener;
    private Dialog mDialog;
    private LinearLayout mButtonPanel;
    private boolean mDismissed = true;
    private boolean mIsCancel = true;

    private ActionSheet(Builder builder) {
        mContext = builder.mContext;
        mCancelButtonTitle = builder.mCancelButtonTitle;
        mOtherButtonTitles = builder.mOtherButtonTitles != null ? builder.mOtherButtonTitles : new String[0];
        mCancelableOnTouchOutside = builder.mCancelableOnTouchOutside;
        mListener = builder.mListener;
    }

    public void show() {
        if (!mDismissed) {
            return;
        }
        mDismissed = false;
        mIsCancel = true;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(COLOR_BACKGROUND);
        mButtonPanel = new LinearLayout(mContext);
        mButtonPanel.setOrientation(LinearLayout.VERTICAL);
        root.addView(mButtonPanel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fillButtons();
        if (mCancelButtonTitle != null) {
            Button cancel = createButton(mCancelButtonTitle, COLOR_CANCEL_TEXT);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancel = true;
                    dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            lp.topMargin = dp(8);
            root.addView(cancel, lp);
        }
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissed = true;
                if (mListener != null) {
                    mListener.onDismiss(ActionSheet.this, mIsCancel);
                }
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Replaces the buttons above cancel, also while the sheet is showing. */
    public void updateMenu(String... titles) {
        mOtherButtonTitles = titles != null ? titles : new String[0];
        if (mButtonPanel != null) {
            fillButtons();
        }
    }

    private void fillButtons() {
        mButtonPanel.removeAllViews();
        for (int i = 0; i < mOtherButtonTitles.length; i++) {
            final int index = i;
            Button button = createButton(mOtherButtonTitles[i], COLOR_TEXT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancel = false;
                    dismiss();
                    if (mListener != null) {
                        mListener.onOtherButtonClick(ActionSheet.this, index);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            if (i > 0) {
                lp.topMargin = 1;
            }
            mButtonPanel.addView(button, lp);
        }
    }

    private Button createButton(String title, int textColor) {
        Button button = new Button(mContext);
        button.setText(title);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(COLOR_BUTTON_PRESSED));
        background.addState(new int[0], new ColorDrawable(COLOR_BUTTON));
        button.setBackgroundDrawable(background);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context mContext;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside = true;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            // The sheet is a Dialog on the context's window, so the fragment manager is not needed.
            mContext = context;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        /** Builds the sheet and shows it at once. */
        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(this);
            sheet.show();
            return sheet;
        }
    }
}
