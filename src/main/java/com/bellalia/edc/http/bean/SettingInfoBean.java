/*
 * Serializable public-field holder for a result code, result message and one SettingInfoData.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public class SettingInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int resultCode;

	public String resultMsg;

	public SettingInfoData data;
}
