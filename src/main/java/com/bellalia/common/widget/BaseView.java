/*
 * Builds a page frame in code: a vertical column of a 48 dp title bar, a one-pixel divider and the
 * caller's content view, which takes all the remaining height. The title bar is a FrameLayout with
 * three independent layers: a left group (back button plus an icon row), a centred title, and a
 * right group (icon row plus an icon button with a badge). The constructor builds the whole tree
 * once, and the setters later only change text, images, listeners and visibility of those fixed
 * views. A ProgressDialog is created lazily and kept for reuse between showLoadingDialog and
 * dimissLoadingDialog.
 */
package com.bellalia.common.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page frame: a title bar (back button, title, icons and a right button with an unread badge)
 * over the page's content. getImplView() is the whole page to put on screen.
 */
public class BaseView {
    /**
     * Used for dp conversion, for creating the child views and the dialog, and as the Activity
     * that back presses and the loading dialog need.
     */
    private final Context context;
    private final LinearLayout root;
    private final FrameLayout titleBar;
    private final TextView backButton;
    private final TextView titleView;
    private final LinearLayout leftIcons;
    private final LinearLayout rightIcons;
    private final ImageView rightButton;
    private final TextView badge;
    private final View content;
    /**
     * Null until the first showLoadingDialog call that passes its Activity check; after that the
     * same instance is reused by every later call.
     */
    private ProgressDialog loadingDialog;

    public BaseView(Context context, int layoutId) {
        // Inflating with a null parent drops the layout root's own layout params; the content gets
        // fresh params when it is added to the column anyway.
        this(context, LayoutInflater.from(context).inflate(layoutId, null, false));
    }

    public BaseView(Context context, View contentView) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new FrameLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        // dp(48) is truncated to whole pixels, e.g. 132 px at density 2.75.
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backButton.setTextColor(Color.parseColor("#333333"));
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setPadding(dp(12), 0, dp(12), 0);
        // Default back action; setBackButton replaces it only when given a non-null listener.
        // Outside an Activity a tap does nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseView.this.context instanceof Activity) {
                    ((Activity) BaseView.this.context).onBackPressed();
                }
            }
        });
        left.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leftIcons = new LinearLayout(context);
        leftIcons.setGravity(Gravity.CENTER_VERTICAL);
        left.addView(leftIcons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Centred on the full bar width, not between the side groups, so it stays in the middle
        // whatever the sides hold; single line with an ellipsis keeps it to one row.
        titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightIcons = new LinearLayout(context);
        rightIcons.setGravity(Gravity.CENTER_VERTICAL);
        right.addView(rightIcons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout rightFrame = new FrameLayout(context);
        rightButton = new ImageView(context);
        rightButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightButton.setPadding(dp(10), dp(10), dp(10), dp(10));
        // Hidden until setRightButton makes it visible.
        rightButton.setVisibility(View.GONE);
        rightFrame.addView(rightButton, new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.parseColor("#F04B4B"));
        badgeBg.setCornerRadius(dp(8));
        badge.setBackground(badgeBg);
        // Hidden until setNotificationCount gets a positive count.
        badge.setVisibility(View.GONE);
        // Sits on the button's 44 dp square at its top end corner, so it overlaps the icon.
        rightFrame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.END));
        right.addView(rightFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is one physical pixel, not one dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        content = contentView;
        // A view can have only one parent and addView throws if it already has one, so a passed-in
        // view still attached elsewhere is detached first.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // Height 0 with weight 1 makes the content fill whatever height the title bar and the line
        // leave.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private int dp(float v) {
        // applyDimension returns a float and the cast truncates it, so dp(10) at density 2.75 is
        // 27, not 27.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /** The whole page: title bar and content. */
    public View getImplView() {
        return root;
    }

    public View getContentView() {
        return content;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleBarStatus(int visibility) {
        titleBar.setVisibility(visibility);
    }

    /**
     * @param text       button text, or null to keep 返回
     * @param iconRes    icon left of the text, 0 for none
     * @param listener   click action, or null to go back
     * @param visibility View.VISIBLE / GONE
     */
    public void setBackButton(String text, int iconRes, View.OnClickListener listener, int visibility) {
        if (text != null) {
            backButton.setText(text);
        }
        // Applied on every call, so iconRes 0 removes any icon set earlier.
        backButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (listener != null) {
            backButton.setOnClickListener(listener);
        }
        backButton.setVisibility(visibility);
    }

    public void setRightButton(int iconRes, View.OnClickListener listener, int visibility) {
        // Zero keeps the current image, but the listener below is replaced even when null, which
        // leaves the button without a click action.
        if (iconRes != 0) {
            rightButton.setImageResource(iconRes);
        }
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(visibility);
    }

    /**
     * Adds an icon to the title bar.
     *
     * @param side  1 left (after the back button), 2 right (before the right button)
     * @param index position among that side's icons, clamped to the end
     */
    public void addIcon(int side, int index, View icon) {
        // Any side value other than 1 goes to the right group.
        LinearLayout target = side == 1 ? leftIcons : rightIcons;
        if (icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
        // Clamp example: with 3 icons, index 10 becomes 3 (append) and index -2 becomes 0.
        int at = Math.max(0, Math.min(index, target.getChildCount()));
        target.addView(icon, at, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The badge on the right button: count (99+ above 99) with the given visibility.
     */
    public void setNotificationCount(int count, int visibility) {
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        // Zero or negative counts hide the badge whatever visibility is passed; 150 is shown as
        // 99+.
        badge.setVisibility(count > 0 ? visibility : View.GONE);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        // A dialog needs an Activity window, and showing one over a finishing Activity fails, so
        // in both cases the call does nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        // Message and cancelable are updated even while the dialog is already showing; a null or
        // empty message gets the default loading text.
        loadingDialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dimissLoadingDialog() {
        // Does nothing if no dialog was ever created or it is already hidden; the instance is kept
        // for the next show.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
