package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Serializable entry for one offline clinic slot. It holds an id, a clinic type, a price, a
 * hospital name, a weekday and a day period, each with a plain getter and setter.
 */
public class OfflineInfo implements Serializable{
	private static final long serialVersionUID = -84524324634643L;
	public String id;
	public int clinicType;
	/**
	 * The price is a long. Nothing here fixes its unit or checks for negative values.
	 */
	public long price;
	public String hospital;
	public int week;	//周几门诊
	public int period;	//上、下、全天
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getClinicType() {
		return clinicType;
	}
	public void setClinicType(int clinicType) {
		this.clinicType = clinicType;
	}
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public long getPrice() {
		return price;
	}
	public void setPrice(long price) {
		this.price = price;
	}
	public int getWeek() {
		return week;
	}
	public void setWeek(int week) {
		this.week = week;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	
}
