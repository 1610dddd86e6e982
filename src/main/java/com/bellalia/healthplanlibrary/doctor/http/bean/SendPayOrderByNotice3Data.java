/*
 * Result of sending a plan to one patient, carrying a new-order flag and the patient it went to.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * Result of sending a plan to one patient: ifNewOrder false when the patient already had it.
 */
public class SendPayOrderByNotice3Data extends BaseModel {
	private boolean ifNewOrder;
	private Patient patient;

	/**
	 * The boolean getter uses the is prefix on ifNewOrder and reads false when never set.
	 */
	public boolean isIfNewOrder() {
		return ifNewOrder;
	}

	public void setIfNewOrder(boolean ifNewOrder) {
		this.ifNewOrder = ifNewOrder;
	}

	public Patient getPatient() {
		return patient;
	}

	public void setPatient(Patient patient) {
		this.patient = patient;
	}

	/**
	 * A static nested class, so it can be built without an outer instance, and it holds only the
	 * patient's user id and name.
	 */
	public static class Patient extends BaseModel {
		private String userId;
		private String userName;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

	}
}
