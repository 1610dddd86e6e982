/*
 * Holds one province of the area list as an id and a display name; the setters store whatever they
 * get, null included.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A province of the built-in area list (assets/province.json).
 */
public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	private String proID;

	private String name;

	public String getProID() {
		return proID;
	}

	public void setProID(String proID) {
		this.proID = proID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
