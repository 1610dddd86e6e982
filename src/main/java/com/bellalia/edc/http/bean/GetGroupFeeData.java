/*
 * Holds five fee ranges, each as an int minimum and maximum: care plan, clinic, phone, text and
 * consultation. Each field has a plain getter and setter with no logic, so a bound that is never
 * set reads back as 0.
 */
package com.bellalia.edc.http.bean;

public class GetGroupFeeData extends BaseModel{
	/**
	 * Version stamp that Java serialization compares when reading this class back; changing it
	 * makes copies serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 8305237322490375729L;

	/**
	 * Setters store values as given; nothing here checks that a minimum is not above its maximum,
	 * or that any value is non-negative.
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
