/*
 * An option node in a question tree. The options and appendQuestions lists hold further
 * QuestionOption nodes, so answers can nest to any depth. The parent fields copy the owning
 * question's name, seq, num, type and pictures into each option, so a single row of a flattened
 * list has everything it needs without looking the question up again.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * An option of a question, carrying its question (parent) so a flat list can show it.
 */
public class QuestionOption extends BaseModel {
	private int seq;
	private String name;
	/**
	 * The score is text, not a number, so adding scores up needs parsing first.
	 */
	private String score;
	private List<String> picUrls;
	/**
	 * A child list of the same type, so code walking the tree must cope with a null or empty list
	 * at every level.
	 */
	private List<QuestionOption> options;
	/**
	 * Appended questions are stored in the same shape as options, so one walker can handle both
	 * lists.
	 */
	private List<QuestionOption> appendQuestions;
	private String parentName;
	private int parentSeq;
	/**
	 * parentSeq, parentNum and parentType are ints and read 0 when nothing was copied in from the
	 * parent.
	 */
	private int parentNum;
	private int parentType;
	private List<String> parentPicUrls;

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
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

	public List<QuestionOption> getAppendQuestions() {
		return appendQuestions;
	}

	public void setAppendQuestions(List<QuestionOption> appendQuestions) {
		this.appendQuestions = appendQuestions;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public int getParentSeq() {
		return parentSeq;
	}

	public void setParentSeq(int parentSeq) {
		this.parentSeq = parentSeq;
	}

	public int getParentNum() {
		return parentNum;
	}

	public void setParentNum(int parentNum) {
		this.parentNum = parentNum;
	}

	public int getParentType() {
		return parentType;
	}

	public void setParentType(int parentType) {
		this.parentType = parentType;
	}

	public List<String> getParentPicUrls() {
		return parentPicUrls;
	}

	public void setParentPicUrls(List<String> parentPicUrls) {
		this.parentPicUrls = parentPicUrls;
	}
}
