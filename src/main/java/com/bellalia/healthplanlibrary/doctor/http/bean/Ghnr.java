/*
 * Models one timed entry inside a care plan: ids that link it to its plan, template and schedule,
 * a status and a type code, send and date values, completion flags, and one GhnrItem slot for each
 * content kind: article, check, daily record, vital signs, survey, illness tracking and other
 * reminders. The class only stores values, and nothing here ties the type code to the item slot
 * that holds the data, so any slot may be null.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * @ClassName: Ghnr
 * @Description:一个关怀计划下的一个时间对应的数据结构
 */
public class Ghnr extends BaseModel {
	private String id; //关怀计划投放模板id
	private String title;
	private String sourceId; //种类id
	private String templateId; //模板id
	private String carePlanId;//计划id
	private int status;//任务状态0未开始，2进行中，3已完成
	private String schedulePlanId;
	private String daytitle;
	private String fullDateStr; //发送内容日期
	/** 1检查项目、2日常心得记录、3生命体征、4文章、5诊断、6完成诊断 7预约复诊回复结果、8在途任务 9 疾病跟踪**/
	private int type;

	/**
	 * articleId is kept on the entry itself, while the article item carries its own articleId;
	 * setting one does not change the other.
	 */
	private String articleId; //文章id
	private GhnrItem articleItem; //ghnr数据结构（文章）

	private String sendTime; //发送时间 MM-dd hh:mm
	/**
	 * fullSendTime and recentDay are primitive longs, so an entry with no time set reads 0 rather
	 * than null.
	 */
	private long fullSendTime; //发送内容时间
	private String loaclImg;


	/**
	 * These three flags are primitive booleans that default to false, so an entry reads as not
	 * done, not invalid and not sent until they are set.
	 */
	private boolean isDone; //是否完成
	private boolean isInvalid; //是否无效
	private boolean isSend; //是否发送关怀任务
	private long recentDay; //日期

	private GhnrItem checkItem; //ghnr数据结构（检查）

	private GhnrItem documentItem; //ghnr数据结构（日常心得记录）
	private GhnrItem lifeScaleItem; //ghnr数据结构（生命体征）
	private GhnrItem surveyItem;
	private GhnrItem illnessTrack; //疾病跟踪
	private GhnrItem otherRemind; //其他提醒

	public String getCarePlanId() {
		return carePlanId;
	}

	public void setCarePlanId(String carePlanId) {
		this.carePlanId = carePlanId;
	}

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

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public GhnrItem getArticleItem() {
		return articleItem;
	}

	public void setArticleItem(GhnrItem articleItem) {
		this.articleItem = articleItem;
	}

	/**
	 * Status is an int, so an entry whose status was never set reads 0, which the field's comment
	 * lists as not started.
	 */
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

	public long getFullSendTime() {
		return fullSendTime;
	}

	public void setFullSendTime(long fullSendTime) {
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
	 * Under JavaBeans naming the getter isDone describes a property called done, while setIsDone
	 * describes one called isDone; keep both names as they are when mapping or renaming, and the
	 * same applies to isInvalid and isSend.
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

	/**
	 * Type is an int that defaults to 0, a value the listed codes 1 to 9 do not include, so an
	 * unset type matches none of them.
	 */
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
