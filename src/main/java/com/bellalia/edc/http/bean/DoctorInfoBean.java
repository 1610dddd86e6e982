/*
 * Holds a result code, message and a Friend as data; the nested DoctorBean and Data types describe
 * doctor introduction and skill text.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.im.entity.Friend;

public class DoctorInfoBean extends BaseModel {

    private static final long serialVersionUID = -37799315547474764L;
    public Friend data;
    public int resultCode;
    public String resultMsg;

    public class DoctorBean{
        //医生简介
        public String introduction;

        //擅长
        public String skill;
    }

    public static class Data{
        public DoctorBean doctor;
    }
}
