/*
 * Nests the reply in three levels: Data holds a list of patients, and each patient holds its own
 * list of records. Every level is plain fields with get and set pairs, so a caller walks getData,
 * then getPatientIllRecordList, then getIllHistoryInfoItems, checking each for null because
 * anything missing stays null.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with a doctor's ill case records, grouped by patient.
 */
public class GetIllRecordListResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, for example when a reply carries no data part; getData then returns null.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private List<PatientIllRecordList> patientIllRecordList;

		public List<PatientIllRecordList> getPatientIllRecordList() {
			return patientIllRecordList;
		}

		public void setPatientIllRecordList(List<PatientIllRecordList> patientIllRecordList) {
			this.patientIllRecordList = patientIllRecordList;
		}

		/** One patient and the ill case records kept for that patient. sex: 1 male, 2 female. */
		public static class PatientIllRecordList implements Serializable {

			private static final long serialVersionUID = 1L;

			private String patientId;
			private String patientName;
			/**
			 * An int, so it reads 0 when unset, a value outside the 1 and 2 the class comment
			 * gives.
			 */
			private int sex;
			/**
			 * Age arrives as ready text; the bean keeps no birth date to compute it from.
			 */
			private String ageStr;
			private List<IllRecordList> illHistoryInfoItems;

			public String getPatientId() {
				return patientId;
			}

			public void setPatientId(String patientId) {
				this.patientId = patientId;
			}

			public String getPatientName() {
				return patientName;
			}

			public void setPatientName(String patientName) {
				this.patientName = patientName;
			}

			public int getSex() {
				return sex;
			}

			public void setSex(int sex) {
				this.sex = sex;
			}

			public String getAgeStr() {
				return ageStr;
			}

			public void setAgeStr(String ageStr) {
				this.ageStr = ageStr;
			}

			public List<IllRecordList> getIllHistoryInfoItems() {
				return illHistoryInfoItems;
			}

			public void setIllHistoryInfoItems(List<IllRecordList> illHistoryInfoItems) {
				this.illHistoryInfoItems = illHistoryInfoItems;
			}

			/** One ill case record; updateTime is in milliseconds. */
			public static class IllRecordList implements Serializable {

				private static final long serialVersionUID = 1L;

				/**
				 * Each record carries its own illCaseInfoId and doctorId, so records under one
				 * patient can belong to different cases or doctors.
				 */
				private String illCaseInfoId;
				/** id of the ill history record */
				private String infoId;
				private String doctorId;
				private String diseaseName;
				private String illDesc;
				/**
				 * A long because millisecond counts pass the int range in under 25 days
				 * (2,147,483,647 ms is about 24.9 days); it reads 0 when unset.
				 */
				private long updateTime;

				public String getIllCaseInfoId() {
					return illCaseInfoId;
				}

				public void setIllCaseInfoId(String illCaseInfoId) {
					this.illCaseInfoId = illCaseInfoId;
				}

				public String getInfoId() {
					return infoId;
				}

				public void setInfoId(String infoId) {
					this.infoId = infoId;
				}

				public String getDoctorId() {
					return doctorId;
				}

				public void setDoctorId(String doctorId) {
					this.doctorId = doctorId;
				}

				public String getDiseaseName() {
					return diseaseName;
				}

				public void setDiseaseName(String diseaseName) {
					this.diseaseName = diseaseName;
				}

				public String getIllDesc() {
					return illDesc;
				}

				public void setIllDesc(String illDesc) {
					this.illDesc = illDesc;
				}

				public long getUpdateTime() {
					return updateTime;
				}

				public void setUpdateTime(long updateTime) {
					this.updateTime = updateTime;
				}
			}
		}
	}
}
