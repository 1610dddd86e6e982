/*
 * Response whose data object gives a drug's picture, maker, package specification and list of
 * usages.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;
import java.util.List;

/**
 * A drug's picture, maker, package and usage list.
 */
public class UsageDataResponse extends BaseResponse {
	/**
	 * data is a public field with no accessor, so callers read and write it directly, and it is
	 * null until assigned.
	 */
	public UsageData data;

	public static class UsageData extends BaseModel {
		/**
		 * imageUrl is likewise a public field with no getter, unlike the private fields beside it.
		 */
		public String imageUrl;
		private String manufacturer;
		private String packSpecification;
		/**
		 * The usage list is returned as stored and is null when never set.
		 */
		private List<Usage> drugUsegeList;

		public String getManufacturer() {
			return manufacturer;
		}

		public void setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
		}

		public String getPackSpecification() {
			return packSpecification;
		}

		public void setPackSpecification(String packSpecification) {
			this.packSpecification = packSpecification;
		}

		public List<Usage> getDrugUsegeList() {
			return drugUsegeList;
		}

		public void setDrugUsegeList(List<Usage> drugUsegeList) {
			this.drugUsegeList = drugUsegeList;
		}
	}}
