/*
 * Carries a doctor's profile and contact fields, plus a nested UserSetting that holds an int
 * receiveMsg value.
 */
package com.bellalia.mdt.entity;

public class DoctorInfo {
    public String userId;
    public String name;
    public String avatar;
    public String title;
    public String department;
    public String hospitalId;
    public String hospital;
    public String telephone;
    public UserSetting setting;

    public static class UserSetting {
        public int receiveMsg;
    }
}
