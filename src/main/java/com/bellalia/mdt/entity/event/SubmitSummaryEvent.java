/*
 * Event carrying one order id, stored exactly as passed in.
 */
package com.bellalia.mdt.entity.event;

public class SubmitSummaryEvent {
	public String orderId;

	public SubmitSummaryEvent(String orderId) {
		this.orderId = orderId;
	}
}
