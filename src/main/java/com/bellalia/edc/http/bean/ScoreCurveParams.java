/*
 * Carries one score entry: the answer sheet and care item it belongs to, a creation time already
 * formatted as a String, display text and an int total score. It extends BaseModel, and each
 * accessor only reads or writes its field.
 */
package com.bellalia.edc.http.bean;

public class ScoreCurveParams extends BaseModel {
	private String answerSheetId;
	private String showInfo;
	private String createTimeStr;
	/**
	 * A primitive int, so an entry whose score was never set reads 0.
	 */
	private int totalScore;
	private String careItemId;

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
