/*
 * Holds an order found for a pack: its id, status, the pack id and its price, all as text.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class FindOrderData extends BaseModel {
	private String orderId;
	private String orderStatus;
	private String packId;
	/**
	 * The price is a string here, while HealthCareModel keeps its price as a long in 分. Convert
	 * one of them before comparing the two.
	 */
	private String price;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPackId() {
		return packId;
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
