/*
 * Bean for one uploaded certificate picture: the server's id for it and its url, with plain
 * getters and setters and no other logic.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * One certificate picture already uploaded for certification.
 */
public class CherkImg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
