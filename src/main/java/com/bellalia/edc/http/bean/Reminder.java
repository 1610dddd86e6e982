/*
 * Extends BaseModel with two String fields, total reminder days and the gap between reminders,
 * kept as text rather than numbers.
 */
package com.bellalia.edc.http.bean;

public class Reminder extends BaseModel{
	//提醒总天数
	private String duration;
	//两次提醒的时间间隔
	private String gapDay;
	
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getGapDay() {
		return gapDay;
	}
	public void setGapDay(String gapDay) {
		this.gapDay = gapDay;
	}
}
