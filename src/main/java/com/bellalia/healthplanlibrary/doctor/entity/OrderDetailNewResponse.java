/*
 * Response wrapper for order details, holding a single OrderDetailNewModel in data that the
 * accessors pass through unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;

/**
 * 获取订单详情
 */
public class OrderDetailNewResponse extends BaseResponse {

	private static final long serialVersionUID = -4480007329150116181L;

	private OrderDetailNewModel data;

	public OrderDetailNewModel getData() {
		return data;
	}

	public void setData(OrderDetailNewModel data) {
		this.data = data;
	}

}
