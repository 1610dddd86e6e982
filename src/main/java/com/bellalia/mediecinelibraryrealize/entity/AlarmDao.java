/*
 * Writes a changed alarm back through DrugRemindDao. It loads the stored reminders of the alarm's
 * owner, swaps in the alarm where the index matches and saves each such reminder again.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.medicine.common.utils.Alarm;
import com.bellalia.medicine.common.utils.DrugRemind;

import java.util.List;

/**
 * Saves changes of single alarms into their stored reminder.
 */
public class AlarmDao {

    private static AlarmDao sInstance;
    private final DrugRemindDao remindDao;

    private AlarmDao(Context context) {
        remindDao = DrugRemindDao.getInstance(context);
    }

    /**
     * Only the first call's context is used, and later calls get the same instance.
     */
    public static synchronized AlarmDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlarmDao(context);
        }
        return sInstance;
    }

    /**
     * Stores the alarm (matched by its reminder and index) in place of the stored one.
     */
    public void update(Alarm alarm) {
        // An alarm without its owning reminder can't be matched, so it is dropped.
        if (alarm == null || alarm.drugRemind == null) {
            return;
        }
        DrugRemind owner = alarm.drugRemind;
        List<DrugRemind> stored = remindDao.queryByids(owner.id, owner.patientId);
        for (DrugRemind remind : stored) {
            if (!TextUtils.equals(remind.id, owner.id)) {
                continue;
            }
            // Every alarm with the same index is replaced. If none matches, the reminder is saved
            // unchanged and the alarm is not added.
            for (int i = 0; i < remind.alarms.size(); i++) {
                if (remind.alarms.get(i).index == alarm.index) {
                    remind.alarms.set(i, alarm);
                }
            }
            remindDao.save(remind);
        }
    }
}
