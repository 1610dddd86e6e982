/*
 * Points to an abnormal answer sheet by its order id and care item id, together with when it was
 * made and how many warnings it raised.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * An abnormal answer sheet of a plan.
 */
public class WarningRecord extends BaseModel {
	private String orderId;
	private String careItemId;
	private String createTime;
	/**
	 * The warning count is text, so parse it before comparing or adding; unset fields read null.
	 */
	private String warningCount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCareItemId() {
		return careItemId;
	}

	public void setCareItemId(String careItemId) {
		this.careItemId = careItemId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getWarningCount() {
		return warningCount;
	}

	public void setWarningCount(String warningCount) {
		this.warningCount = warningCount;
	}
}
