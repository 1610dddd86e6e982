/*
 * Edits a dose reminder. onCreate fills the start date, day count and dose times from the earlier
 * reminder in mode 2, and otherwise from today, doseDays and defaultTimes. The times list is the
 * single model behind the time rows: pickTime changes an entry and showTimes rebuilds every row
 * from it. save checks the day count, builds an AlarmInfo into saving and posts it. saving must
 * stay set until onSuccess, which takes the server id into it, passes it to
 * GetDataFromServerUtils.processData and closes the screen.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AlarmInfo;
import com.bellalia.mediecinelibraryrealize.entity.SaveAlarm;
import com.bellalia.mediecinelibraryrealize.utils.GetDataFromServerUtils;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 用药提醒设置：for the medicine "name" (goodsId) of the patient ("Patientid", "Patientname"):
 * the first day, how many days ("doseDays"), and a time of day for each of the "periodTimes" doses.
 * Mode 2 starts from the reminder already set ("doseReminder"). Saving sends the reminder to the
 * server, keeps it on the device with its daily alarms, and returns RESULT_OK.
 */
public class SetAlertActivity extends Activity implements View.OnClickListener, HttpManager.OnHttpListener<Result> {

    /**
     * Pattern of the start date text; pickDate parses it back with the same pattern.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private String patientId;
    private String patientName;
    private String goodsId;
    private String drugName;
    /**
     * Reminder handed in by the caller; its id, when present, is carried into the saved reminder
     * and sent as "id".
     */
    private AlarmInfo oldReminder;

    private TextView startDateTv;
    private EditText daysEt;
    private LinearLayout timesLayout;
    /**
     * Dose times as "HH:mm" text, one per row and in row order.
     */
    private final List<String> times = new ArrayList<String>();
    /**
     * Reminder being saved, read again by onSuccess when the server answers.
     */
    private AlarmInfo saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_set_alert_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("用药提醒");
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.alert_save_btn).setOnClickListener(this);
        startDateTv = (TextView) findViewById(R.id.alert_start_date_txt);
        startDateTv.setOnClickListener(this);
        daysEt = (EditText) findViewById(R.id.alert_days_et);
        timesLayout = (LinearLayout) findViewById(R.id.alert_times_layout);

        patientId = getIntent().getStringExtra("Patientid");
        patientName = getIntent().getStringExtra("Patientname");
        goodsId = getIntent().getStringExtra("goodsId");
        drugName = getIntent().getStringExtra("name");
        int mode = getIntent().getIntExtra("mode", 1);
        int periodTimes = getIntent().getIntExtra("periodTimes", 1);
        int doseDays = getIntent().getIntExtra("doseDays", 0);
        Bundle bundle = getIntent().getBundleExtra("doseReminder");
        // Only an AlarmInfo stored under the same key is taken; anything else leaves oldReminder
        // null.
        if (bundle != null && bundle.getSerializable("doseReminder") instanceof AlarmInfo) {
            oldReminder = (AlarmInfo) bundle.getSerializable("doseReminder");
        }

        ((TextView) findViewById(R.id.alert_drug_name_txt)).setText(drugName);
        String startDate = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Calendar.getInstance().getTime());
        // Each field of the old reminder overrides only when set: an empty date, 0 days or no
        // times keeps the defaults.
        if (mode == 2 && oldReminder != null) {
            if (!TextUtils.isEmpty(oldReminder.startDate)) {
                startDate = oldReminder.startDate;
            }
            if (oldReminder.days > 0) {
                doseDays = oldReminder.days;
            }
            if (oldReminder.times != null && !oldReminder.times.isEmpty()) {
                times.addAll(oldReminder.times);
            }
        }
        // Defaults come from periodTimes only when no old times were taken, e.g. 2 gives 08:00 and
        // 20:00.
        if (times.isEmpty()) {
            times.addAll(defaultTimes(periodTimes));
        }
        startDateTv.setText(startDate);
        // A day count of 0 leaves the field empty, so the user must fill it before saving.
        if (doseDays > 0) {
            daysEt.setText(String.valueOf(doseDays));
        }
        showTimes();
    }

    /**
     * Times spread over the day for n doses: 08:00, 08:00/20:00, 08:00/12:00/18:00, ...
     */
    static List<String> defaultTimes(int n) {
        List<String> list = new ArrayList<String>();
        // Zero, negative and 1 all give one dose at 08:00.
        if (n <= 1) {
            list.add("08:00");
            return list;
        }
        // Three doses use fixed times instead of the even spread, which would give 08:00, 14:00,
        // 20:00.
        if (n == 3) {
            list.add("08:00");
            list.add("12:00");
            list.add("18:00");
            return list;
        }
        // Spreads n times over the 12 hours from 08:00, rounding the step down: n=4 gives step 240
        // and 08:00, 12:00, 16:00, 20:00; n=8 gives 102 and ends at 19:54.
        int step = 12 * 60 / (n - 1);
        for (int i = 0; i < n; i++) {
            int minutes = 8 * 60 + i * step;
            list.add(String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60));
        }
        return list;
    }

    private void showTimes() {
        // Rebuilds every row from times, so each row's index matches its entry after any edit.
        timesLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < times.size(); i++) {
            // Copies i into a final local so each row's listener edits its own entry.
            final int index = i;
            TextView row = new TextView(this);
            row.setText("第" + (i + 1) + "次  " + times.get(i));
            row.setTextSize(16);
            // 15 and 12 dp of padding, turned into pixels by the screen density and truncated.
            row.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (12 * density));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickTime(index);
                }
            });
            timesLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void pickTime(final int index) {
        // Expects "HH:mm"; the picker opens at the stored time in 24-hour mode.
        String[] hm = times.get(index).split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Writes the time back zero-padded, e.g. 7 and 5 become "07:05", then redraws the
                // rows.
                times.set(index, String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                showTimes();
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        try {
            // Opens at the shown date; if it does not parse, the picker opens at today.
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(startDateTv.getText().toString()));
        } catch (Exception e) {
            // keeps today
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month + 1 is written: March comes back as 2 and
                // is shown as 03.
                startDateTv.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        int days;
        try {
            // Empty or non-numeric text counts as 0 and, like a negative count, stops the save
            // with a prompt.
            days = Integer.parseInt(daysEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (days <= 0) {
            ToastUtils.showToast(this, "请输入用药天数");
            return;
        }
        saving = new AlarmInfo();
        // A new reminder has no id until the server returns one in onSuccess.
        saving.id = oldReminder == null ? null : oldReminder.id;
        saving.patientId = patientId;
        saving.patientName = patientName;
        saving.goodsId = goodsId;
        saving.goodsName = drugName;
        saving.startDate = startDateTv.getText().toString();
        saving.days = days;
        saving.status = 1;
        // Copies the list, so later time edits do not change the reminder being saved.
        saving.times = new ArrayList<String>(times);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("userId", UserInfo.getInstance(this).getId());
        if (!TextUtils.isEmpty(saving.id)) {
            params.put("id", saving.id);
        }
        // Missing patient or goods ids are sent as empty strings.
        params.put("patientId", patientId == null ? "" : patientId);
        params.put("goodsId", goodsId == null ? "" : goodsId);
        params.put("startDate", saving.startDate);
        params.put("days", String.valueOf(days));
        // Times go as one comma-joined field, e.g. "08:00,20:00".
        params.put("times", TextUtils.join(",", times));
        // The response is parsed as SaveAlarm and delivered to this activity's onSuccess or
        // onFailure.
        new HttpManager().post(this, Constants.SAVE_REMINDER, SaveAlarm.class, params, this, true, 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.alert_start_date_txt) {
            pickDate();
        } else if (id == R.id.alert_save_btn) {
            save();
        }
    }

    @Override
    public void onSuccess(Result result) {
        // A missing or unsuccessful result shows a toast and keeps the screen open for another
        // try.
        if (result == null || !result.isSuccess()) {
            ToastUtils.showResultToast(this, result);
            return;
        }
        // The id from the server replaces the one sent, so a newly added reminder has its id
        // before it is passed on.
        if (result instanceof SaveAlarm && !TextUtils.isEmpty(((SaveAlarm) result).id)) {
            saving.id = ((SaveAlarm) result).id;
        }
        GetDataFromServerUtils.processData(this, saving, true);
        ToastUtils.showToast(this, "提醒设置成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(ArrayList<Result> result) {
    }

    @Override
    public void onFailure(Exception exception, String msg, int state) {
        // Shows the error message if one is given, otherwise a general failure text.
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? "提醒设置失败" : msg);
    }
}
