/*
 * Describes the question to answer now: its name, seq, type and pictures, the options to pick
 * from, the total question count and a finished flag.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * The question being answered, with its options; finished 1 when the sheet is done.
 */
public class GetFirstQuestionData extends BaseModel {
	private String name;
	private String seq;
	/**
	 * An int, so an unset type reads as 0. The note names 1, 2, 3 and 4, but only 1 to 3 are
	 * described.
	 */
	private int type;// 1单选 2、3多选 4
	private List<String> picUrls;
	private List<Question> options;
	private String totalCount;
	/**
	 * Also an int that defaults to 0, so a reply without this field reads as not finished.
	 */
	private int finished;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<String> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}

	public List<Question> getOptions() {
		return options;
	}

	public void setOptions(List<Question> options) {
		this.options = options;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}
}
