/*
 * Bottom dialog with a single wheel of day labels, built from the day count given to the
 * constructor, that reports the picked day on confirm. Changing the wheel stores the label and
 * rebuilds the adapter so the picked row is highlighted. Confirm puts the label and its day number
 * into a DrugResult, sets its JSON as the clicked view's tag and calls the confirm listener.
 * Cancel, or any touch reaching the dialog, dismisses it.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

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
import android.widget.TextView;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelChangedListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.TextWheelAdapter;

public class DrugTimeDialog extends Dialog implements android.view.View.OnClickListener {

    private Context mContext;
    private TextView tv_confirm;
    private TextView tv_cancel;

    private WheelView wheel_day;
    private String[] dayData;

    private String day;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public DrugTimeDialog(Context context, int day) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
        // Only a positive count builds the labels, and otherwise dayData stays null. For example,
        // day = 3 gives 第1天, 第2天 and 第3天.
        if (day > 0) {
            dayData = new String[day];
            for (int i = 0; i < day; i++) {
                dayData[i] = "第" + (i + 1) + "天";
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_drugtime);
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Assigns the flag rather than ORing it, so FLAG_DIM_BEHIND replaces any other flags in
        // params.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        // Starts on the first day, so confirming without scrolling reports day 1.
        day = dayData[0];
        wheel_day = (WheelView) findViewById(R.id.wheel_day);
        wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, 0));
        wheel_day.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                day = dayData[newValue];
                // The new adapter carries newValue, which moves the highlight to the picked row.
                wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, newValue));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch delivered to the dialog closes it and is consumed.
        dismiss();
        return true;
    }

    private class TextAdapter extends TextWheelAdapter {

        int currentItem;
        int currentValue;

        public TextAdapter(Context context, String[] strings, int currentValue) {
            super(context, strings);
            this.currentValue = currentValue;
            setTextSize(18);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // currentItem is the index getItem is building; it matches currentValue only for the
            // selected row.
            if (currentItem == currentValue) {
                view.setTextColor(mContext.getResources().getColor(R.color.text_black));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
            }
            view.setTypeface(Typeface.SANS_SERIF);
            view.setPadding(10, 10, 10, 10);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Without a confirm listener the tap does nothing and the dialog stays open.
            if (confirmListener != null) {
                try {
                    DrugResult result = new DrugResult();
                    result.setTitle(day);
                    // Strips 天 and 第 to leave the number, so 第12天 gives "12".
                    result.setDateSeq(day.replace("天", "").trim().replace("第", "").trim());
                    Logger.e("DrugUsageDialog", JsonMananger.beanToJson(result));
                    // The listener receives the result only as this JSON string on the clicked
                    // view's tag.
                    v.setTag(JsonMananger.beanToJson(result));
                    confirmListener.onClick(v);
                    // Reached only when serialising and the listener both succeed; on an exception
                    // the dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Cancel dismisses the dialog whether or not a cancel listener is set.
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
