/*
 * Serializable doctor record with user, hospital and department ids and names, a picture file
 * name, an int status, a consultation flag and a title. Its fields are public and are read and
 * written directly.
 */
package com.bellalia.healthplanlibrary.entity;

import java.io.Serializable;

public class MdtDoctorVo implements Serializable {

    /**
     * userId : 215150438982463489
     * headPicFileName : 215142064589238529
     * hospitalId : 217694304084316160
     * hospitalName : 武汉市第一医院
     * departmentId : 217694746902597632
     * departmentName : 神经内科
     * status : 0
     * hasConsultation : true
     */

    public String userId;
    public String name;
    public String headPicFileName;
    public String hospitalId;
    public String hospitalName;
    public String departmentId;
    public String departmentName;
    public int status;
    public boolean hasConsultation;
    /**
     * 医生职称
     */
    public String title;
}
