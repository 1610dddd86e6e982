/*
 * Exposes doctor search fields as public Strings with no accessors, on top of BaseModel; every
 * field may be null.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class FindDoctorBean extends BaseModel {

    private static final long serialVersionUID = 1713599689146172977L;
    public String hospital;
    public String departments;
    public String doctorId;
    public String name;

    public String skill;
    
    public String title;
    
    public String headPicFileName;
}
