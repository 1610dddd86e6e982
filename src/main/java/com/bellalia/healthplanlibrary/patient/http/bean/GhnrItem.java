/*
 * Model for one content section of a Ghnr entry, extending BaseModel. A single class serves every
 * section kind, so fields for checks, documents, life scales, surveys, messages and trigger data
 * sit side by side. Nothing here ties a field to a section kind, so fields a section does not use
 * simply stay null, or 0 for the int counts. All accessors store and return values unchanged, with
 * no checks.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class GhnrItem extends BaseModel{
    private String title;
    private String url;
	private String version;//版本号
    private String picUrl;//图片
    /**
     * The element type is the nested ChecksItem class of PatientUnfinishedData, so any change to
     * that nested class also changes the shape of this list.
     */
    private List<PatientUnfinishedData.ChecksItem> checks;//检查检验
	/**
	 * enabled is held as a String, not a boolean; nothing here parses it, so callers must compare
	 * its text themselves.
	 */
	private String enabled;
	private String digest;//文档摘要
	private String documentId;//文档id
	private String content;
	private TriggerMsg triggerMsg;//触发信息

    /**
     * answerCreateTimeStr is kept as text with no parsing; level and messageCount are ints that
     * stay 0 when never set.
     */
    private String answerCreateTimeStr;
	private int level;
	private int messageCount;

    private String fromTypeId;
	/**
	 * Each name (checkName, lifeScaleName, surveyName) is stored beside its id, and nothing keeps
	 * a name in step with its id, so update both together.
	 */
	private String checkName;//检查项目名字
	private String lifeScaleId;//量表id
	private String lifeScaleName;//量表名
	private String surveyId;//问卷id
	private String surveyName;//问卷名

    public List<PatientUnfinishedData.ChecksItem> getChecks() {
        return checks;
    }

    public void setChecks(List<PatientUnfinishedData.ChecksItem> checks) {
        this.checks = checks;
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

    public String getAnswerCreateTimeStr() {
        return answerCreateTimeStr;
    }

    public void setAnswerCreateTimeStr(String answerCreateTimeStr) {
        this.answerCreateTimeStr = answerCreateTimeStr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
