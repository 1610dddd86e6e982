/*
 * Shows a bottom-anchored dialog with two wheels, one for picking a day count and one for a times
 * count, each from a fixed seven-entry list, and reports the chosen pair as JSON on confirm. Each
 * wheel's change listener stores the chosen label in day or times. It then installs a fresh
 * TextAdapter whose highlight index is the new position, so only the selected row is drawn dark.
 * On confirm the two labels become a DrugResult, which is serialized, set as the clicked view's
 * tag and passed to the confirm listener before the dialog closes. Views are created in onCreate,
 * so setCurrentDay and setCurrentTime need the dialog to have been created first.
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
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;

public class DrugUsageDialog extends Dialog implements View.OnClickListener {

    private WheelView wheel_day,wheel_times;
    private TextView tv_cancel, tv_confirm;

    /**
     * Labels currently chosen on the wheels; each holds an entry of dayData or timesData, starting
     * at index 0 in onCreate.
     */
    private String day, times;

    private Context mContext;

    private View.OnClickListener confirmListener;

    private View.OnClickListener cancelListener;

    /**
     * Wheel positions map one-to-one to these indices, and onClick strips the unit text from the
     * chosen label, so "3 天" yields the number "3"; changing the label format changes what gets
     * parsed.
     */
    private String[] dayData = {"1 天", "2 天", "3 天", "4 天", "5 天", "6 天", "7 天"};
    private String[] timesData = {"1 次", "2 次", "3 次", "4 次", "5 次", "6 次", "7 次"};

    public DrugUsageDialog(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
    }

    public DrugUsageDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_usage_common);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces every existing window flag with only the dim flag, and
        // dimAmount 0.5 darkens the content behind to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        day = dayData[0];
        wheel_day = (WheelView) findViewById(R.id.wheel_day);
        // Highlight index 0 matches the default day chosen just above, so the first row starts
        // dark.
        wheel_day.setViewAdapter(new TextAdapter(mContext, dayData,0));
        wheel_day.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                day = dayData[newValue];
                // A new adapter is installed on every change because TextAdapter fixes its
                // highlighted index when it is built; reusing the old one would keep the previous
                // row dark.
                wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, newValue));
            }
        });

        times = timesData[0];
        wheel_times = (WheelView) findViewById(R.id.wheel_times);
        wheel_times.setViewAdapter(new TextAdapter(mContext, timesData,0));
        wheel_times.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                times = timesData[newValue];
                // Same swap as the day wheel: the new adapter highlights newValue, the row just
                // chosen.
                wheel_times.setViewAdapter(new TextAdapter(mContext, timesData, newValue));
            }
        });
    }

    /**
     * Selects by exact string match, so "3 天" selects index 2; a string not in dayData, including
     * one with different spacing, leaves both day and the wheel unchanged. wheel_day is only
     * assigned in onCreate, so this must run after the dialog is created.
     */
    public void setCurrentDay(String index) {
        for (int i = 0; i < dayData.length; i++) {
            if (dayData[i].equals(index)) {
                day = index;
                wheel_day.setCurrentItem(i);
            }
        }

    }

    /**
     * Same exact-match lookup against timesData, e.g. "2 次" selects index 1; unknown strings
     * change nothing, and wheel_times must already exist from onCreate.
     */
    public void setCurrentTime(String index) {
        for (int i = 0; i < timesData.length; i++) {
            if (timesData[i].equals(index)) {
                times = index;
                wheel_times.setCurrentItem(i);
            }
        }

    }

    /**
     * Any touch that reaches the dialog itself rather than a child view dismisses it and is
     * consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // With no confirm listener nothing happens here and the dialog stays open.
            if (confirmListener != null) {//此处要返回日期和次数，还有组合的标题
                try {
                    DrugResult drugResult = new DrugResult();
                    // For day "3 天" and times "2 次" this gives title "3 天  2 次", number "3", text
                    // "3 天" and times "2".
                    drugResult.setUsageTitle(day + "  " + times);
                    drugResult.setUnit("天");
                    drugResult.setNumber(day.replace("天", "").trim());
                    drugResult.setText(day);
                    // Removes " 次" including its leading space, while the day number removes "天"
                    // and then trims the leftover space.
                    drugResult.setTimes(times.replace(" 次",""));

                    Logger.e("DrugUsageDialog", JsonMananger.beanToJson(drugResult));

                    // The listener reads the JSON through v.getTag(); the dialog closes only after
                    // the listener returns, and an exception skips both the callback and the
                    // dismiss.
                    v.setTag(JsonMananger.beanToJson(drugResult));
                    confirmListener.onClick(v);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel always dismisses, whether or not a cancel listener is set.
            if (cancelListener != null) {
                cancelListener.onClick(v);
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

    /**
     * Wheel adapter that colors the item at currentValue dark and every other item with the hint
     * color, at text size 18.
     */
    private class TextAdapter extends TextWheelAdapter {
        /**
         * getItem stores the index of the row being built here before delegating, so
         * configureTextView can tell which row it is styling.
         */
        int currentItem;
        int currentValue;

        public TextAdapter(Context context, String[] items, int index) {
            super(context, items);

            currentValue = index;
            setTextSize(18);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
                view.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }else{
                view.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
            }
            view.setTypeface(Typeface.SANS_SERIF);
            // setPadding takes pixels, so this spacing does not scale with screen density.
            view.setPadding(10, 10, 10, 10);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

}
