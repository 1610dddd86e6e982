/*
 * Builds a horizontal stepper in code from three text views, "-", the count and "+", sized in dp
 * and laid out in that order. Taps on the buttons go through changeTo, which stores the count with
 * setNum and then tells the listener. Calling setNum directly updates the number without any
 * callback, so callers can set a starting count quietly. setNum is the only place that writes
 * either the count field or the number text, which keeps the two equal.
 */
package com.bellalia.medicine.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-  n  +" stepper for a count. The "-" button and the number can be hidden so that only "+"
 * shows (nothing chosen yet). Each tap reports the new count to the OnNumChangeListener; the
 * count never goes below 0.
 */
public class AddAndSubView extends LinearLayout {

    /**
     * Receives the stepper itself and the count after a tap has changed it.
     */
    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    private TextView subButton;
    private TextView numText;
    private TextView addButton;
    private int num;
    private OnNumChangeListener onNumChangeListener;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = createButton("-");
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setTextColor(Color.parseColor("#333333"));
        numText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        numText.setMinWidth(dp(30));
        addButton = createButton("+");
        addView(subButton, new LayoutParams(dp(28), dp(28)));
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addButton, new LayoutParams(dp(28), dp(28)));
        // Runs after numText exists, since setNum writes into it; starts the count at 0 and shows
        // "0".
        setNum(0);
        setViewListener();
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.parseColor("#24bc92"));
        return button;
    }

    /**
     * Rounds dp to the nearest pixel: 30 dp at density 2.625 is 78.75, plus 0.5 gives 79.25, cast
     * to 79.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Size of the two buttons, in dp.
     */
    public void setButtonLayoutParm(int widthDp, int heightDp) {
        // Replaces the buttons' layout params, so any earlier size, including the 28 dp default,
        // is dropped.
        subButton.setLayoutParams(new LayoutParams(dp(widthDp), dp(heightDp)));
        addButton.setLayoutParams(new LayoutParams(dp(widthDp), dp(heightDp)));
    }

    /**
     * Backgrounds of the "-" and "+" buttons.
     */
    public void setButtonBgResource(int subResId, int addResId) {
        subButton.setBackgroundResource(subResId);
        addButton.setBackgroundResource(addResId);
    }

    /**
     * Lets the buttons change the count.
     */
    public void setViewListener() {
        // Calling this again replaces both click listeners; the constructor already calls it once.
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 a tap on "-" does nothing and the listener is not called.
                if (num > 0) {
                    changeTo(num - 1);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTo(num + 1);
            }
        });
    }

    private void changeTo(int newNum) {
        // Stores and shows the count before the listener runs, so getNum inside the callback
        // already returns the new value.
        setNum(newNum);
        if (onNumChangeListener != null) {
            onNumChangeListener.onNumChange(this, newNum);
        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Negative input becomes 0, e.g. setNum(-3) shows "0"; no listener is called from here.
        this.num = Math.max(0, num);
        numText.setText(String.valueOf(this.num));
    }

    /**
     * Shows "-" and the count.
     */
    public void setSubVisiAble() {
        subButton.setVisibility(VISIBLE);
        numText.setVisibility(VISIBLE);
    }

    /**
     * Hides "-" and the count, leaving "+".
     */
    public void setSubInvisiAble() {
        // INVISIBLE rather than GONE keeps the space of "-" and the number, so "+" stays where it
        // was.
        subButton.setVisibility(INVISIBLE);
        numText.setVisibility(INVISIBLE);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.onNumChangeListener = listener;
    }
}
