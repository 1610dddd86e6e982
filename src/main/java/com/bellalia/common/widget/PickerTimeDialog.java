/*
 * Bottom-anchored dialog with five wheels for year, month, day, hour and minute that lets the user
 * pick a moment no earlier than the time the dialog was built. initData records that moment as the
 * minimum and fills the wheels with a default about an hour later. Each wheel listener turns its
 * index back into a value and rebuilds the lower wheels whose range depends on it. A lower wheel
 * starts at the minimum only while every higher unit equals the minimum, otherwise at 0 or day 1.
 * Each change rebuilds mCalendar and the title, and confirm passes mCalendar's millis to the
 * listener.
 */
package com.bellalia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;

import java.util.Calendar;

/**
 * 自定义日期时间选择器，精确到分
 */
public class PickerTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnDateTimeSetListener mOnDateTimeSetListener;

    private TextView mTitleText;

    private WheelView mMinuteSpinner;
    private WheelView mHourSpinner;
    private WheelView mDaySpinner;
    private WheelView mMonthSpinner;
    private WheelView mYearSpinner;

    /**
     * Construction time split into fields; these set the lower bound of every wheel.
     */
    private long mMinTime;
    private int mMinMinute;
    private int mMinHour;
    private int mMinDay;
    private int mMinMonth;
    private int mMinYear;

    /**
     * Current selection: mYear is an offset from mMinYear and also the year wheel index, mMonth is
     * 0-based as in Calendar, and the others are plain values.
     */
    private int mMinute;
    private int mHour;
    private int mDay;
    private int mMonth;
    private int mYear;

    private Calendar mCalendar = Calendar.getInstance();

    private String[] mMinValues = new String[60];
    private String[] mHourValues = new String[24];
    private String[] mDayValues = new String[30];
    private String[] mMonthValues = new String[12];
    /**
     * Year labels cover the minimum year and the nine after it, so mYear ranges from 0 to 9.
     */
    private String[] mYearValues = new String[10]; // 最大设置10年之内的

    public PickerTimeDialog(Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
        setContentView(R.layout.dialog_picker_time);
        // initView must run before initData because initData fills the wheels it looks up;
        // listeners are attached only after that first fill.
        initView();
        initData();
        setListener();

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        mYearSpinner = (WheelView) findViewById(R.id.yearWheel);
        mMonthSpinner = (WheelView) findViewById(R.id.monthWheel);
        mDaySpinner = (WheelView) findViewById(R.id.dayWheel);
        mHourSpinner = (WheelView) findViewById(R.id.hourWheel);
        mMinuteSpinner = (WheelView) findViewById(R.id.minuteWheel);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mTitleText = (TextView) findViewById(R.id.title_text);
    }

    private void initData() {
        mMinTime = System.currentTimeMillis();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mMinTime);
        mMinYear = mCalendar.get(Calendar.YEAR);
        mMinMonth = mCalendar.get(Calendar.MONTH);
        mMinDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mMinHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mMinMinute = mCalendar.get(Calendar.MINUTE);

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(mMinTime);
        // The default selection is now plus one hour and one minute, which may roll into the next
        // day, month or year.
        today.add(Calendar.HOUR_OF_DAY, 1);
        today.add(Calendar.MINUTE, 1);

        // Year offset 1 only when that default crosses into the next year.
        if (today.get(Calendar.YEAR) == mMinYear) {
            mYear = 0;
        } else {
            mYear = 1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mMinTime);
        for (int i = 0; i < mYearValues.length; ++i) {
            if (i != 0) {
                calendar.add(Calendar.YEAR, 1);
            }
            // Each label is a four-digit year followed by the year character; index i equals the
            // offset from mMinYear.
            mYearValues[i] = (String) DateFormat.format("yyyy年", calendar);
        }
        mYearSpinner.setViewAdapter(new TextAdapter(mContext, mYearValues, mYear));
        mYearSpinner.setCurrentItem(mYear);

        mMonth = today.get(Calendar.MONTH);
        // A default that rolled into another month is looked up by its value, since the list start
        // depends on the year.
        if (mMonth == mMinMonth) {
            updateControlMonthItem(0);
        } else {
            updateControlMonthNum(mMonth);
        }

        mDay = today.get(Calendar.DAY_OF_MONTH);
        // Same choice for the day: position 0 when the default day equals the minimum day,
        // otherwise a lookup by value.
        if (mDay == mMinDay) {
            updateControlDaysItem(0);
        } else {
            updateControlDaysNum(mDay);
        }

        mHour = today.get(Calendar.HOUR_OF_DAY);
        // Hour 0 means the default rolled past midnight and the list starts at 0. Otherwise the
        // position is looked up from the hour value.
        if (mHour == 0) {
            updateControlHoursItem(0);
        } else {
            updateControlHoursNum(mHour);
        }

        mMinute = today.get(Calendar.MINUTE);
        // The default hour is one or two hours after mMinHour, so the minute list starts at 0 and
        // the minute value serves directly as the position.
        updateControlMinutesItem(mMinute);

        onDateTimeChanged();
    }

    public void setTime(long time) {
        // Times before the construction moment are ignored and the current selection stays.
        if (time < mMinTime) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Fields are applied from the top down because each lower list's start depends on the
        // higher selections already stored, e.g. the month list begins at mMinMonth only when
        // mYear is 0.
        mYear = calendar.get(Calendar.YEAR) - mMinYear;
        mYearSpinner.setCurrentItem(mYear);

        mMonth = calendar.get(Calendar.MONTH);
        updateControlMonthNum(mMonth);

        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        updateControlDaysNum(mDay);

        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        updateControlHoursNum(mHour);

        mMinute = calendar.get(Calendar.MINUTE);
        updateControlMinutesNum(mMinute);

        onDateTimeChanged();
    }

    /**
     * Builds the month labels and selects by list position; in the minimum year the list begins at
     * mMinMonth, e.g. mMinMonth 9 gives 10月 to 12月, three entries.
     */
    private void updateControlMonthItem(int position) {
        int startMonth = (mYear == 0 ? mMinMonth : 0);
        mMonthValues = new String[12 - startMonth];
        for (int i = 0; i < mMonthValues.length; ++i) {
            mMonthValues[i] = (startMonth + 1) + "月";
            ++startMonth;
        }
        mMonthSpinner.setViewAdapter(new TextAdapter(mContext, mMonthValues, position));
        mMonthSpinner.setCurrentItem(position);
    }

    /**
     * Builds the same list as updateControlMonthItem but selects the entry whose 0-based month
     * equals num, falling back to position 0 when num is not in the list.
     */
    private void updateControlMonthNum(int num) {
        int startMonth = (mYear == 0 ? mMinMonth : 0);
        mMonthValues = new String[12 - startMonth];

        int position = 0;
        for (int i = 0; i < mMonthValues.length; ++i) {
            mMonthValues[i] = (startMonth + 1) + "月";

            if (startMonth == num) {
                position = i;
            }

            ++startMonth;
        }
        mMonthSpinner.setViewAdapter(new TextAdapter(mContext, mMonthValues, position));
        mMonthSpinner.setCurrentItem(position);
    }

    private void updateControlDaysItem(int position) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mMinYear + mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Rolling day 1 back by one wraps within the month to its last day, e.g. 29 for February
        // 2024, which gives the month length.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDays = cal.get(Calendar.DAY_OF_MONTH);

        int startDay = ((mYear == 0 && mMonth == mMinMonth) ? mMinDay : 1);
        // Only the minimum year and month start at mMinDay: with mMinDay 15 in a 30-day month this
        // yields 16 labels, 15日 to 30日.
        mDayValues = new String[maxDays - startDay + 1];
        for (int i = 0; i < mDayValues.length; ++i) {
            mDayValues[i] = startDay + "日";
            ++startDay;
        }
        mDaySpinner.setViewAdapter(new TextAdapter(mContext, mDayValues, position));
        mDaySpinner.setCurrentItem(position);
    }

    /**
     * Value-based twin of updateControlDaysItem: same list, with the position found from day
     * number num, or 0 if that day is absent.
     */
    private void updateControlDaysNum(int num) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mMinYear + mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDays = cal.get(Calendar.DAY_OF_MONTH);

        int startDay = ((mYear == 0 && mMonth == mMinMonth) ? mMinDay : 1);
        mDayValues = new String[maxDays - startDay + 1];

        int position = 0;
        for (int i = 0; i < mDayValues.length; ++i) {
            mDayValues[i] = startDay + "日";

            if (startDay == num) {
                position = i;
            }

            ++startDay;
        }

        mDaySpinner.setViewAdapter(new TextAdapter(mContext, mDayValues, position));
        mDaySpinner.setCurrentItem(position);
    }

    /**
     * Clamps the kept day to the new month's length before rebuilding, e.g. day 31 becomes 30 for
     * April or 28 for February 2023.
     */
    private void updateControlDaysFit() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mMinYear + mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        mDay = Math.min(mDay, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        updateControlDaysNum(mDay);
    }

    private void updateControlHoursItem(int position) {
        // Hours start at mMinHour only on the minimum date, giving 24 minus mMinHour entries;
        // otherwise all 24 from 0.
        int startHour = ((mYear == 0 && mMonth == mMinMonth && mDay == mMinDay) ? mMinHour : 0);
        mHourValues = new String[24 - startHour];
        for (int i = 0; i < mHourValues.length; ++i) {
            mHourValues[i] = startHour + "时";
            ++startHour;
        }
        mHourSpinner.setViewAdapter(new TextAdapter(mContext, mHourValues, position));
        mHourSpinner.setCurrentItem(position);
    }

    private void updateControlHoursNum(int num) {
        int startHour = ((mYear == 0 && mMonth == mMinMonth && mDay == mMinDay) ? mMinHour : 0);
        mHourValues = new String[24 - startHour];
        int position = 0;
        for (int i = 0; i < mHourValues.length; ++i) {
            mHourValues[i] = startHour + "时";

            if (startHour == num) {
                position = i;
            }

            ++startHour;
        }
        mHourSpinner.setViewAdapter(new TextAdapter(mContext, mHourValues, position));
        mHourSpinner.setCurrentItem(position);
    }

    private void updateControlMinutesItem(int position) {
        // Minutes start at mMinMinute only when year, month, day and hour all equal the minimum.
        int startMinute = ((mYear == 0 && mMonth == mMinMonth && mDay == mMinDay && mHour == mMinHour) ? mMinMinute : 0);
        mMinValues = new String[60 - startMinute];
        for (int i = 0; i < mMinValues.length; ++i) {
            mMinValues[i] = startMinute + "分";
            ++startMinute;
        }
        mMinuteSpinner.setViewAdapter(new TextAdapter(mContext, mMinValues, position));
        mMinuteSpinner.setCurrentItem(position);
    }

    private void updateControlMinutesNum(int num) {
        int startMinute = ((mYear == 0 && mMonth == mMinMonth && mDay == mMinDay && mHour == mMinHour) ? mMinMinute : 0);
        mMinValues = new String[60 - startMinute];
        int position = 0;
        for (int i = 0; i < mMinValues.length; ++i) {
            mMinValues[i] = startMinute + "分";

            if (startMinute == num) {
                position = i;
            }

            ++startMinute;
        }
        mMinuteSpinner.setViewAdapter(new TextAdapter(mContext, mMinValues, position));
        mMinuteSpinner.setCurrentItem(position);
    }

    private void setListener() {
        mYearSpinner.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // mYear equals the wheel index because year labels start at the minimum year and
                // step by one.
                mYear = newValue;

                // A fresh adapter marks the newly selected index so it is drawn in the darker text
                // color.
                mYearSpinner.setViewAdapter(new TextAdapter(mContext, mYearValues, newValue));

                // Back in the minimum year every lower wheel restarts at its minimum, since the
                // kept values could lie before the construction time.
                if (mYear == 0) {
                    mMonth = mMinMonth;
                    updateControlMonthItem(0);
                    mDay = mMinDay;
                    updateControlDaysItem(0);
                    mHour = mMinHour;
                    updateControlHoursItem(0);
                    mMinute = mMinMinute;
                    updateControlMinutesItem(0);
                } else if (oldValue == 0) {
                    // Leaving the minimum year, the month, hour and minute lists now start at 0,
                    // so the kept values serve as positions; days are refit by value.
                    updateControlMonthItem(mMonth);
                    updateControlDaysFit();
                    updateControlHoursItem(mHour);
                    updateControlMinutesItem(mMinute);
                } else {
                    // Between two later years only the day list can change, e.g. February in a
                    // leap year.
                    updateControlDaysFit();
                }

                onDateTimeChanged();
            }
        });

        mMonthSpinner.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // In the minimum year the month list starts at mMinMonth, so the index is an
                // offset: mMinMonth 9 and index 2 give month 11, December.
                if (mYear == 0) {
                    mMonth = mMinMonth + newValue;

                    if (newValue == 0) {
                        mDay = mMinDay;
                        updateControlDaysItem(0);
                        mHour = mMinHour;
                        updateControlHoursItem(0);
                        mMinute = mMinMinute;
                        updateControlMinutesItem(0);
                    } else if (oldValue == 0) {
                        updateControlDaysFit();
                        updateControlHoursItem(mHour);
                        updateControlMinutesItem(mMinute);
                    } else {
                        updateControlDaysFit();
                    }
                } else {
                    // Outside the minimum year the list starts at January, so the index equals the
                    // 0-based month.
                    mMonth = newValue;
                    updateControlDaysFit();
                }

                mMonthSpinner.setViewAdapter(new TextAdapter(mContext, mMonthValues, newValue));

                onDateTimeChanged();
            }
        });

        mDaySpinner.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Within the minimum month the day list starts at mMinDay; otherwise it starts at
                // 1, so index 0 means day 1.
                if (mYear == 0 && mMonth == mMinMonth) {
                    mDay = mMinDay + newValue;

                    if (newValue == 0) {
                        mHour = mMinHour;
                        updateControlHoursItem(0);
                        mMinute = mMinMinute;
                        updateControlMinutesItem(0);
                    } else if (oldValue == 0) {
                        // Moving off the minimum day widens the hour and minute lists to start at
                        // 0, so the kept values serve as positions.
                        updateControlHoursItem(mHour);
                        updateControlMinutesItem(mMinute);
                    }
                } else {
                    mDay = newValue + 1;
                }

                mDaySpinner.setViewAdapter(new TextAdapter(mContext, mDayValues, newValue));

                onDateTimeChanged();
            }
        });

        mHourSpinner.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // On the minimum date hours start at mMinHour, so the index is an offset;
                // otherwise the index equals the hour.
                if (mYear == 0 && mMonth == mMinMonth && mDay == mMinDay) {
                    mHour = mMinHour + newValue;

                    if (newValue == 0) {
                        mMinute = mMinMinute;
                        updateControlMinutesItem(0);
                    } else if (oldValue == 0) {
                        updateControlMinutesItem(mMinute);
                    }
                } else {
                    mHour = newValue;
                }

                mHourSpinner.setViewAdapter(new TextAdapter(mContext, mHourValues, newValue));

                onDateTimeChanged();
            }
        });

        mMinuteSpinner.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (mYear == 0 && mMonth == mMinMonth && mDay == mMinDay && mHour == mMinHour) {
                    mMinute = mMinMinute + newValue;
                } else {
                    mMinute = newValue;
                }

                mMinuteSpinner.setViewAdapter(new TextAdapter(mContext, mMinValues, newValue));

                onDateTimeChanged();
            }
        });
    }

    /**
     * Starts from the construction time so that adding mYear years is relative to mMinYear, then
     * overwrites the lower fields; seconds are zeroed while milliseconds keep the
     * construction-time value.
     */
    private void onDateTimeChanged() {
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mMinTime);
        mCalendar.add(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.DAY_OF_MONTH, mDay);
        mCalendar.set(Calendar.HOUR_OF_DAY, mHour);
        mCalendar.set(Calendar.MINUTE, mMinute);
        mCalendar.set(Calendar.SECOND, 0);
        updateTitle(mCalendar.getTimeInMillis());
    }

    private void updateTitle(long when) {
        // The title shows weekday, date with year, and time, formatted by DateUtils.
        int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE;
        mTitleText.setText(DateUtils.formatDateTime(getContext(), when, flags));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // mCalendar was rebuilt on the last change, so its millis are the selected moment.
            dismiss();
            if (mOnDateTimeSetListener != null) {
                mOnDateTimeSetListener.OnDateTimeSet(this, mCalendar.getTimeInMillis());
            }
        }
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(Dialog dialog, long date);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    /**
     * Wheel adapter that draws the entry at currentValue in the black text color and every other
     * entry in the hint color.
     */
    private class TextAdapter extends TextWheelAdapter {
        int currentItem;
        int currentValue;

        public TextAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            setTextSize(18);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // currentItem holds the index stored by getItem before it delegates, so this compares
            // the entry being configured with the selected one.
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

        public void setCurrentValue(int position) {
            this.currentValue = position;
        }
    }
}
