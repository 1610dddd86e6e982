/*
 * Collects one answer to post. It holds the care item, user and sheet the answer belongs to, the
 * question seq, and either option seqs or typed text. Every field is text and may stay null.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * One answer the patient posts: the question seq, the chosen option seqs ("1,3") or the typed answer.
 */
public class ExamParam extends BaseModel {
	private String careItemId;
	private String userId;
	private String answerSheetId;
	/**
	 * Text like optionSeqs, so a seq of 2 goes out as the string "2", not a number.
	 */
	private String seq;
	private String optionSeqs;
	private String answer;

	public String getCareItemId() {
		return careItemId;
	}

	public void setCareItemId(String careItemId) {
		this.careItemId = careItemId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAnswerSheetId() {
		return answerSheetId;
	}

	public void setAnswerSheetId(String answerSheetId) {
		this.answerSheetId = answerSheetId;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getOptionSeqs() {
		return optionSeqs;
	}

	public void setOptionSeqs(String optionSeqs) {
		this.optionSeqs = optionSeqs;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
