/*
 * Each DataBean in data describes one indicator: id, name, alias, doctor-care flag, the sex it
 * fits, range bounds and unit, all stored and returned unchanged by plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * List of check targets (indicators) under one check.
 */
public class CheckSuggestItemResponse extends BaseResponse {
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static nested and Serializable, so entries can be built without an outer instance and passed
	 * where Serializable is required.
	 */
	public static class DataBean implements Serializable {
		private String id;
		private String name;
		private String alias;
		private boolean doctorCare;// 医生关注
		/**
		 * Int code; an unset value reads as 0, and what each code means is not defined here.
		 */
		private int fitSex;
		/**
		 * Range bounds are Strings, so numeric checks against them need parsing first, and either
		 * may be null.
		 */
		private String regionLeft;
		private String regionRight;
		private String unit;

		public int getFitSex() {
			return fitSex;
		}

		public void setFitSex(int fitSex) {
			this.fitSex = fitSex;
		}

		public String getRegionLeft() {
			return regionLeft;
		}

		public void setRegionLeft(String regionLeft) {
			this.regionLeft = regionLeft;
		}

		public String getRegionRight() {
			return regionRight;
		}

		public void setRegionRight(String regionRight) {
			this.regionRight = regionRight;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAlias() {
			return alias;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public boolean isDoctorCare() {
			return doctorCare;
		}

		public void setDoctorCare(boolean doctorCare) {
			this.doctorCare = doctorCare;
		}

	}
}
