/*
 * Bean for one knowledge-library article with seven String fields: id, title, description,
 * content, copy, url and shareUrl. It has no logic, and each getter returns its field as set, or
 * null when unset. url and shareUrl are separate fields, and neither is derived from the other.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * An article of the knowledge library, as the web page shares or saves it.
 */
public class KnowledgeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String title;

	private String description;

	private String content;

	private String copy;

	private String url;

	private String shareUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
