/*
 * Integer codes for user roles, with 0 meaning unknown. The values are not contiguous, and Public
 * (8) is declared after MedCompany (10).
 */
package com.bellalia.imsdk.consts;

/**用户类型*/
public class UserType {
	public static final int NotKnow = 0;
	public static final int Patient = 1; //'患者',
	public static final int Assistant = 2; // '医生助理',
	public static final int Doctor = 3; //'医者'
	
	public static final int Doctor_Guide = 6; //'导诊医生',
	public static final int Customer = 7; //'客服', 
	public static final int MedCompany=10;		//虚拟醫藥代表
	
	public static final int Public = 8; //公众号
}
