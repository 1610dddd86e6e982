package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * One entry in GetScoreCurveData's params: an answer sheet's total score with its time text and
 * display fields.
 */
public class ScoreCurveParams extends BaseModel {

	private String answerSheetId;

	private String careItemId;

	private String careItemSourceId;

	/**
	 * Kept as text. Comparing these strings orders them by character, which matches time order
	 * only when every value uses the same fixed-width format.
	 */
	private String createTimeStr;

	private String showInfo;

	/**
	 * An int, so it reads 0 when unset and cannot hold a fractional score.
	 */
	private int totalScore;

	private String showLevel; // 等级

	/**
	 * @return the answerSheetId
	 */
	public String getAnswerSheetId() {
		return answerSheetId;
	}

	/**
	 * @param answerSheetId
	 *            the answerSheetId to set
	 */
	public void setAnswerSheetId(String answerSheetId) {
		this.answerSheetId = answerSheetId;
	}

	/**
	 * @return the careItemId
	 */
	public String getCareItemId() {
		return careItemId;
	}

	/**
	 * @param careItemId
	 *            the careItemId to set
	 */
	public void setCareItemId(String careItemId) {
		this.careItemId = careItemId;
	}

	/**
	 * @return the createTimeStr
	 */
	public String getCreateTimeStr() {
		return createTimeStr;
	}

	/**
	 * @param createTimeStr
	 *            the createTimeStr to set
	 */
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	/**
	 * @return the showInfo
	 */
	public String getShowInfo() {
		return showInfo;
	}

	/**
	 * @param showInfo
	 *            the showInfo to set
	 */
	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}

	/**
	 * @return the totalScore
	 */
	public int getTotalScore() {
		return totalScore;
	}

	/**
	 * @param totalScore
	 *            the totalScore to set
	 */
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * @return the careItemSourceId
	 */
	public String getCareItemSourceId() {
		return careItemSourceId;
	}

	/**
	 * @param careItemSourceId
	 *            the careItemSourceId to set
	 */
	public void setCareItemSourceId(String careItemSourceId) {
		this.careItemSourceId = careItemSourceId;
	}

	/**
	 * @return the showLevel
	 */
	public String getShowLevel() {
		return showLevel;
	}

	/**
	 * @param showLevel
	 *            the showLevel to set
	 */
	public void setShowLevel(String showLevel) {
		this.showLevel = showLevel;
	}

}
