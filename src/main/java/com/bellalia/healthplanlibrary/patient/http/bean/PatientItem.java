/*
 * Serializable patient record made of public fields with no accessors or checks, so any code can
 * read or change them directly; age, ageStr and birthday are stored independently of one another.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import java.io.Serializable;

public class PatientItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String userId;
    public String name;
    public int age;
    public String ageStr;
    public int sex;
    public String area;
    public String idcard;
    public String telephone;
    public String tel;
    public long birthday;
    public String topPath;
    public String userName;
    public String relation;
}
