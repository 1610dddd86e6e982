/*
 * Wraps one named SharedPreferences file, opened in private mode, with typed get and set
 * overloads. The protected constructor lets subclasses choose the file name. Each setter opens an
 * editor and commits at once, so the write has finished on disk before it returns. Each getter
 * returns the default when the key is missing. Listeners can be attached to watch changes to the
 * same file.
 */
package com.bellalia.edc.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class CommonSp {

    private SharedPreferences mSharePre;

    protected CommonSp(Context context, String name) {
        mSharePre = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // commit writes synchronously on the calling thread, unlike apply.
        mSharePre.edit().putString(key, value).commit();
    }

    public String getValue(String key, String defaultValue) {
        // Like the other getters, this one throws ClassCastException when the key holds a value of
        // another type.
        return mSharePre.getString(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        mSharePre.edit().putBoolean(key, value).commit();
    }

    public boolean getValue(String key, boolean defaultValue) {
        return mSharePre.getBoolean(key, defaultValue);
    }

    /**
     * The overload is chosen by the static type of the value. For example, setValue("n", 5) stores
     * an int, and a later getValue("n", 5L) reads it as a long and throws.
     */
    public void setValue(String key, int value) {
        mSharePre.edit().putInt(key, value).commit();
    }

    public int getValue(String key, int defaultValue) {
        return mSharePre.getInt(key, defaultValue);
    }

    public void setValue(String key, float value) {
        mSharePre.edit().putFloat(key, value).commit();
    }

    public float getValue(String key, float defaultValue) {
        return mSharePre.getFloat(key, defaultValue);
    }

    public void setValue(String key, long value) {
        mSharePre.edit().putLong(key, value).commit();
    }

    public long getValue(String key, long defaultValue) {
        return mSharePre.getLong(key, defaultValue);
    }

    public void setValue(String key, Set<String> values) {
        mSharePre.edit().putStringSet(key, values).commit();
    }

    public Set<String> getValue(String key, Set<String> defaultValue) {
        // The default is returned as passed when the key is missing.
        return mSharePre.getStringSet(key, defaultValue);
    }

    public void registerSpChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps listeners only weakly, so the caller must hold its own reference
        // or the callbacks can stop.
        mSharePre.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterSpChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSharePre.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
