/*
 * Extends BaseResponse with a nested CreateOrderModel payload that holds order identifiers and a
 * status. The model extends BaseModel and is a static nested class, so it can be created without
 * an enclosing response.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

public class CreateOrderResponse extends BaseResponse {
	private static final long	serialVersionUID	= 6049399724590821401L;
	private CreateOrderModel	data;

	public CreateOrderModel getData() {
		return data;
	}

	public void setData(CreateOrderModel data) {
		this.data = data;
	}

	public static class CreateOrderModel extends BaseModel {
		private static final long	serialVersionUID	= -2674209042723902912L;
		/**
		 * Stored as a String, not a boolean, so its value is exactly the text the setter received.
		 */
		private String				ifNewOrder;
		private String				orderId;
		private String				gid;
		/**
		 * Primitive int, so an unset status reads 0 and cannot be told apart from an explicit 0.
		 */
		private int					orderStatus;

		public String getIfNewOrder() {
			return ifNewOrder;
		}

		public void setIfNewOrder(String ifNewOrder) {
			this.ifNewOrder = ifNewOrder;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public int getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(int orderStatus) {
			this.orderStatus = orderStatus;
		}

	}
}
