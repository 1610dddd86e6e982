package com.bellalia.openbridges.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the pay module (e.g. "plays", the preset reward amounts, comma separated).
 */
public class PreferencesManager {
    private static final String NAME = "open_bridges_prefs";
    private static PreferencesManager instance;
    private final SharedPreferences mSp;

    private PreferencesManager(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    /**
     * The stored text, or "" when nothing is stored.
     */
    public String get(String key) {
        return mSp.getString(key, "");
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
