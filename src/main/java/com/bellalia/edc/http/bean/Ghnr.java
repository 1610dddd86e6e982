/*
 * Holds one dated entry of a care plan as plain fields: its plan, template and schedule ids, its
 * day and send-time values, its status flags, and a set of GhnrItem slots for check, document,
 * article, life scale, survey, illness track and other-reminder content. The class only stores and
 * returns values, and nothing here decides which slot is filled or ties that choice to type, so
 * the code that sets the fields must follow one rule for it. Strings and items that are never set
 * read null, numbers read 0 and flags read false.
 */
package com.bellalia.edc.http.bean;

public class Ghnr extends BaseModel {

    private String carePlanId;
    private String fullDateStr;// 日期
    /**
     * status and type are raw ints; no constants or checks here limit their values, so their
     * meaning rests with whoever sets them.
     */
    private int status;
    private String daytitle;
    private int type;
    private GhnrItem checkItem;
    private String id;
    /**
     * Each boolean is read through isX() and written through setIsX(...), and defaults to false
     * when never set.
     */
    private boolean isDone;
    private boolean isInvalid;
    private boolean isSend;
    /**
     * fullSendTime is a long and sendTime is a String, kept side by side; neither setter updates
     * the other, so both must be set if they are to agree.
     */
    private long fullSendTime;
    private String title;
    private String sendTime;
    private String sourceId;
    private String templateId;//计划模板Id
    private String schedulePlanId;//提醒计划关联对象ID

    /**
     * loaclImg is stored as given and returned unchanged; nothing here loads or checks it.
     */
    private String loaclImg;
    /**
     * recentDay is a long with no derivation here; it holds whatever the caller or deserializer
     * puts in.
     */
    private long recentDay;
    /**
     * Each GhnrItem slot below is independent and any of them may be null, so readers must check
     * the slot that matches the entry before using it.
     */
    private GhnrItem documentItem;
    private GhnrItem articleItem;
    private GhnrItem lifeScaleItem;
    private GhnrItem surveyItem;
    private GhnrItem illnessTrack;
    private GhnrItem otherRemind;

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

    /**
     * articleId sits apart from articleItem, which has its own articleId; setting one does not
     * update the other.
     */
    private String articleId;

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
