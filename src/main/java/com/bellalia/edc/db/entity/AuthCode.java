package com.bellalia.edc.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A verification code sent to a phone number, kept so that a code asked for moments ago is not
 * asked for again.
 */
@DatabaseTable(tableName = "auth_code")
public class AuthCode implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private String telephone;

	@DatabaseField
	private String code;

	@DatabaseField
	private long timeStamp;

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
