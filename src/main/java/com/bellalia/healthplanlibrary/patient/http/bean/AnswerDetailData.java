/*
 * One class serves two levels. A sheet fills createTimeStr, markedWords and answers. Each entry of
 * answers is another AnswerDetailData that fills the question fields: type, name, answer text or
 * strings, pictures, tips and level. The accessors copy nothing and check nothing, so any list may
 * be null.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One answer sheet (feedback time, reminder words, answers) or one answered question of it.
 */
public class AnswerDetailData extends BaseModel {
	private String createTimeStr;
	private String markedWords;
	/**
	 * Entries of this same type, one per answered question; the type itself does not stop deeper
	 * nesting.
	 */
	private List<AnswerDetailData> answers;
	private String status;
	private List<String> scores;
	/**
	 * Stored as text, so compare it with "1", not 1; by its note, 1 is single choice and 2 or 3
	 * multiple choice.
	 */
	private String questionType;// 1单选 2、3多选
	private String questionName;
	/**
	 * The answer has two forms here: one string, and a list of strings in answerStrs. Each is read
	 * on its own, and neither is derived from the other.
	 */
	private String answer;
	private List<String> answerStrs;
	private List<String> questionPicUrls;
	private List<String> answerPicUrls;
	private String tips;
	/**
	 * An int, so an unset level reads as 0, which is none of the noted values 1 to 3.
	 */
	private int level;// 1正常 2轻度 3重度

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public String getMarkedWords() {
		return markedWords;
	}

	public void setMarkedWords(String markedWords) {
		this.markedWords = markedWords;
	}

	public List<AnswerDetailData> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerDetailData> answers) {
		this.answers = answers;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<String> getScores() {
		return scores;
	}

	public void setScores(List<String> scores) {
		this.scores = scores;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public List<String> getAnswerStrs() {
		return answerStrs;
	}

	public void setAnswerStrs(List<String> answerStrs) {
		this.answerStrs = answerStrs;
	}

	public List<String> getQuestionPicUrls() {
		return questionPicUrls;
	}

	public void setQuestionPicUrls(List<String> questionPicUrls) {
		this.questionPicUrls = questionPicUrls;
	}

	public List<String> getAnswerPicUrls() {
		return answerPicUrls;
	}

	public void setAnswerPicUrls(List<String> answerPicUrls) {
		this.answerPicUrls = answerPicUrls;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
