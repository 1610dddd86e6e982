/*
 * Data holder for one answer option: its sequence, name, picture addresses and a select flag, plus
 * the sequence, name and pictures of the parent entry it belongs to. Each field goes straight
 * through its getter and setter, with no checks.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * An option of a question (or an appended question) being answered; select marks the patient's choice.
 */
public class Question extends BaseModel {
	private String seq;
	private String name;
	private List<String> picUrls;
	/**
	 * Defaults to false, so an option counts as unchosen until setSelect(true) is called.
	 */
	private boolean select;
	/**
	 * The parent fields stay null unless they are set, for example on an option that has no parent
	 * entry.
	 */
	private String parentName;
	private String parentSeq;
	private List<String> parentPicUrls;

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentSeq() {
		return parentSeq;
	}

	public void setParentSeq(String parentSeq) {
		this.parentSeq = parentSeq;
	}

	public List<String> getParentPicUrls() {
		return parentPicUrls;
	}

	public void setParentPicUrls(List<String> parentPicUrls) {
		this.parentPicUrls = parentPicUrls;
	}
}
