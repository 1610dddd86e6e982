/*
 * Holds one suggested drug entry as a plain data model built on BaseModel. It carries name, maker
 * and pack fields, a requested quantity, a list of Usages entries, a unit and a title, each with a
 * getter and setter. Only the quantity getter does more than hand back its field.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class Suggestlist extends BaseModel {
	private Drug drug;

	private String general_name;
	private String manufacturer;
	private String pack_specification;
	private String requires_quantity;
	private String trade_name;
	private List<Usages> c_drug_usage_list;
	private Unit unit;
	private String title;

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

	public String getPack_specification() {
		return pack_specification;
	}

	public void setPack_specification(String pack_specification) {
		this.pack_specification = pack_specification;
	}

	public String getRequires_quantity() {
		// A null or empty requires_quantity is overwritten with "1" in the field itself, so the
		// default persists. For example, after setRequires_quantity("") every later
		// getRequires_quantity() call returns "1" until a new value is set.
		if(TextUtils.isEmpty(requires_quantity)){
			requires_quantity = "1";
		}
		return requires_quantity;
	}

	public void setRequires_quantity(String requires_quantity) {
		this.requires_quantity = requires_quantity;
	}

	public String getTrade_name() {
		return trade_name;
	}

	public void setTrade_name(String trade_name) {
		this.trade_name = trade_name;
	}

	public Drug getDrug() {
		return drug;
	}

	public void setDrug(Drug drug) {
		this.drug = drug;
	}

	public Unit getUnit() {
		return unit;
	}

	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	public List<Usages> getC_drug_usage_list() {
		return c_drug_usage_list;
	}

	public void setC_drug_usage_list(List<Usages> c_drug_usage_list) {
		this.c_drug_usage_list = c_drug_usage_list;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
