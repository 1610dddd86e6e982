/*
 * Stores a patient's history sections as a string-to-string map whose keys are the KEY_ constants
 * below.
 */
package com.bellalia.mdt.entity;

import java.util.HashMap;

public class PatientIll extends HashMap<String,String> {

    /**
     * These keys are static but not final, so map reads use whatever value each field currently
     * holds.
     */
    public static String KEY_CURRENT = "currentDiseaseHistory";  // 现病史
    public static String KEY_ALLERGY = "allergyHistory";   // 过敏史
    public static String KEY_PAST = "pastHistory";   // 以往病史
    public static String KEY_PERSONAL = "personalHistory";   // 个人史
    public static String KEY_FAMILY = "familyHistory";   // 家族史
}
