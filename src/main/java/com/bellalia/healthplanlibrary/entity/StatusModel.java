package com.bellalia.healthplanlibrary.entity;

import com.bellalia.common.http.BaseModel;

/**
 * A yes/no answer from the server.
 */
public class StatusModel extends BaseModel {
	private boolean status;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
