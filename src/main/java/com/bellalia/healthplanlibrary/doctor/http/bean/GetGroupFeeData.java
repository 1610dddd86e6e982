/*
 * Holds fee bounds for a group as five min/max integer pairs: care plan, clinic, phone, text and
 * consultation. The setters store values as given, so nothing keeps a min at or below its max, and
 * any bound that is never set reads 0.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class GetGroupFeeData extends BaseModel {
	/**
	 * Fixed serialization id; when instances are serialized, Java uses it to match stored objects
	 * to this class, so keep it unchanged while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 8305237322490375729L;
	/**
	 * The care plan pair declares min before max, while the other four pairs list max first;
	 * declaration order has no effect on the values.
	 */
	private int carePlanMin;
	private int carePlanMax;
	private int clinicMax;
	private int clinicMin;
	private int phoneMax;
	private int phoneMin;
	private int textMax;
	private int textMin;
	private int consultationMax;
	private int consultationMin;
	
	public int getCarePlanMin() {
		return carePlanMin;
	}
	public void setCarePlanMin(int carePlanMin) {
		this.carePlanMin = carePlanMin;
	}
	public int getCarePlanMax() {
		return carePlanMax;
	}
	public void setCarePlanMax(int carePlanMax) {
		this.carePlanMax = carePlanMax;
	}
	public int getClinicMax() {
		return clinicMax;
	}
	public void setClinicMax(int clinicMax) {
		this.clinicMax = clinicMax;
	}
	public int getClinicMin() {
		return clinicMin;
	}
	public void setClinicMin(int clinicMin) {
		this.clinicMin = clinicMin;
	}
	public int getPhoneMax() {
		return phoneMax;
	}
	public void setPhoneMax(int phoneMax) {
		this.phoneMax = phoneMax;
	}
	public int getPhoneMin() {
		return phoneMin;
	}
	public void setPhoneMin(int phoneMin) {
		this.phoneMin = phoneMin;
	}
	public int getTextMax() {
		return textMax;
	}
	public void setTextMax(int textMax) {
		this.textMax = textMax;
	}
	public int getTextMin() {
		return textMin;
	}
	public void setTextMin(int textMin) {
		this.textMin = textMin;
	}
	public int getConsultationMax() {
		return consultationMax;
	}
	public void setConsultationMax(int consultationMax) {
		this.consultationMax = consultationMax;
	}
	public int getConsultationMin() {
		return consultationMin;
	}
	public void setConsultationMin(int consultationMin) {
		this.consultationMin = consultationMin;
	}
	
}
