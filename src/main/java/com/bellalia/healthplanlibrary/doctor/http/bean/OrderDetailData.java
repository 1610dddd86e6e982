/*
 * Wraps the single OrderVo of an order detail, and getOrderVo returns null until it is set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.healthplanlibrary.doctor.entity.OrderVo;

public class OrderDetailData extends BaseModel {
	private OrderVo orderVo;

	public OrderVo getOrderVo() {
		return orderVo;
	}

	public void setOrderVo(OrderVo orderVo) {
		this.orderVo = orderVo;
	}
}
