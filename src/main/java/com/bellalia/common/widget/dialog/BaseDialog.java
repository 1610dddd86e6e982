/*
 * Builds the dialog's view tree in code in the constructor and leaves only the middle content to
 * subclasses, through createContentView, which onCreate calls. Public fields let callers restyle
 * the title, divider and buttons directly. The two click handlers set up in buildFrame read
 * btn1Listener and btn2Listener at tap time, so those setters work before or after show. onCreate
 * also makes the window background transparent and sets the window width to 80% of the screen.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred message dialog: title, divider (view_line), the subclass's content and one or two
 * buttons. A button without a listener just closes the dialog; with one, the listener decides.
 */
public abstract class BaseDialog extends Dialog {
    public TextView tvTitle;
    public View view_line;
    public Button btn1;
    public Button btn2;
    /**
     * The vertical divider between the two buttons. setBtn2Visible hides it together with btn2.
     */
    protected View btnDivider;
    protected LinearLayout rootLayout;
    protected LinearLayout contentLayout;
    private View.OnClickListener btn1Listener;
    private View.OnClickListener btn2Listener;

    public BaseDialog(Context context) {
        super(context);
        // requestWindowFeature must come before content is set, and setContentView only runs
        // later, in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views are built here, not in onCreate, so setTitle, the button text setters and the
        // listeners can be used before the dialog is first shown.
        buildFrame(context);
    }

    /** The view shown between the title and the buttons. */
    public abstract View createContentView();

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private void buildFrame(Context context) {
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The rounded corners show only because onCreate makes the window background transparent.
        bg.setCornerRadius(dp(8));
        rootLayout.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        rootLayout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        view_line = new View(context);
        view_line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is in pixels, not dp.
        rootLayout.addView(view_line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(16), dp(16), dp(16), dp(16));
        rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        rootLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn1 = makeButton(context);
        // Default labels, shown until setBtn1Text or setBtn2Text replaces them.
        btn1.setText("确定");
        btn1.setTextColor(Color.parseColor("#24BC92"));
        btn2 = makeButton(context);
        btn2.setText("取消");
        btn2.setTextColor(Color.parseColor("#999999"));
        btnDivider = new View(context);
        btnDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The second button (usually cancel) sits on the left, the first on the right.
        buttons.addView(btn2, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(btnDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btn1, new LinearLayout.LayoutParams(0, dp(48), 1));
        rootLayout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog stays open unless that listener dismisses it.
                if (btn1Listener != null) {
                    btn1Listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn2Listener != null) {
                    btn2Listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    private Button makeButton(Context context) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Stops the button theme from upper-casing the text.
        button.setAllCaps(false);
        return button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so createContentView is called at that point
        // rather than at construction.
        View content = createContentView();
        contentLayout.removeAllViews();
        if (content != null) {
            // A view can have only one parent, and addView would throw if the content were still
            // attached elsewhere.
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            contentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(rootLayout);
        Window window = getWindow();
        if (window != null) {
            // Replaces the default window frame so the rounded white background is the visible
            // edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Both setTitle overloads write to tvTitle, because the window's own title bar was removed.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setBtn1Text(String text) {
        btn1.setText(text);
    }

    public void setBtn2Text(String text) {
        btn2.setText(text);
    }

    public void setBtn2Visible(boolean visible) {
        btn2.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider shows only when both buttons are visible; btn1's visibility is checked only
        // at the moment of this call.
        btnDivider.setVisibility(visible && btn1.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void setBtn1ClickListener(View.OnClickListener listener) {
        btn1Listener = listener;
    }

    public void setBtn2ClickListener(View.OnClickListener listener) {
        btn2Listener = listener;
    }
}
