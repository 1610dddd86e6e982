/*
 * Describes one member of a chat group: id, name, picture address and a user type.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A member of a chat group; userType 3 is a doctor.
 */
public class GroupUser extends BaseModel {
	private String id;
	private String name;
	private String pic;
	/**
	 * An int, so a missing type reads as 0 rather than the 3 that marks a doctor.
	 */
	private int userType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
