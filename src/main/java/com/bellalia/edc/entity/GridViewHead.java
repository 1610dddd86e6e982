/*
 * Pairs a head id with a display name. Both fields are package-private and have no setters, so
 * code outside this package can only read them.
 */
package com.bellalia.edc.entity;

public class GridViewHead {
	/**
	 * The constructor's userId argument becomes headId.
	 */
	public GridViewHead(String userId, String name) {
		this.headId = userId;
		this.name = name;
		
	}

	String headId;
	String name;
	public String getHeadId() {
		return headId;
	}
	public String getName() {
		return name;
	}
	
}
