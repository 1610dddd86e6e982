/*
 * Bean for an article the doctor adds to the knowledge library. It holds the text fields plus
 * author, category, visibility and creator details. Every field is a plain value with a getter and
 * setter; nothing is checked or derived here.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * An article the doctor adds to the knowledge library: what addKnowledge posts.
 */
public class AddKnowModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	private String description;

	private String content;

	private String copy;

	private String author;

	private String categoryId;

	/**
	 * An int, not a boolean, so it stays 0 when its setter is never called, while the String
	 * fields stay null.
	 */
	private int isShow;

	/**
	 * Kept as a String, apart from creater, which holds the creator itself.
	 */
	private String createrType;

	private String creater;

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public String getCreaterType() {
		return createrType;
	}

	public void setCreaterType(String createrType) {
		this.createrType = createrType;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}
}
