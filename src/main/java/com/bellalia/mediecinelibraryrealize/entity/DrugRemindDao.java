/*
 * Keeps every medicine reminder as one JSON array under a single key of a private preferences
 * file. Each query parses the whole string again and hands back new objects, so changes to them
 * last only once passed to save. Each write reads the full list, changes it and writes it all
 * back. All public methods are synchronized on the one instance, so within one process these
 * read-change-write steps don't interleave.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bellalia.medicine.common.utils.Alarm;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.mediecinelibraryrealize.utils.AlarmUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The medicine reminders stored on the device (in the preferences, as JSON), with their alarms.
 */
public class DrugRemindDao {

    private static final String PREFS_NAME = "medicine_drug_remind";
    private static final String KEY_REMINDS = "drug_reminds";

    private static DrugRemindDao sInstance;
    private final SharedPreferences sp;

    private DrugRemindDao(Context context) {
        // The singleton outlives its caller, so it holds the application context when there is one
        // rather than an Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used.
     */
    public static synchronized DrugRemindDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrugRemindDao(context);
        }
        return sInstance;
    }

    /**
     * Every stored reminder, each alarm linked back to its reminder.
     */
    public synchronized List<DrugRemind> queryAll() {
        String json = sp.getString(KEY_REMINDS, null);
        // A missing or empty string gives an empty list rather than null.
        List<DrugRemind> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, DrugRemind.class);
        if (list == null) {
            return new ArrayList<DrugRemind>();
        }
        for (DrugRemind remind : list) {
            // An empty alarm list stands in for a missing one, so loops such as the one in
            // queryById need no null check.
            if (remind.alarms == null) {
                remind.alarms = new ArrayList<Alarm>();
            }
            for (Alarm alarm : remind.alarms) {
                // Sets each alarm's back-link, which AlarmDao.update reads to find the owner.
                alarm.drugRemind = remind;
            }
        }
        return list;
    }

    private synchronized void saveAll(List<DrugRemind> list) {
        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        sp.edit().putString(KEY_REMINDS, JSON.toJSONString(list)).commit();
    }

    /**
     * Stores the reminder, replacing a stored one of the same id and patient.
     */
    public synchronized void save(DrugRemind remind) {
        if (remind == null) {
            return;
        }
        // A reminder without a time, such as createTime 0, gets the current time once; a time
        // already set is kept.
        if (remind.createTime <= 0) {
            remind.createTime = System.currentTimeMillis();
        }
        List<DrugRemind> list = queryAll();
        // Walks backwards so removals don't shift indices not yet visited. Every match is removed
        // and the new reminder is appended, so a replaced one moves to the end.
        for (int i = list.size() - 1; i >= 0; i--) {
            DrugRemind old = list.get(i);
            if (TextUtils.equals(old.id, remind.id) && TextUtils.equals(old.patientId, remind.patientId)) {
                list.remove(i);
            }
        }
        list.add(remind);
        saveAll(list);
    }

    public synchronized List<DrugRemind> queryByPatientId(String patientId) {
        List<DrugRemind> result = new ArrayList<DrugRemind>();
        for (DrugRemind remind : queryAll()) {
            // TextUtils.equals treats two nulls as equal, so a null patientId returns the
            // reminders stored without one.
            if (TextUtils.equals(remind.patientId, patientId)) {
                result.add(remind);
            }
        }
        return result;
    }

    /**
     * The reminders of the given id and patient.
     */
    public synchronized List<DrugRemind> queryByids(String id, String patientId) {
        List<DrugRemind> result = new ArrayList<DrugRemind>();
        for (DrugRemind remind : queryAll()) {
            if (TextUtils.equals(remind.id, id) && TextUtils.equals(remind.patientId, patientId)) {
                result.add(remind);
            }
        }
        return result;
    }

    /**
     * The reminder one of whose alarms has the given alarm id (see AlarmUtil.getId), or null.
     */
    public synchronized DrugRemind queryById(int alarmId) {
        // Returns the first match in stored order.
        for (DrugRemind remind : queryAll()) {
            for (Alarm alarm : remind.alarms) {
                if (AlarmUtil.getId(alarm) == alarmId) {
                    return remind;
                }
            }
        }
        return null;
    }

    /**
     * Removes all reminders of the patient.
     */
    public synchronized void clearAll(String patientId) {
        List<DrugRemind> list = queryAll();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).patientId, patientId)) {
                list.remove(i);
            }
        }
        // Writes even when nothing was removed.
        saveAll(list);
    }

    /**
     * Removes the reminders of the given id and patient.
     */
    public synchronized void clearByID(String id, String patientId) {
        List<DrugRemind> list = queryAll();
        for (int i = list.size() - 1; i >= 0; i--) {
            DrugRemind remind = list.get(i);
            if (TextUtils.equals(remind.id, id) && TextUtils.equals(remind.patientId, patientId)) {
                list.remove(i);
            }
        }
        saveAll(list);
    }
}
