/*
 * Event wrapping a list of order items; the constructor keeps the caller's list reference rather
 * than a copy.
 */
package com.bellalia.mdt.entity.event;

import com.bellalia.mdt.entity.OrderListVO;

import java.util.List;

public class ToDealOrderEvent {
	public List<OrderListVO.OrderListItem> info;

	public ToDealOrderEvent(List<OrderListVO.OrderListItem> info) {
		this.info = info;
	}
}
