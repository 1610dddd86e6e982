/*
 * Model bundling an answer sheet id, a tracked-item id, a creation time held as text, display text
 * and an int total score. Every member is a plain accessor.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class ScoreCurveParams extends BaseModel {
	private String answerSheetId;
	private String careItemId; // 跟踪项id
	/**
	 * Stored and returned as a ready-made string, not a timestamp, so no date parsing or
	 * formatting happens here.
	 */
	private String createTimeStr;
	private String showInfo;
	/**
	 * Being an int, it reads 0 when never set, so a missing score cannot be told apart from a real
	 * zero.
	 */
	private int totalScore;

	public String getAnswerSheetId() {
		return answerSheetId;
	}

	public void setAnswerSheetId(String answerSheetId) {
		this.answerSheetId = answerSheetId;
	}

	public String getCareItemId() {
		return careItemId;
	}

	public void setCareItemId(String careItemId) {
		this.careItemId = careItemId;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public String getShowInfo() {
		return showInfo;
	}

	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
}
