/*
 * A questionnaire question with its number and order, its answer type, its text, its pictures and
 * its options.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * A question of a care item with its options.
 */
public class Question extends BaseModel {
	/**
	 * num and seq are ints, so they read 0 when never set.
	 */
	private int num;
	private int seq;
	private int type;// 1单选 2、3多选 4
	private String name;
	private List<String> picUrls;
	/**
	 * Each option is a QuestionOption, which can itself hold sub-options and appended questions,
	 * so a question heads a tree.
	 */
	private List<QuestionOption> options;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public List<QuestionOption> getOptions() {
		return options;
	}

	public void setOptions(List<QuestionOption> options) {
		this.options = options;
	}
}
