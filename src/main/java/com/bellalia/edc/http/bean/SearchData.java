/*
 * Extends BaseModel with two lists from the circle package, one of CircleFriender and one of
 * CircleEnterpriseFriend, filled through the constructor or the setters.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.db.circle.CircleEnterpriseFriend;
import com.bellalia.edc.db.circle.CircleFriender;

import java.util.List;

public class SearchData extends BaseModel{
	
	/**
	 * Keep this id fixed so earlier Java-serialized forms still read back.
	 */
	private static final long serialVersionUID = -3052326999071422491L;
	
	private List<CircleFriender> firendList;
	
	private List<CircleEnterpriseFriend> enterpriseList;

	/**
	 * Stores both lists as given, without copying or null checks, so later changes to the caller's
	 * lists show through here.
	 */
	public SearchData(List<CircleFriender> firendList,
			List<CircleEnterpriseFriend> enterpriseList) {
		super();
		this.firendList = firendList;
		this.enterpriseList = enterpriseList;
	}

	public List<CircleFriender> getFirendList() {
		return firendList;
	}

	public void setFirendList(List<CircleFriender> firendList) {
		this.firendList = firendList;
	}

	public List<CircleEnterpriseFriend> getEnterpriseList() {
		return enterpriseList;
	}

	public void setEnterpriseList(List<CircleEnterpriseFriend> enterpriseList) {
		this.enterpriseList = enterpriseList;
	}
}
