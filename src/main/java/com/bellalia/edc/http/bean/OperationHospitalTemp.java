/*
 * Holds three lists side by side: charge service groups, their child items, and office headers.
 * The fields carry an m prefix that the getters and setters drop. Each setter stores the given
 * list reference, so changes made to that list later show through the getter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.OfficeHead;

import java.util.List;

public class OperationHospitalTemp extends BaseModel{

	private static final long serialVersionUID = 6096227644975306673L;
	
	/**
	 * Group and child entries are kept in separate lists, and nothing here links a child entry to
	 * its group.
	 */
	private List<ChargeServiceItemData> mGroupList;
	
	private List<ChargeServiceItemChildrenData> mChildrenList;
	
	private List<OfficeHead> mHeadList;

	public List<ChargeServiceItemData> getGroupList() {
		return mGroupList;
	}

	public void setGroupList(List<ChargeServiceItemData> groupList) {
		this.mGroupList = groupList;
	}

	public List<ChargeServiceItemChildrenData> getChildrenList() {
		return mChildrenList;
	}

	public void setChildrenList(List<ChargeServiceItemChildrenData> childrenList) {
		this.mChildrenList = childrenList;
	}

	public List<OfficeHead> getHeadList() {
		return mHeadList;
	}

	public void setHeadList(List<OfficeHead> headList) {
		this.mHeadList = headList;
	}
}
