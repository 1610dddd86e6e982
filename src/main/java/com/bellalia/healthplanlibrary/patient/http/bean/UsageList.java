/*
 * A serializable usage record with public fields and a nested Period; here times is an int rather
 * than a String.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import java.io.Serializable;

public class UsageList implements Serializable {
	private static final long serialVersionUID = 1L;

	public String quantity;
	public int times;
	public String method;
	public String patients;
	public Period period;
	public static class Period {
		public String number;
		public String text;
		public String unit;
	}
}
