package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.CareOrderGroups;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctoreRatios;
import android.text.TextUtils;

import java.util.List;

public class QueryCarePlanByOrderData extends BaseModel {
	
	private List<DoctoreRatios> doctoreRatios;
	private String careName;
	private String careDesc;
	private String price;
	private List<CareOrderGroups> careOrderGroups;
	
	private DrugSuggestList drugSuggestList;
	
	
	public String getCareName() {
		return careName;
	}
	public void setCareName(String careName) {
		this.careName = careName;
	}
	public String getCareDesc() {
		return careDesc;
	}
	public void setCareDesc(String careDesc) {
		this.careDesc = careDesc;
	}
	/**
	 * Integer division drops the remainder, so "12345" gives "123". Text that is not a plain
	 * integer, such as "365.00", makes parseInt throw NumberFormatException.
	 */
	public String getPrice() {
		if(TextUtils.isEmpty(price)){
			// A null or empty price is written back into the field as "0", so later reads also see
			// "0".
			price="0";
		}
		// stored in cents; convert without overwriting the stored value
		return String.valueOf(Integer.parseInt(price)/100);
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public List<CareOrderGroups> getCareOrderGroups() {
		return careOrderGroups;
	}
	public void setCareOrderGroups(List<CareOrderGroups> careOrderGroups) {
		this.careOrderGroups = careOrderGroups;
	}
	public List<DoctoreRatios> getDoctoreRatios() {
		return doctoreRatios;
	}
	public void setDoctoreRatios(List<DoctoreRatios> doctoreRatios) {
		this.doctoreRatios = doctoreRatios;
	}
	public DrugSuggestList getDrugSuggestList() {
		return drugSuggestList;
	}
	public void setDrugSuggestList(DrugSuggestList drugSuggestList) {
		this.drugSuggestList = drugSuggestList;
	}
	
	
	

}
