/*
 * Holds the content of one plan item as plain fields, covering article, document, check bill,
 * survey, life scale, message and reminder data in a single shape so that any kind of item fits.
 * Getters and setters only store and return values; which fields matter depends on the kind of
 * item, and the rest stay null.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientMessage;
import java.util.List;

public class GhnrItem extends BaseModel {
	private String digest;
	/**
	 * documentId, picUrl and url are plain text; this class runs no format or reachability check
	 * on them.
	 */
	private String documentId;
	/**
	 * enabled and version are Strings, not a boolean or a number, so callers must compare or parse
	 * the text themselves.
	 */
	private String enabled;
	/**
	 * fromTypeId is stored as text with no lookup here.
	 */
	private String fromTypeId;
	private String picUrl;
	private String title;
	private String url;
	private String version;
    private String articleId;// 文章ID
    private String articleName;// 文章名
    private String checkBillId;// 检查单id
    private String checkName;// 检查单名称
	/**
	 * reminders, content, level and messageCount are all Strings; a count must be parsed before
	 * any arithmetic, and a missing one reads null, not zero.
	 */
	private String reminders;
	private String content;
	private String level;
	private String messageCount;
    /**
     * patientMessage and triggerMsg are nested objects held by reference; the setters keep the
     * caller's instance rather than copying it.
     */
    private PatientMessage patientMessage;
	private TriggerMsg triggerMsg;
	private String surveyId;// 调查表ID
	private String surveyName;// 调查表名
	private String lifeScaleId;// 量表ID
	private String lifeScaleName;// 量表名
    /**
     * checks keeps the caller's list as given, so changes made to that list after setChecks show
     * through getChecks; it is null until set.
     */
    private List<ChecksItem> checks;
	/**
	 * answerCreateTimeStr is a time kept as text; nothing here parses or formats it.
	 */
	private String answerCreateTimeStr;

	public String getCheckBillId() {
		return checkBillId;
	}

	public void setCheckBillId(String checkBillId) {
		this.checkBillId = checkBillId;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getFromTypeId() {
		return fromTypeId;
	}

	public void setFromTypeId(String fromTypeId) {
		this.fromTypeId = fromTypeId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public TriggerMsg getTriggerMsg() {
		return triggerMsg;
	}

	public void setTriggerMsg(TriggerMsg triggerMsg) {
		this.triggerMsg = triggerMsg;
	}

	public String getLifeScaleId() {
		return lifeScaleId;
	}

	public void setLifeScaleId(String lifeScaleId) {
		this.lifeScaleId = lifeScaleId;
	}

	public String getLifeScaleName() {
		return lifeScaleName;
	}

	public void setLifeScaleName(String lifeScaleName) {
		this.lifeScaleName = lifeScaleName;
	}

	public String getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}

	public String getSurveyName() {
		return surveyName;
	}

	public void setSurveyName(String surveyName) {
		this.surveyName = surveyName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReminders() {
		return reminders;
	}

	public void setReminders(String reminders) {
		this.reminders = reminders;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(String messageCount) {
		this.messageCount = messageCount;
	}

	public PatientMessage getPatientMessage() {
		return patientMessage;
	}

	public void setPatientMessage(PatientMessage patientMessage) {
		this.patientMessage = patientMessage;
	}

	public List<ChecksItem> getChecks() {
		return checks;
	}

	public void setChecks(List<ChecksItem> checks) {
		this.checks = checks;
	}

	public String getAnswerCreateTimeStr() {
		return answerCreateTimeStr;
	}

	public void setAnswerCreateTimeStr(String answerCreateTimeStr) {
		this.answerCreateTimeStr = answerCreateTimeStr;
	}
}
