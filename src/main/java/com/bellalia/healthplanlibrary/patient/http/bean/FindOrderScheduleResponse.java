/*
 * Wraps a schedule reply: the BaseResponse part plus a data list of ScheduleItem. The list may be
 * null when the reply carries no data.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;
import java.util.List;

/**
 * The doctor's schedule, one entry per day.
 */
public class FindOrderScheduleResponse extends BaseResponse {
	private List<ScheduleItem> data;

	public List<ScheduleItem> getData() {
		return data;
	}

	public void setData(List<ScheduleItem> data) {
		this.data = data;
	}

	/**
	 * Each item holds a single date, period and status, all as plain text with no parsing or
	 * checks.
	 */
	public static class ScheduleItem extends BaseModel {
		private String date;
		private String period;
		private String status;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getPeriod() {
			return period;
		}

		public void setPeriod(String period) {
			this.period = period;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}
}
