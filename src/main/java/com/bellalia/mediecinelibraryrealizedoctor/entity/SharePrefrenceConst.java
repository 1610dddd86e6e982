/*
 * Holds string keys as constants, two general keys and four medicine keys, so every caller reads
 * and writes stored values under the same names.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

public class SharePrefrenceConst {
    public static final String SHARE_TIME = "time";
    public static final String SHARE_SAVE = "save";

    public static final String MEDICINE = "medicine";
    public static final String MEDICINE_ENTITY = "MedicineEntity";
    public static final String MEDICINE_TIME = "MedicineEntitytime";
    public static final String MEDICINE_INFO = "MEDICINE_INFO";
}
