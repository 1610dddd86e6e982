/*
 * Describes one drug entry: names, image, manufacturer, id, pack specification and title as
 * Strings plus a Usages object, each kept exactly as set.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class FindPackDrugViewData extends BaseModel {
	
	/**
	 * Snake_case field names carry over into the accessor names, for example getGeneral_name and
	 * getPack_specification.
	 */
	private String				general_name;
	private String				image;
	private String				manufacturer;
	private String				medicalId;
	private String				pack_specification;
	private String				title;
	/**
	 * Holds a Usages reference rather than a copy, so changes to that object show through
	 * getUsage; it stays null until setUsage runs.
	 */
	private Usages				usage;


	public String getGeneral_name() {
		return general_name;
	}

	public void setGeneral_name(String general_name) {
		this.general_name = general_name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getMedicalId() {
		return medicalId;
	}

	public void setMedicalId(String medicalId) {
		this.medicalId = medicalId;
	}

	public String getPack_specification() {
		return pack_specification;
	}

	public void setPack_specification(String pack_specification) {
		this.pack_specification = pack_specification;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Usages getUsage() {
		return usage;
	}

	public void setUsage(Usages usage) {
		this.usage = usage;
	}

}
