/*
 * Holds a credential review record as public mutable fields with no accessors, so callers read and
 * assign the fields directly; it implements Serializable so the record can be written with Java
 * serialization.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    /**
     * The serialVersionUID is fixed, so adding or removing fields stays a compatible change for
     * previously serialized records; any field missing from the stream takes its Java default.
     */
    private static final long serialVersionUID = 4852064653850524978L;

    /**
     * 审核人
     */
    public String checker;

    /**
     * 审核人主键
     */
    public String checkerId;

    /**
     * 证件审核时间
     */
    public long checkTime;

    /**
     * 所在医院
     */
    public String hospital;

    /**
     * This is the identifier paired with hospital above, kept as a separate string, and nothing
     * here keeps the two in step.
     */
    public String hospitalId;

    /**
     * 行动执业证号
     */
    public String licenseNum;

    /**
     * 执业证有效期
     */
    public String licenseExpire;

    /**
     * 科室
     */
    public String departments;

    /**
     * 姓名
     */
    public String name;

    /**
     * 状态
     */
    public int status;

    /**
     * 审核信息
     */
    public String remark;

    /**
     * 职称
     */
    public String title;

}
