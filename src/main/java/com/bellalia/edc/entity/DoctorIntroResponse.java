/*
 * Reply bean whose data field holds a nested Data object, which has an introduction text, a skill
 * text and a list of Expertise entries, each with an id, name and department. The common reply
 * fields come from BaseResponse. Every getter returns its field as is, so data and expertise are
 * null when the reply lacks them.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Reply with a doctor's introduction and the diseases the doctor is good at.
 */
public class DoctorIntroResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Null when the reply carries no data object, so check it before reading introduction or
	 * expertise.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/** The introduction and the expertise list */
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private String introduction;

		private String skill;

		/**
		 * Null when the reply has no list; no empty list is put in its place.
		 */
		private List<Expertise> expertise;

		public String getIntroduction() {
			return introduction;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		public String getSkill() {
			return skill;
		}

		public void setSkill(String skill) {
			this.skill = skill;
		}

		public List<Expertise> getExpertise() {
			return expertise;
		}

		public void setExpertise(List<Expertise> expertise) {
			this.expertise = expertise;
		}
	}

	/** One disease the doctor is good at */
	public static class Expertise implements Serializable {

		private static final long serialVersionUID = 1L;

		private String id;

		private String name;

		private String department;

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

		public String getDepartment() {
			return department;
		}

		public void setDepartment(String department) {
			this.department = department;
		}
	}
}
