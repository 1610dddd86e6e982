package com.bellalia.mediecinelibraryrealize.entity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bellalia.medicine.common.utils.Alarm;
import com.bellalia.mediecinelibraryrealize.utils.AlarmUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Puts medicine alarms on the system AlarmManager and takes them off. An alarm goes off daily as
 * the broadcast ACTION_DRUG_REMIND with the alarm's id in "id", which the open screen shows as a
 * medicine reminder.
 */
public class AlarmBusiness {

    public static final String ACTION_DRUG_REMIND = "com.bellalia.dgrouppatient.DrugRemind";

    private static PendingIntent pendingIntent(Context context, Alarm alarm) {
        Intent intent = new Intent(ACTION_DRUG_REMIND);
        intent.setPackage(context.getPackageName());
        int id = AlarmUtil.getId(alarm);
        intent.putExtra("id", id);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets each enabled alarm to go off every day at its time, the first time at the next such
     * moment.
     */
    public static void setAlarms(Context context, List<Alarm> alarms) {
        if (alarms == null) {
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        for (Alarm alarm : alarms) {
            if (alarm == null || !alarm.enabled) {
                continue;
            }
            Calendar next = Calendar.getInstance();
            next.set(Calendar.HOUR_OF_DAY, alarm.hour);
            next.set(Calendar.MINUTE, alarm.minute);
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            if (next.getTimeInMillis() <= System.currentTimeMillis()) {
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
            manager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    pendingIntent(context, alarm));
        }
    }

    /**
     * Takes the alarms off the AlarmManager.
     */
    public static void cancelAlarms(Context context, List<Alarm> alarms) {
        if (alarms == null) {
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        for (Alarm alarm : alarms) {
            if (alarm != null) {
                manager.cancel(pendingIntent(context, alarm));
            }
        }
    }
}
