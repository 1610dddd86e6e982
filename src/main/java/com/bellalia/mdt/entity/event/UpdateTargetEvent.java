/*
 * Event carrying one order id, stored exactly as passed in.
 */
package com.bellalia.mdt.entity.event;

public class UpdateTargetEvent {
	public String orderId;

	public UpdateTargetEvent(String orderId) {
		this.orderId = orderId;
	}
}
