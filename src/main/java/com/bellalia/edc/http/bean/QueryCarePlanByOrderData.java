/*
 * Describes the care plan attached to an order: the doctors' ratios, a name, a description, a
 * price, the order groups and a drug suggestion list. Every member is a plain accessor except
 * getPrice, which turns the stored text into a display amount.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.CareOrderGroups;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctoreRatios;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class QueryCarePlanByOrderData extends BaseModel {
	
	private List<DoctoreRatios> doctoreRatios;
	private String careName;
	private String careDesc;
	/**
	 * Kept as text and only parsed when getPrice is called.
	 */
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
	 * The stored value is in cents and is shown in whole units. Cents are kept, so "12345" gives
	 * "123.45", and decimal text such as "365.00" is accepted.
	 */
	public String getPrice() {
		// A null or empty price is written back into the field as "0", so from then on the field
		// itself holds "0". Text that is not a number makes the BigDecimal constructor throw
		// NumberFormatException.
		if(TextUtils.isEmpty(price)){
			price="0";
		}
		// stored in cents; convert without overwriting the stored value
		BigDecimal yuan = new BigDecimal(price).movePointLeft(2);
		// A zero value returns "0" directly, whatever its scale. Otherwise trailing zeros are
		// stripped and written without an exponent: "100" becomes 1.00, then 1E+0 after stripping,
		// then "1"; "-50" gives "-0.5".
		return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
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
