/*
 * Carries a drug's identity (id, generic name, maker, image, pack size) together with the usage
 * picked for it: method, quantity and units, counts, times, days, date sequence and period. Every
 * field is a String, including the numeric ones, so any arithmetic or comparison needs parsing,
 * and the class enforces no format, range or relation between fields. Accessors store and return
 * each value as given, and any field is null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A drug picked for a plan and its usage as chosen in the dosage/usage/time dialogs.
 */
public class DrugResult extends BaseModel {
	private String drugId;
	/**
	 * Snake-case names such as general_name and pack_specification carry through to
	 * getGeneral_name and getPack_specification, so renaming a field means renaming its accessors
	 * too.
	 */
	private String general_name;
	private String manufacturer;
	private String image;
	private String pack_specification;
	/**
	 * title, text and usageTitle are free text held alongside the chosen values.
	 */
	private String title;
	private String text;
	private String usageTitle;
	private String patients;
	private String method;
	private String quantity;
	/**
	 * medieUnit and unit are two separate unit fields; nothing here says which goes with quantity
	 * and which with number.
	 */
	private String medieUnit;
	private String unit;
	private String number;
	private String times;
	private String days;
	private String num;
	/**
	 * Date sequence kept as text; no parsing or ordering is done here.
	 */
	private String dateSeq;
	private String period;

	public String getDrugId() {
		return drugId;
	}

	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	public String getGeneral_name() {
		return general_name;
	}

	public void setGeneral_name(String general_name) {
		this.general_name = general_name;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUsageTitle() {
		return usageTitle;
	}

	public void setUsageTitle(String usageTitle) {
		this.usageTitle = usageTitle;
	}

	public String getPatients() {
		return patients;
	}

	public void setPatients(String patients) {
		this.patients = patients;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getMedieUnit() {
		return medieUnit;
	}

	public void setMedieUnit(String medieUnit) {
		this.medieUnit = medieUnit;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getDateSeq() {
		return dateSeq;
	}

	public void setDateSeq(String dateSeq) {
		this.dateSeq = dateSeq;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
}
