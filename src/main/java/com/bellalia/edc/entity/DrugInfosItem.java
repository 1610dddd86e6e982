/*
 * Holds one drug entry: an id, an int flag, start and end time strings, usage text and a name.
 * Only drugId and time have accessors; the other fields are read directly.
 */
package com.bellalia.edc.entity;

public class DrugInfosItem {
	
	public String drugId;
	public int ifFake;
	public String time;
	public String endTime;
	public String usage;
	public String drugName;
	

	
	public String getDrugId() {
		return drugId;
	}
	
	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
}
