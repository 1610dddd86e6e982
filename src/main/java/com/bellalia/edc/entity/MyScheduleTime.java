/*
 * Serializable schedule cell that holds a day number, a weekday, an int flag and an optional list
 * of further MyScheduleTime objects. Because of that list, one instance can contain others.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;
import java.util.List;

public class MyScheduleTime implements Serializable{

	private static final long serialVersionUID = -875242478326L;
	/**
	 * Self-typed list that is null until it is set. Serializing an instance also serializes every
	 * nested entry.
	 */
	public List<MyScheduleTime> myScheduleTimes;
	public int dayNum;
	/**
	 * Int flag that starts at 0, not a boolean.
	 */
	public int isTrue = 0;
	public int week ;
	
	public List<MyScheduleTime> getMyScheduleTimes() {
		return myScheduleTimes;
	}

	public void setMyScheduleTimes(List<MyScheduleTime> myScheduleTimes) {
		this.myScheduleTimes = myScheduleTimes;
	}

	public int getDayNum() {
		return dayNum;
	}

	public void setDayNum(int dayNum) {
		this.dayNum = dayNum;
	}
	
	public int getIsTrue() {
		return isTrue;
	}

	public void setIsTrue(int isTrue) {
		this.isTrue = isTrue;
	}
	
	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}
	
}
