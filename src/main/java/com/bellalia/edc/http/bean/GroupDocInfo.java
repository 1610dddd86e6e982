/*
 * Response that carries a group's duty and online figures plus a list of doctors, each with its
 * own group, price and duty values. Fields in both nested classes are public and also have
 * accessors, so code may use either way; the accessors add no logic.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GroupDocInfo extends BaseResponse {
	/**
	 * serialVersionUID is 1L; changing it stops copies serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	public Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested class, so it can be created without an outer GroupDocInfo instance.
	 */
	public static class Data {

		public String troubleFree;
		public long dutyDuration;
		public String onLineState;
		/**
		 * onLineTime has no getter or setter, so it can only be reached through the public field.
		 */
		public long onLineTime;
		/**
		 * outpatientPrice is an int here and in GroupDoctor; the two are separate fields, and
		 * nothing here keeps them equal.
		 */
		public int outpatientPrice;
		public List<GroupDoctor> groupDoctor;

		public List<GroupDoctor> getGroupDoctor() {
			return groupDoctor;
		}

		public void setGroupDoctor(List<GroupDoctor> groupDoctor) {
			this.groupDoctor = groupDoctor;
		}

		public String getTroubleFree() {
			return troubleFree;
		}

		public void setTroubleFree(String troubleFree) {
			this.troubleFree = troubleFree;
		}

		public long getDutyDuration() {
			return dutyDuration;
		}

		public void setDutyDuration(long dutyDuration) {
			this.dutyDuration = dutyDuration;
		}

		public String getOnLineState() {
			return onLineState;
		}

		public void setOnLineState(String onLineState) {
			this.onLineState = onLineState;
		}

		public int getOutpatientPrice() {
			return outpatientPrice;
		}

		public void setOutpatientPrice(int outpatientPrice) {
			this.outpatientPrice = outpatientPrice;
		}

		/**
		 * Entry for one doctor; it repeats onLineState, dutyDuration and outpatientPrice for each
		 * doctor alongside the group-level values, and onLineTime again has no accessors.
		 */
		public static class GroupDoctor {

			public String doctorId;
			public String groupId;
			public long taskDuration;
			public int outpatientPrice;
			public long dutyDuration;
			public String onLineState;
			public long onLineTime;
			public String groupName;

			public String getDoctorId() {
				return doctorId;
			}

			public void setDoctorId(String doctorId) {
				this.doctorId = doctorId;
			}

			public String getGroupId() {
				return groupId;
			}

			public void setGroupId(String groupId) {
				this.groupId = groupId;
			}

			public long getTaskDuration() {
				return taskDuration;
			}

			public void setTaskDuration(long taskDuration) {
				this.taskDuration = taskDuration;
			}

			public int getOutpatientPrice() {
				return outpatientPrice;
			}

			public void setOutpatientPrice(int outpatientPrice) {
				this.outpatientPrice = outpatientPrice;
			}

			public long getDutyDuration() {
				return dutyDuration;
			}

			public void setDutyDuration(long dutyDuration) {
				this.dutyDuration = dutyDuration;
			}

			public String getOnLineState() {
				return onLineState;
			}

			public void setOnLineState(String onLineState) {
				this.onLineState = onLineState;
			}

			public String getGroupName() {
				return groupName;
			}

			public void setGroupName(String groupName) {
				this.groupName = groupName;
			}
		}
	}
}
