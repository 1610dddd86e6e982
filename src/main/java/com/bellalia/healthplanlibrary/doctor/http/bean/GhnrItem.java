/*
 * Holds the content of one care plan item in a single flat shape that serves every kind: article
 * digest, picture, title and link; check list, name and bill id; document schedule fields; vital
 * sign and survey ids and names; and illness tracking text, reminders, risk level, send count and
 * patient reply. Each accessor only stores or returns its value, so any field that was not
 * supplied stays null.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

/**
 * @ClassName: GhnrItem
 * @Description:文章数据结构的对应实体
 *
 */
public class GhnrItem extends BaseModel{
   private String digest;
   private String picUrl;
   private String title;
   private String url;
   /** ghnr **/
   private String articleId;
   /** ghnr **/
   private String articleName;
   /**检查**/
   private List<ChecksItem> checks;
   private String checkName;
   private String checkBillId;

   /**时间日程数据**/
   private String documentId;
   /**
    * enabled is held as a string rather than a boolean, so callers compare its text instead of
    * testing a flag.
    */
   private String enabled;
   private String fromTypeId;
   
   /**
    * triggerMsg is a nested object shared by reference with whoever set it; the getter returns
    * that same instance.
    */
   private TriggerMsg triggerMsg;
   /**
    * version is free text; nothing here compares or orders versions.
    */
   private String version;

   private String lifeScaleId; //生命体征列表关怀
   private String lifeScaleName; //生命体征搜索关怀
   private String surveyId; //量表模板列表关怀
   private String surveyName; //量表搜索关怀
   private String content; //疾病跟踪内容
   private String reminders; //疾病跟踪-提醒时间
   private String level; //疾病跟踪-风险
   /**
    * messageCount is also a string, so parse it before counting or comparing; as text, "10" sorts
    * before "9".
    */
   private String messageCount; //疾病跟踪发送次数
   /**
    * answerCreateTimeStr keeps a time as text; nothing here parses it or checks its format.
    */
   private String answerCreateTimeStr;

   /**
    * The patient reply is kept as a nested PatientMessage reference; getPatientMessage returns
    * that same object, not a copy.
    */
   private PatientMessage patientMessage; //疾病跟踪 患者回复信息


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

   /**
    * Returns the stored list itself, so adding or removing ChecksItem entries through it changes
    * this item; it is null when no checks were set.
    */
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
