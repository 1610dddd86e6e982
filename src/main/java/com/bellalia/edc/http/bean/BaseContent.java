/*
 * Plain holder for one piece of case content: ids for the case info and its type, a text body, a
 * list of image strings and a type name.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

/**
 * It neither extends BaseModel nor implements Serializable.
 */
public class BaseContent {

	private String illCaseInfoId;
	private String illCaseTypeId;
	private String contentTxt;
	private List<String> contentImages;
	private String typeName;
	
	public String getIllCaseInfoId() {
		return illCaseInfoId;
	}
	public String getIllCaseTypeId() {
		return illCaseTypeId;
	}
	public String getContentTxt() {
		return contentTxt;
	}
	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public  List<String> getContentImages() {
		return contentImages;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setIllCaseInfoId(String illCaseInfoId) {
		this.illCaseInfoId = illCaseInfoId;
	}
	public void setIllCaseTypeId(String illCaseTypeId) {
		this.illCaseTypeId = illCaseTypeId;
	}
	public void setContentTxt(String contentTxt) {
		this.contentTxt = contentTxt;
	}
	public void setContentImages( List<String> contentImages) {
		this.contentImages = contentImages;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
}
