/*
 * Pairs a goods id with its list of Usages entries; the getter returns the stored list itself,
 * null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

public class GetUsageByDrugIdData extends BaseModel {
	private String goodsId;
	private List<Usages> usages;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public List<Usages> getUsages() {
		return usages;
	}

	public void setUsages(List<Usages> usages) {
		this.usages = usages;
	}
}
