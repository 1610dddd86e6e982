/*
 * Integer codes for user roles held as constants; 4 and 5 are not assigned, and 0 marks an unknown
 * role.
 */
package com.bellalia.edc.entity;

public class UserType {

	/**
	 * 患者
	 */
	public static final int Patient = 1;
	/**
	 * 健康助理
	 */
	public static final int Assistant = 2;
	/**
	 * 医生
	 */
	public static final int Doctor = 3;
	/**
	 * 医生-医助
	 */
	public static final int Doctor_Guide = 6;
	/**
	 * 客户
	 */
	public static final int Customer = 7;
    /**
     * 普通用户
     */
    public static final int Public= 8;
	/**
	 * 不知道
	 */
	public static final int NotKnow = 0;
}
