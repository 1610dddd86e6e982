/*
 * Bottom dialog with three wheels for frequency, amount and unit that turns the picked values into
 * a dosage result. Each wheel starts on a default. Its change listener stores the picked string
 * and rebuilds the adapter with the new index, so that row is drawn in the highlight colour. On
 * confirm the values are packed into a DrugResult and serialised to JSON, and the JSON is set as
 * the clicked view's tag before the confirm listener runs. Cancel, or any touch reaching the
 * dialog, dismisses it. setCurrentNum and setCurrentUnit use wheels found in onCreate, so they
 * only work after the dialog has been created.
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
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelChangedListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.TextWheelAdapter;

public class DrugDosageDialog extends Dialog implements android.view.View.OnClickListener {

    private Context mContext;
    private TextView tv_confirm;
    private TextView tv_cancel;

    private WheelView wheel_times;
    private String[] timesData = {"1次"};
    private WheelView wheel_num;
    /**
     * Index 0 is the non-numeric amount handled separately on confirm; indexes 1 to 30 hold their
     * own number as text.
     */
    private String[] numData = {"适量", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
            "29", "30"};
    private WheelView wheel_unit;
    private String[] unitData = {"包", "粒", "克", "盒", "袋", "片", "剂", "瓶", "毫升"};

    private String times;
    private String num;
    private String unit;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public DrugDosageDialog(Context context) {
        super(context, R.style.bottom_dialog);
        this.mContext = context;
    }

    public DrugDosageDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_dosage);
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

        // Defaults are set before any scrolling, so confirming straight away still has a
        // frequency, an amount and a unit.
        times = timesData[0];
        wheel_times = (WheelView) findViewById(R.id.wheel_times);
        wheel_times.setViewAdapter(new TextAdapter(mContext, timesData, 0));
        wheel_times.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                times = timesData[newValue];
                // A new adapter carrying newValue is what moves the highlight to the picked row.
                wheel_times.setViewAdapter(new TextAdapter(mContext, timesData, newValue));
            }
        });
        num = numData[0];
        wheel_num = (WheelView) findViewById(R.id.wheel_num);
        wheel_num.setViewAdapter(new TextAdapter(mContext, numData, 0));
        wheel_num.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                num = numData[newValue];
                wheel_num.setViewAdapter(new TextAdapter(mContext, numData, newValue));
            }
        });
        // Opens the amount wheel on index 1, the value "1"; num was set from index 0 just above.
        wheel_num.setCurrentItem(1);
        unit = unitData[0];
        wheel_unit = (WheelView) findViewById(R.id.wheel_unit);
        wheel_unit.setViewAdapter(new TextAdapter(mContext, unitData, 0));
        wheel_unit.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                unit = unitData[newValue];
                wheel_unit.setViewAdapter(new TextAdapter(mContext, unitData, newValue));
            }
        });
    }

    /**
     * Matches by equals against numData. A value not in the list, or null, leaves both num and the
     * wheel unchanged.
     */
    public void setCurrentNum(String num) {
        for (int i = 0; i < numData.length; i++) {
            if (numData[i].equals(num)) {
                this.num = num;
                wheel_num.setCurrentItem(i);
            }
        }
    }

    /**
     * Searches the current unitData, which setUnitData may have replaced.
     */
    public void setCurrentUnit(String unit) {
        for (int i = 0; i < unitData.length; i++) {
            if (unitData[i].equals(unit)) {
                this.unit = unit;
                wheel_unit.setCurrentItem(i);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the dialog receives closes it and is consumed.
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
            // getItem stores the index of the row being built in currentItem, so this compares
            // that row with the selected index currentValue.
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
                    // "适量" produces quantity "0" and a title of just that word, plus a toast
                    // asking for details in the remarks; the unit is still set.
                    if ("适量".equals(num)) {
                        result.setTitle("适量");
                        result.setQuantity("0");
                        ToastUtil.showToast(mContext, "请在备注中描述清楚适量的具体服用情况，正确引导患者。");
                    } else {
                        result.setQuantity(num);
                        // For example, 1次, 2 and 片 give the title "1次  2 片", with two spaces after
                        // the frequency.
                        result.setTitle(times + "  " + num + " " + unit);
                    }
                    result.setUnit(unit);

                    Logger.e("DrugDosageDialog", JsonMananger.beanToJson(result));
                    // The result reaches the listener only as this JSON string on the clicked
                    // view's tag.
                    v.setTag(JsonMananger.beanToJson(result));
                    confirmListener.onClick(v);
                    // Dismissed only if serialising and the listener both succeed; otherwise the
                    // exception is printed and the dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Cancel closes the dialog whether or not a cancel listener is set.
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

    public void setUnitData(String[] unitData) {
        // onCreate reads this when it builds the unit wheel, so it must be set before the dialog
        // is first shown to change what the wheel lists.
        this.unitData = unitData;
    }
}
