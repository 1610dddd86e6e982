package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of medicines (the shopping cart under "shoppingcart", the search history under
 * "search") in the preferences, as serialized text.
 */
public class ChoiceMedicineLogic {

    private static final String PREFS_NAME = "medicine_choice";

    /**
     * The text stored under key, or null.
     */
    public static String getObject(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    /**
     * Stores value under key; null or "" empties it.
     */
    public static void saveObject(Context context, String value, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value == null ? "" : value).commit();
    }

    /**
     * The list as text (Base64 of its serialized form).
     */
    public static String serialize(List<MedicineInfo> list) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(new ArrayList<MedicineInfo>(list == null ? new ArrayList<MedicineInfo>() : list));
        oos.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The list back from serialize's text; null for no text. With skipInvalid set, medicines
     * that are no longer valid (valid 0 and no goods) are left out.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<MedicineInfo> deSerialization(String text, boolean skipInvalid)
            throws IOException, ClassNotFoundException {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            ArrayList<MedicineInfo> list = (ArrayList<MedicineInfo>) ois.readObject();
            if (list != null && skipInvalid) {
                ArrayList<MedicineInfo> kept = new ArrayList<MedicineInfo>();
                for (MedicineInfo info : list) {
                    if (info != null && (info.goods != null || !TextUtils.isEmpty(info.goodId))) {
                        kept.add(info);
                    }
                }
                return kept;
            }
            return list;
        } finally {
            ois.close();
        }
    }
}
