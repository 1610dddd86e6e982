/*
 * Holds a single Y/N invite-permission flag as text, which callers read and write through a plain
 * getter and setter.
 */
package com.bellalia.edc.http.bean;

public class HasPermissionByInviteData extends BaseModel{
	/**是否有至少一次邀请权限 Y/N*/
	private String hasPermission;

	public String getHasPermission() {
		return hasPermission;
	}

	public void setHasPermission(String hasPermission) {
		this.hasPermission = hasPermission;
	}
	
}
