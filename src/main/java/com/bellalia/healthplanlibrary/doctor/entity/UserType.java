package com.bellalia.healthplanlibrary.doctor.entity;

/**
 * Role type codes. 0 marks an unknown role, and 4 and 5 are not defined here.
 */
public class UserType {
	/** 角色类型 1：病人 */
	public static final int Patient=1;
	/** 角色类型 2：助手 */
	public static final int Assistant=2;
	/** 角色类型 3：医生*/
	public static final int Doctor=3;
	/** 角色类型 6：助手名医堂 */
	public static final int Doctor_Guide=6;
	/** 角色类型 7：客户端 */
	public static final int Customer=7;
	/** 角色类型 8：公有客户端 */
	public static final int Public=8;
	/** 角色类型 0：未知 */
	public static final int NotKnow=0;
}
