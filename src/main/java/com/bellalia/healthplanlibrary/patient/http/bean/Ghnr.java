/*
 * Model for one plan entry, extending BaseModel, that bundles content sections with scheduling and
 * display data. It can carry six GhnrItem sections (check, life scale, survey, other reminder,
 * illness tracking, document) and one MedicalCare section. Any section that is never set stays
 * null, so readers must null-check the one they use. The other fields hold plan and template ids,
 * send and date strings, an image path, int type and status codes, a day count and three flags.
 * Every accessor stores or returns its field unchanged, with no copying, parsing or validation.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class Ghnr extends BaseModel{
    private GhnrItem checkItem;//检查
    private GhnrItem lifeScaleItem;
	private GhnrItem surveyItem;
    private GhnrItem otherRemind;//其他
	private GhnrItem illnessTrack;//病情追踪
    /**
     * This is the only section not typed as GhnrItem, so code that walks the sections has to
     * handle it on its own.
     */
    private MedicalCare medicalCare;
    private GhnrItem documentItem;
    private String id;
    private String schedulePlanId;//计划id
    private String sendTime;//发送时间
    /**
     * fullSendTime and fullDateStr are strings kept apart from sendTime; nothing in this class
     * derives one from another, so each one must be set on its own.
     */
    private String fullSendTime;
    private String daytitle;
    private String loaclImg;
    private String fullDateStr;
    private String templateId;
    /**
     * type and status are plain int codes with no named constants or range checks in this class;
     * both are 0 until set.
     */
    private int type;
    /**
     * The three flags are false until their setIsDone, setIsInvalid and setIsSend setters are
     * called.
     */
    private boolean isDone;
    /**
     * recentDay is a long that defaults to 0; this class neither computes it nor bounds it.
     */
    private long recentDay;
    private boolean isInvalid;
    private boolean isSend;
    private String sourceId;
    private int status;
    private String title;

    public GhnrItem getDocumentItem() {
        return documentItem;
    }

    public void setDocumentItem(GhnrItem documentItem) {
        this.documentItem = documentItem;
    }

    public long getRecentDay() {
        return recentDay;
    }

    public void setRecentDay(long recentDay) {
        this.recentDay = recentDay;
    }

    public MedicalCare getMedicalCare() {
        return medicalCare;
    }

    public void setMedicalCare(MedicalCare medicalCare) {
        this.medicalCare = medicalCare;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFullDateStr() {
        return fullDateStr;
    }

    public void setFullDateStr(String fullDateStr) {
        this.fullDateStr = fullDateStr;
    }

    public String getFullSendTime() {
        return fullSendTime;
    }

    public void setFullSendTime(String fullSendTime) {
        this.fullSendTime = fullSendTime;
    }

    public String getLoaclImg() {
        return loaclImg;
    }

    public void setLoaclImg(String loaclImg) {
        this.loaclImg = loaclImg;
    }

    public String getDaytitle() {
        return daytitle;
    }

    public void setDaytitle(String daytitle) {
        this.daytitle = daytitle;
    }

    public GhnrItem getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(GhnrItem checkItem) {
        this.checkItem = checkItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The read side of this flag is isDone() and the write side is setIsDone(); both act on the
     * same isDone field.
     */
    public boolean isDone() {
        return isDone;
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public GhnrItem getOtherRemind() {
        return otherRemind;
    }

    public void setOtherRemind(GhnrItem otherRemind) {
        this.otherRemind = otherRemind;
    }

    public String getSchedulePlanId() {
        return schedulePlanId;
    }

    public void setSchedulePlanId(String schedulePlanId) {
        this.schedulePlanId = schedulePlanId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GhnrItem getLifeScaleItem() {
        return lifeScaleItem;
    }

    public void setLifeScaleItem(GhnrItem lifeScaleItem) {
        this.lifeScaleItem = lifeScaleItem;
    }

	public GhnrItem getSurveyItem() {
		return surveyItem;
	}

	public void setSurveyItem(GhnrItem surveyItem) {
		this.surveyItem = surveyItem;
	}

	public GhnrItem getIllnessTrack() {
		return illnessTrack;
	}

	public void setIllnessTrack(GhnrItem illnessTrack) {
		this.illnessTrack = illnessTrack;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
}
