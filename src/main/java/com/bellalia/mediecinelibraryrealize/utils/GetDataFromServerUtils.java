package com.bellalia.mediecinelibraryrealize.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.medicine.common.utils.Alarm;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.mediecinelibraryrealize.entity.AlarmBusiness;
import com.bellalia.mediecinelibraryrealize.entity.AlarmInfo;
import com.bellalia.mediecinelibraryrealize.entity.DrugRemindDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a reminder from the server into the reminder kept on the device, with one daily alarm per
 * time of day.
 */
public class GetDataFromServerUtils {

    /**
     * Stores the reminder (replacing the stored one of the same id) and, with setAlarm, puts its
     * alarms on the AlarmManager when it is running. Returns the stored reminder, or null for no
     * data.
     */
    public static DrugRemind processData(Context context, AlarmInfo info, boolean setAlarm) {
        if (info == null) {
            return null;
        }
        DrugRemind remind = new DrugRemind();
        remind.id = info.id;
        remind.patientId = info.patientId;
        remind.patientName = info.patientName;
        remind.goodsId = info.goodsId;
        remind.drugName = info.goodsName;
        remind.days = info.days;
        remind.createTime = System.currentTimeMillis();
        remind.startDate = parseDay(info.startDate);
        if (info.times != null) {
            int index = 0;
            for (String time : info.times) {
                int[] hm = parseTime(time);
                if (hm == null) {
                    continue;
                }
                Alarm alarm = new Alarm();
                alarm.index = index++;
                alarm.hour = hm[0];
                alarm.minute = hm[1];
                alarm.drugRemind = remind;
                remind.alarms.add(alarm);
            }
        }
        // The stored reminder being replaced takes its alarms off first: the new alarms have other
        // ids (they follow createTime), so the old ones would otherwise still go off.
        if (!TextUtils.isEmpty(remind.id)) {
            for (DrugRemind old : DrugRemindDao.getInstance(context).queryByids(remind.id, remind.patientId)) {
                AlarmBusiness.cancelAlarms(context, old.alarms);
            }
        }
        DrugRemindDao.getInstance(context).save(remind);
        if (setAlarm && remind.isActiveOn(System.currentTimeMillis())) {
            AlarmBusiness.setAlarms(context, remind.alarms);
        }
        return remind;
    }

    private static long parseDay(String day) {
        if (TextUtils.isEmpty(day)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "HH:mm" as {hour, minute}, or null.
     */
    private static int[] parseTime(String time) {
        if (TextUtils.isEmpty(time) || !time.contains(":")) {
            return null;
        }
        String[] parts = time.trim().split(":");
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return null;
            }
            return new int[]{hour, minute};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
