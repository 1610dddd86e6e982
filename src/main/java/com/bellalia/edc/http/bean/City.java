package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A city of the built-in area list (assets/city.json); proID is the id of its province.
 */
public class City implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityID;

	private String name;

	private String proID;

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProID() {
		return proID;
	}

	public void setProID(String proID) {
		this.proID = proID;
	}
}
