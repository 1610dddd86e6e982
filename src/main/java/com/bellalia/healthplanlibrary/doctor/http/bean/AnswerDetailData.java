/*
 * One class serves two levels: an answer sheet carries warningCount, createTimeStr, markedWords
 * and its answers list, and each element of that list is another AnswerDetailData describing one
 * answered question. Question-level fields such as type, answer texts, pictures, tips, level and
 * scores are left unset on the sheet object, and sheet-level fields on question objects. Accessors
 * pass values and list references through without copying or checks.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One answer sheet (warning count, feedback time, reminder words) or one of its answered questions (answers).
 */
public class AnswerDetailData extends BaseModel {
	private int warningCount;
	private String createTimeStr;
	private String markedWords;
	/**
	 * Self-referencing list: a question entry could itself hold answers, and nothing here limits
	 * the depth; null when never set.
	 */
	private List<AnswerDetailData> answers;
	/**
	 * Unset status and level read as 0, which lies outside the values listed for level.
	 */
	private int status;
	/**
	 * Scores are Strings, so any sum or comparison needs parsing first.
	 */
	private List<String> scores;
	private String questionType;// 1单选 2、3多选
	/**
	 * answer holds one answer text and answerStrs a list of them; which one is filled is not
	 * decided by this class.
	 */
	private String answer;
	private List<String> answerStrs;
	private String questionName;
	private List<String> questionPicUrls;
	private String tips;
	private int level;// 1正常 2轻度 3重度
	private List<String> answerPicUrls;

	public int getWarningCount() {
		return warningCount;
	}

	public void setWarningCount(int warningCount) {
		this.warningCount = warningCount;
	}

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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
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

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public List<String> getQuestionPicUrls() {
		return questionPicUrls;
	}

	public void setQuestionPicUrls(List<String> questionPicUrls) {
		this.questionPicUrls = questionPicUrls;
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

	public List<String> getAnswerPicUrls() {
		return answerPicUrls;
	}

	public void setAnswerPicUrls(List<String> answerPicUrls) {
		this.answerPicUrls = answerPicUrls;
	}
}
