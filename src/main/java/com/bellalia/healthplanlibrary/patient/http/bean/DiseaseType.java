/*
 * Describes one node of a category tree, linked to its parent through parentId. Because it is
 * Serializable, a node can be put into a Bundle or Intent extra.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.io.Serializable;

/**
 * A check category node: leaf nodes can be chosen, disabled ones are already chosen.
 */
public class DiseaseType extends BaseModel implements Serializable {
	private String id;
	private String name;
	private String parentId;
	/**
	 * Both flags are primitive, so a node read without them is a non-leaf and not disabled.
	 */
	private boolean leaf;
	private boolean disable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}
}
