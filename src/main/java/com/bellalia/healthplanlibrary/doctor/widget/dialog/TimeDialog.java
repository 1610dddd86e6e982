/*
 * Lets the user pick a calendar date on three wheels at the bottom of the screen and reports it as
 * a "yyyy-MM-dd" string. Wheel positions are offsets, not values: the year index is the year minus
 * 1910, the month index is the month minus 1, and the day index is the day minus 1. One change
 * listener on all three wheels calls updateDays, which rebuilds the adapters, limits the year to
 * the current year and the day to the month's length, and rewrites the result that confirm passes
 * to the registered listener. The starting position is today, or the date in a time string given
 * to the constructor.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelChangedListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelScrollListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.ArrayWheelAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

public class TimeDialog extends Dialog{
    private Context mcContext;
    private TextView  tv_cancel, tv_confirm;
    private WheelView dayWheel;
    private WheelView yearWheel;
    private WheelView monthWheel;
    /**
     * Labels for the month wheel; index 0 shows "1", which matches Calendar's zero-based MONTH.
     */
    private String[] months = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private OnTimeResultListener onTimeResultListener;
    /**
     * Every updateDays call rewrites result, and confirm reports it. selectTime is the optional
     * starting date, which onCreate strips of separators.
     */
    private String result,selectTime;

    /**
     * These hold wheel indices, not calendar values: 5 March 2024 gives 114, 2 and 4.
     */
    private int defaultYear,defaultMonth,defaultDay;

    public TimeDialog(Context context) {
        super(context, R.style.bottom_dialog);
        this.mcContext = context;
    }

    public TimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcContext=context;
    }

    /**
     * time should start with a year, month and day, as in "2020-03-05 10:30". After '-', ' ' and
     * ':' are removed, its first eight characters must be digits, or the substring or parse call
     * in onCreate throws.
     */
    public TimeDialog(Context context, String time) {
        super(context, R.style.bottom_dialog);
        this.mcContext = context;
        this.selectTime=time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_layout_dialog_time);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm leaves the dialog open and reports nothing.
                if (onTimeResultListener!=null){
                    onTimeResultListener.onTimeResult(result);
                    dismiss();
                }
            }
        });


        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);

        // 时间变化监听器
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            // The same listener serves all three wheels, so turning any wheel, the day wheel
            // included, recomputes the limits and the result.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(yearWheel, monthWheel, dayWheel);                //当年、月改变时需重新加载天数
            }
        };

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        defaultYear = calendar.get(Calendar.YEAR)-1910;
        // Calendar.MONTH is already zero-based, so it is used as the month index with no
        // subtraction.
        defaultMonth = calendar.get(Calendar.MONTH);
        defaultDay = calendar.get(Calendar.DAY_OF_MONTH)-1;

        // 如果有设置默认时间，使用默认时间
        if(!TextUtils.isEmpty(selectTime)){
            selectTime = selectTime.replace("-", "");
            selectTime = selectTime.replace(" ", "");
            selectTime = selectTime.replace(":", "");
            // For "202003051030" these lines read 2020, 03 and 05, which gives indices 110, 2 and
            // 4.
            defaultYear = Integer.parseInt(selectTime.substring(0, 4))-1910;
            defaultMonth= Integer.parseInt(selectTime.substring(4, 6))-1;
            defaultDay = Integer.parseInt(selectTime.substring(6, 8))-1;
        }

        // year
        DateNumericAdapter yearAdapter = new DateNumericAdapter(mcContext,1910, calendar.get(Calendar.YEAR) + 10, defaultYear);
        // The year adapter starts at 1910 and runs ten years past the current year, but when
        // updateDays runs it pulls any later year back to the current one.
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(defaultYear);
        yearWheel.addChangingListener(listener);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        });

        // month
        DateArrayAdapter monthAdapter = new DateArrayAdapter(mcContext, months, defaultMonth);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(defaultMonth);
        monthWheel.addChangingListener(listener);
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        });

        // day
        dayWheel.addChangingListener(listener);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        });

        // set current time
        updateDays(yearWheel, monthWheel, dayWheel);
        // updateDays just above gave the day wheel its first adapter, so it has to run before the
        // day item is set here.
        dayWheel.setCurrentItem(defaultDay);


    }

    /**
     * 根据年 、月，来计算天的显示
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        // This calendar first supplies today's year for the year limit and is then overwritten
        // with the selected date, so the reads of the current year must stay above the set calls.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 更新year
        DateNumericAdapter yearAdapter = new DateNumericAdapter(mcContext,1910, calendar.get(Calendar.YEAR) + 10,year.getCurrentItem());
        year.setViewAdapter(yearAdapter);
        // In 2024 the cap is 114, so scrolling to 2030 (index 120) moves back to 114.
        int yearItem = Math.min(calendar.get(Calendar.YEAR) - 1910, year.getCurrentItem());
        year.setCurrentItem(yearItem, true);

        // 更新month
        calendar.set(Calendar.YEAR, 1910+year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        // The day is capped at the selected month's length: index 30 (the 31st) in February 2023
        // gives min(31, 28) = 28, so result becomes "2023-02-28".
        calendar.set(Calendar.DAY_OF_MONTH,Math.min(day.getCurrentItem() + 1, getDaysByYearMonth(1910+year.getCurrentItem(), month.getCurrentItem()+1)));
        result = calendar.get(Calendar.YEAR)+"-"+formatTime(calendar.get(Calendar.MONTH)+1)+"-"+formatTime(calendar.get(Calendar.DAY_OF_MONTH));
        DateArrayAdapter monthAdapter = new DateArrayAdapter(mcContext, months, calendar.get(Calendar.MONTH));
        month.setViewAdapter(monthAdapter);
        int monthItem = Math.min(12, month.getCurrentItem());
        month.setCurrentItem(monthItem, true);

        // 更新天数
        int maxNum = getDaysByYearMonth(calendar.get(Calendar.YEAR), monthItem+1);
        day.setViewAdapter(new DateNumericAdapter(mcContext, 1, maxNum, calendar.get(Calendar.DAY_OF_MONTH)-1));
        // monthItem + 1 turned the index back into a 1-based month for maxNum. dayItem is a
        // 1-based day capped at maxNum, so a day index past the month's end moves to the month's
        // last day before it becomes an index again.
        int dayItem =  Math.min(maxNum, day.getCurrentItem() + 1);
        day.setCurrentItem(dayItem-1, true);
    }

    // 通过年、月，来计算对应的当月有多少天
    public static int getDaysByYearMonth(int year, int month) {
        // month is 1-based here. The calendar is set to day 1, and rolling DATE back by one wraps
        // within the same month to its last day without changing the month: (2024, 2) gives 29 and
        // (2023, 2) gives 28.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * currentValue is the index passed in, and configureTextView colors an item black when the
     * index last recorded by getItem equals it, and gray otherwise.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {
        int currentItem;
        int currentValue;

        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            this.currentValue = current;
            setTextSize(18);
        }

        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
                view.setTextColor(mcContext.getResources().getColor(R.color.text_black));
            } else {
                view.setTextColor(mcContext.getResources().getColor(R.color.text_hint_color));
            }
            view.setTypeface(Typeface.SANS_SERIF);
            view.setPadding(10, 10, 10, 10);
        }

        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Recorded before delegating, because configureTextView compares against this field
            // and is not given the index.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }



    /**
     * Adapter ArrayWheel
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        int currentItem;
        int currentValue;
        int size;

        /**
         * Highlights the month labels the same way DateNumericAdapter does; current is a
         * zero-based month index.
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            this.size = items.length;
            setTextSize(18);
        }

        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
                view.setTextColor(mcContext.getResources().getColor(R.color.text_black));
            } else {
                view.setTextColor(mcContext.getResources().getColor(R.color.text_hint_color));
            }
            view.setTypeface(Typeface.SANS_SERIF);
            view.setPadding(10, 10, 10, 10);
        }

        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Pads to two digits for the result string: 5 becomes "05" and 12 stays "12".
     */
    private String formatTime(int time){
        return time >= 10 ? time+"" : "0"+time;
    }




    /**
     * Receives the confirmed date as "yyyy-MM-dd", for example "2023-02-28".
     */
    public interface OnTimeResultListener{
        public void onTimeResult(String time);
    }

    public OnTimeResultListener getOnTimeResultListener() {
        return onTimeResultListener;
    }

    /**
     * Must be set before confirm is pressed, or the choice is not reported and the dialog stays
     * open.
     */
    public void setOnTimeResultListener(OnTimeResultListener onTimeResultListener) {
        this.onTimeResultListener = onTimeResultListener;
    }
}
