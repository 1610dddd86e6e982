/*
 * Drug entry with name, description, index letter, selection flag, id, dosage strings and a usage
 * item kept in step with the id.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;
import com.bellalia.healthplanlibrary.entity.DrugUseItem;

import java.util.ArrayList;
import java.util.List;

public class DrugInfo extends BaseModel {
	
	private String drugName; // 药品名称
	
	private String drugDesp; // 药品描述
	
	private String letter; // 索引
	
	private boolean selected; // 是否被选中

	public int ifFake;
	
	private String id;

	private List<String> dosage;// 用药方法

	private DrugUseItem useItem;

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getDrugDesp() {
		return drugDesp;
	}

	public void setDrugDesp(String drugDesp) {
		this.drugDesp = drugDesp;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Never returns null: a missing list is replaced by an empty one that is stored, so callers
	 * may add to the returned list.
	 */
	public List<String> getDosage() {
		if (dosage == null) {
			dosage = new ArrayList<String>();
		}
		return dosage;
	}

	public void setDosage(List<String> dosage) {
		this.dosage = dosage;
	}

	public DrugUseItem getUseItem() {
		// Rebuilt from the current id when absent or when its id no longer matches;
		// TextUtils.equals treats two nulls as equal. After setId("b") on an item built for "a",
		// the next call returns a new DrugUseItem("b").
		if (useItem == null || (!TextUtils.equals(useItem.id, id))) {
			useItem = new DrugUseItem(id);
		}
		return useItem;
	}
}
