/*
 * Carries an OrderDetailNewModel from the healthplanlibrary doctor entity package as the data of a
 * BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.entity.OrderDetailNewModel;
import com.bellalia.common.http.BaseResponse;

public class OrderDetailNewResponse extends BaseResponse{

	private static final long serialVersionUID = -4480007329150116181L;
	
	private OrderDetailNewModel data;

	public OrderDetailNewModel getData() {
		return data;
	}

	public void setData(OrderDetailNewModel data) {
		this.data = data;
	}
}
