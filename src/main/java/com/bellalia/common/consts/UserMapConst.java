/*
 * Holds string keys for user map entries (picture, id, type, user id, hospital id, name) plus the
 * two type strings, workmate and doctor.
 */
package com.bellalia.common.consts;

public class UserMapConst {
    public static final String TAG = UserMapConst.class.getSimpleName();
    public static final String KEY_PIC = "pic";
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_HOSPITAL_ID="hospitalId";
    public static final String KEY_NAME = "name";

    public static final String TYPE_WORKMATE = "workmate";
    public static final String TYPE_DOCTOR = "doctor";
}
