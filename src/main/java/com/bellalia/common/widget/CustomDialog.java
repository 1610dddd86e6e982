/*
 * The Builder collects the texts and one callback object; the dialog keeps a reference to the
 * builder and reads its fields only in onCreate, which runs when the dialog is first shown, to
 * build its view tree in code. The content is a white rounded column of title, message, a divider
 * and a row of buttons; the window background is made transparent so the rounded corners show, and
 * the width is set to 80% of the screen. Button taps go to the callback, or dismiss the dialog
 * when no callback was given.
 */
package com.bellalia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred confirm dialog: optional title, message, and a positive and an optional negative
 * button. The positive button calls CustomClickEvent.onClick, the negative one onDismiss; the
 * callbacks decide whether to dismiss. Built with CustomDialog.Builder.
 */
public class CustomDialog extends Dialog {
    /**
     * Shared with the Builder, so builder setters called after create() but before the first show
     * still take effect.
     */
    private final Builder builder;
    private TextView titleView;
    private TextView messageView;
    private TextView positiveView;
    private TextView negativeView;

    /** What the buttons do. */
    public interface CustomClickEvent {
        /** The positive button. */
        void onClick(CustomDialog dialog);

        /** The negative button. */
        void onDismiss(CustomDialog dialog);
    }

    private CustomDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // A window feature has to be requested before content is set, so it is done here rather
        // than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private int dp(float v) {
        // The cast drops the fraction, so results are truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(16), dp(18), dp(16), 0);
        titleView.setText(builder.title);
        // A null or empty title hides the title row entirely, so the message moves to the top.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(20), dp(18), dp(20), dp(18));
        // Unlike the title, the message row is always shown, even with no text, and keeps its 18
        // dp padding.
        messageView.setText(builder.message);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The negative button is always built and given a listener, but it is added to the row
        // only when it has text.
        negativeView = makeButton(context, builder.negative, Color.parseColor("#999999"));
        // Null or empty positive text falls back to the default label.
        positiveView = makeButton(context, TextUtils.isEmpty(builder.positive) ? "确定" : builder.positive,
                Color.parseColor("#24BC92"));
        if (!TextUtils.isEmpty(builder.negative)) {
            // Width 0 with weight 1 gives each button an equal share; with both present the row is
            // negative, a 1 px divider, then positive.
            buttons.addView(negativeView, new LinearLayout.LayoutParams(0, dp(48), 1));
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        buttons.addView(positiveView, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a callback the dialog stays open until the callback dismisses it; without
                // one, either button simply dismisses.
                if (builder.clickEvent != null) {
                    builder.clickEvent.onClick(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.clickEvent != null) {
                    builder.clickEvent.onDismiss(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Otherwise the default window background would draw a rectangle behind the rounded
            // shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width in pixels, e.g. 1080 px gives (int) 864.0 = 864; the height
            // wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Plain centred text label used as a button; null text shows an empty label.
     */
    private TextView makeButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }

    public static class Builder {
        private final Context context;
        /**
         * May be null; the click handlers in onCreate then just dismiss.
         */
        private final CustomClickEvent clickEvent;
        private String title;
        private String message;
        private String positive;
        private String negative;

        /**
         * The callback is fixed here; the texts are set through the chained setters below.
         */
        public Builder(Context context, CustomClickEvent clickEvent) {
            this.context = context;
            this.clickEvent = clickEvent;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Text of the positive button (default 确定). */
        public Builder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        /** Text of the negative button; without it there is only the positive one. */
        public Builder setNegative(String negative) {
            this.negative = negative;
            return this;
        }

        /**
         * Only constructs the dialog; its views are built in onCreate when it is first shown.
         */
        public CustomDialog create() {
            return new CustomDialog(this);
        }
    }
}
