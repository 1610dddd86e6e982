/*
 * Patient info response with public result fields and a nested PatientInfoData holding area,
 * birthday, photo file name, name, sex, age and tags.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PatientInfoBean extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public int resultCode;

	public String resultMsg;

	public String detailMsg;

	public PatientInfoData patientInfoData;

	/**
	 * Static nested, so it can be created without an enclosing PatientInfoBean, unlike the inner
	 * models of the other responses.
	 */
	public static class PatientInfoData implements Serializable {

		private static final long serialVersionUID = 1L;

		public String area;

		public long birthday;

		public String headPicFileName;

		public String name;

		public int sex;

		public int age;

		public List<String> tags;

	}

}
