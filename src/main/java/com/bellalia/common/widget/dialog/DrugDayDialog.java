/*
 * Shows a dimmed bottom sheet holding one wheel of day counts, from 1 to MAX_DAYS, and hands the
 * chosen count to a caller-supplied click listener. The constructor builds the labels, onCreate
 * wires the layout, buttons and wheel, and the wheel's change listener keeps dayIndex in step with
 * the row at the centre. On confirm, dayIndex + 1 is written as a string into the clicked view's
 * tag before the confirm listener runs. Both buttons dismiss the dialog, and the listeners are
 * read at click time, so they can be set any time before a click.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;

/**
 * Bottom sheet for picking how many days a drug is taken (1 to MAX_DAYS). On confirm it passes
 * the number of days, as text, to the confirm listener in the clicked view's tag.
 */
public class DrugDayDialog extends Dialog implements View.OnClickListener {
    /**
     * Size of dayData and the last count offered: index i shows the count i + 1, so index 89 is
     * the 90th day.
     */
    public static final int MAX_DAYS = 90;

    private Context mContext;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private WheelView wheel_day;
    private String[] dayData;
    /**
     * Zero-based wheel index of the selected row; the reported count is this plus one, so the
     * initial 0 reports "1".
     */
    private int dayIndex = 0;

    public DrugDayDialog(Context context) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        // The labels are built once here, and every adapter created later shares this same array.
        dayData = new String[MAX_DAYS];
        for (int i = 0; i < MAX_DAYS; i++) {
            // Each label is the one-based count followed by a fixed suffix: index 0 gets 1, index
            // 89 gets 90.
            dayData[i] = (i + 1) + "天";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_drugtime_common);
        Window window = this.getWindow();
        LayoutParams lp = window.getAttributes();
        // Assigning flags outright leaves the window with the dim flag alone, replacing whatever
        // flags it had.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        // Applied after the attributes so the sheet spans the full width but is only as tall as
        // its content.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        wheel_day = (WheelView) findViewById(R.id.wheel_day);
        // dayIndex is passed as the adapter's currentValue so that row is drawn in black.
        wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, dayIndex));
        // When dayIndex equals the wheel's current row, as on first show with both at 0, this call
        // does nothing and no change listener fires.
        wheel_day.setCurrentItem(dayIndex);
        wheel_day.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayIndex = newValue;
                // A fresh adapter is needed on each change because the highlighted index is fixed
                // when an adapter is built; setViewAdapter also drops the wheel's cached rows and
                // redraws.
                wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, newValue));
            }
        });
    }

    /**
     * Draws the selected row in black and the others in the hint colour.
     */
    private class TextAdapter extends TextWheelAdapter {
        /**
         * Index of the row being built, set in getItem just before delegating so any
         * configureTextView run inside that call sees it.
         */
        int currentItem;
        /**
         * Selected index captured at construction; rows whose index matches it are drawn in black.
         */
        int currentValue;

        TextAdapter(Context context, String[] items, int currentValue) {
            super(context, items);
            this.currentValue = currentValue;
            setTextSize(18);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTextColor(mContext.getResources().getColor(
                    currentItem == currentValue ? R.color.text_black : R.color.text_hint_color));
            view.setTypeface(Typeface.SANS_SERIF);
            view.setPadding(10, 10, 10, 10);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, convertView, parent);
        }
    }

    /** Touches outside the sheet close it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reported as outside the window, or a down whose coordinates fall beyond the
        // decor view, dismisses the sheet; every touch is consumed either way.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && isOutsideSheet(event))) {
            dismiss();
        }
        return true;
    }

    private boolean isOutsideSheet(MotionEvent event) {
        View decor = getWindow().getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Event coordinates are relative to the dialog window, so a negative value or one past the
        // decor size lies outside the sheet.
        return x < 0 || y < 0 || x > decor.getWidth() || y > decor.getHeight();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                // The tag carries the one-based count, e.g. dayIndex 6 becomes "7"; it is set only
                // when a confirm listener exists.
                view.setTag(String.valueOf(dayIndex + 1));
                confirmListener.onClick(view);
            }
            // Dismissal happens whether or not a listener was set.
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
            dismiss();
        }
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
