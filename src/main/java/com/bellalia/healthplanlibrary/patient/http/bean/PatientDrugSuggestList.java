/*
 * Serializable holder for a list of drug suggestions, built from public fields with no accessors.
 * Each Suggestist entry carries text fields, a nested Drug with an id and a title, and a list of
 * UsageList entries.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import java.io.Serializable;
import java.util.List;

public class PatientDrugSuggestList implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Suggestist> c_patient_drug_suggest_list;

	public static class Suggestist implements Serializable {
		private static final long serialVersionUID = 1L;
		public Drug drug;
		public String general_name;
		public String manufacturer;
		public String pack_specification;
		/**
		 * requires_quantity is a String, so any numeric use needs parsing by the caller.
		 */
		public String requires_quantity;
		public String title;
		public String trade_name;
		public List<UsageList> c_drug_usage_list;

		public static class Drug implements Serializable {
			private static final long serialVersionUID = 1L;

			public String id;
			public String title;
		}
	}
}
