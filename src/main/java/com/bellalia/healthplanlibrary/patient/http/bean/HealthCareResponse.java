/*
 * Wraps the reply listing a doctor's packs: the BaseResponse fields plus a data list of
 * HealthCareModel. Each entry has an id, doctor id, name, description, price and doctor count.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;
import java.util.List;

/**
 * The plans (packs) a doctor offers.
 */
public class HealthCareResponse extends BaseResponse {
	private List<HealthCareModel> data;

	public List<HealthCareModel> getData() {
		return data;
	}

	public void setData(List<HealthCareModel> data) {
		this.data = data;
	}

	public static class HealthCareModel extends BaseModel {
		private String id;
		private String doctorId;
		private String name;
		private String description;
		/**
		 * A long in 分, so 9900 means 99.00 yuan; divide by 100 only when showing it.
		 */
		private long price;// 分
		/**
		 * How many doctors the pack counts; an int that defaults to 0 when absent.
		 */
		private int doctorCount;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDoctorId() {
			return doctorId;
		}

		public void setDoctorId(String doctorId) {
			this.doctorId = doctorId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public long getPrice() {
			return price;
		}

		public void setPrice(long price) {
			this.price = price;
		}

		public int getDoctorCount() {
			return doctorCount;
		}

		public void setDoctorCount(int doctorCount) {
			this.doctorCount = doctorCount;
		}

	}
}
