/*
 * Serializable record of a doctor's certification details: identity and hospital data, licence
 * number, who checked it and when, a numeric status, and a remark.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * 医生认证信息
 */
public class AuthInfo implements Serializable {

    private static final long serialVersionUID = 4852064653850524978L;

    public String    name;
    public String    hospitalId;
    public String    hospital;
    public String    departments;
    public String    licenseNum;         //执业证号
    public String    checker;            //认证人姓名
    public String    checkerId;          //认证人Id
    public String    title;              //认证人职称
    public int       status;             //认证状态(0:未认证，1：认证通过，2：认证中，3：认证失败，4:暂时不通过，5:永久不通过，6:未认证，7:无需认证)
    /**
     * Stored as a long, while licenseExpire below is a String, so the two dates are read in
     * different ways.
     */
    public long      checkTime;          //认证时间
    public String    remark;
    public String licenseExpire; //执业证到期时间
}
