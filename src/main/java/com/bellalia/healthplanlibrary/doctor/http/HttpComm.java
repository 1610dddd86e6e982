/*
 * Declares the doctor-side request operations on orders, care and follow-up plans, checks,
 * patients and payment notices. Every method takes a Context, a Handler and an int first, the same
 * three values GsonHttpResponseHandler's three-argument constructor accepts, and returns void, so
 * any result has to come back asynchronously rather than as a return value. The remaining
 * arguments are mostly Strings, even for identifiers, so the compiler cannot catch arguments
 * passed in the wrong order.
 */
package com.bellalia.healthplanlibrary.doctor.http;

import android.content.Context;
import android.os.Handler;

public interface HttpComm {
    /**
     * arg is passed as an untyped String; its meaning is fixed by the implementing class.
     */
    void callByOrder(Context context, Handler handler, int httpTaskCallByOrder, String arg);

    /**
     * The parameter order is orderId, toUserId, userId, which differs from the order in the method
     * name.
     */
    void callByOrderAndUserIdToUserId(Context context, Handler handler, int httpTaskCallByOrderAndUserIdToUserId, String orderId, String toUserId, String userId);
    void getPlanMessage(Context context, Handler handler, int httpTaskGetPlanMessage, String orderId, String planId);
    /**
     * pics is a single String, so any list of pictures must be encoded into it by the caller.
     */
    void addDrugCase(Context context, Handler handler, int httpTaskAddDrugCase, String orderId, String packageId, String userId, String pics);

    void findGroupFollowPlanList(Context context, Handler handler, int httpTaskFindGroupFollowPlanList, String packageId, String userId);

    void findMedicalCare(Context context, Handler handler, int httpTaskFindMedicalCare, String packageId);

    void getMedicalCareDetail(Context context, Handler handler, int httpTaskGetMedicalCareDetail, String medicalCareId);

    void packDelete(Context context, Handler handler, int httpTaskPackDelete, String id);

    /**
     * Takes no request arguments beyond the Context, Handler and int, as do
     * getAllMyPatientsBySelect, getPatients, getDrugList and DoctorGetPatientTags.
     */
    void getExpertise(Context context, Handler handler, int httpTaskGetExpertise);

    void getAllMyPatientsBySelect(Context context, Handler handler, int httpTaskGetAllMyPatientsBySelect);

    void deleteExpertise(Context context, Handler handler, int httpTaskGetDeleteExpertise, String id);

    void getPatients(Context context, Handler handler, int httpTaskGetPatients);

    void getPatientById(Context context, Handler handler, int httpTaskGetPatientById, String patientId);

    void getAllDataById(Context context, Handler handler, int httpTaskGetAllDataById, String id);

    void setSkill(Context context, Handler handler, int httpTaskSetSkill, String expertise);


    void setExpertise(Context context, Handler handler, int httpTaskSetExpertise, String expertise);

    void getCheckProject(Context context, Handler handler, int httpTaskGetCheckProject, String id);

    void getCheckItemByClassify(Context context, Handler handler, int httpTaskItemByClassify, String classifyId, String payType);

    void getCheckItemDetail(Context context, Handler handler, int httpTaskGetCheckItemDetail, String id, String type);

    void getCheckTargetList(Context context, Handler handler, int httpTaskGetCheckTargetList, String id, String subId);

    /**
     * Every argument is a String except checkItemId, which is a long; the six String arguments can
     * be swapped without a compile error.
     */
    void commitCheckProject(Context context, Handler handler, int httpTaskCommitCheckProject, String phone, String sex, String patientsName, String birthday, String size, long checkItemId, String orderId);

    void getCheckReport(Context context, Handler handler, int httpTaskGetCheckReport, String orderId);

    void getCheckSuggest(Context context, Handler handler, int httpTaskGetCheckSuggest, String orderId);

    void diseaseTypeFindByName(Context context, Handler handler, int httpTaskGetCheckSuggest, String department);

    void getDisease(Context context, Handler handler, int httpTaskGetDisease, String key);

    void getCommonDisease(Context context, Handler handler, int httpTaskGetCommonDisease, String department);

    /**
     * Seven String arguments follow the int, including accessToken and platform, so the caller
     * supplies its own token here.
     */
    void leaveMessage(Context context, Handler handler, int leaveMessage, String locker, String orderId, String consult, String require, String phone, String accessToken, String platform);

    void evaluateGetEvaluationDetail(Context context, Handler handler, int evaluateGetEvaluationDetail, String orderId);

    void helpConfirm(Context context, Handler handler, int helpConfirm, String orderId);

    /**
     * The three sendPayOrderByNotice variants take the same kinds of ids in different orders:
     * orderId, patientId, messageId here; patientId, payTaskId, orderId in the second; and
     * patientId, type, orderId, payTaskId in the third.
     */
    void sendPayOrderByNotice(Context context, Handler handler, int sendPayOrder, String orderId, String patientId, String messageId);

    void getIllRecordsByPatientId(Context context, Handler handler, int illRecords, String status, String patientId);

    void getAnswerDetail(Context context, Handler handler, int answerDetail, String orderId, String conversationId);

    /**
     * After requestCode this takes a second int, then two String arrays, targetUserId and
     * targetUserName, which the caller passes side by side.
     */
    void createCurrecord(Context context, Handler handler, int requestCode, int i, String patientId, String datetimeStr, String content, String[] targetUserId, String[] targetUserName);

    void videoGraphy(Context context, Handler handler, int videoGraphy, String id);

    void hasData(Context context, Handler handler, int hasData, String patientId);

    void getGroupFee(Context context, Handler handler, int groupbFee, String proId);

    void queryFollowTemplate(Context context, Handler handler, int queryFollowTemplate, String planType, String type);

    void findFollowUpTemplate(Context context, Handler handler, int findFollowUpTemplate, String specialName, String lable);

    void findFollowUpTemplateDetail(Context context, Handler handler, int findFollowUpTemplateDetail, String id);

    void findFollowUpTemplateDetailByOrderId(Context context, Handler handler, int findFollowUpTemplateDetailByOrderId, String orderId);

    /**
     * The whole update travels as the single String param, so its format is set by the
     * implementation.
     */
    void updateFollowUp(Context context, Handler handler, int updateFollowUp, String param);

    void saveFollowPatient(Context context, Handler handler, int saveFollowPatient, String userId, String Data, String familyCode);

    /**
     * index is an int, unlike the other arguments, which are Strings.
     */
    void queryFollowPatient(Context context, Handler handler, int queryFollowPatient, String id, int index);

    void appendCareUrl(Context context, Handler handler, int appendCareUrl, String templateId, String orderId, String name, String url);

    void getUrlById(Context context, Handler handler, int getUrlById, String orderId);

    void updateScheduleDate(Context context, Handler handler, int updateQuoteDate, String orderId, String date, String content);

    /**
     * value is an int count, passed in after the orderId String.
     */
    void addFreeReplyCount(Context context, Handler handler, int updateQuoteDate, String orderId, int value);

    void adjustOrderCareDate(Context context, Handler handler, int adjustOrderCareDate, String orderId, String workId, String startTime, String endTime);

    void adjustOrderFollowDate(Context context, Handler handler, int adjustOrderFollowDate, String orderId, String workId, String newDate);

    /**
     * Despite the ById in its name, this takes planType and type rather than an id.
     */
    void findCareTemplateById(Context context, Handler handler, int findCareTemplateById, String planType, String type);

    void findCareOrderGroupByDate(Context context, Handler handler, int findCareOrderGroupByDate, String orderId, String startTime);

    void queryCarePlanItemPreview(Context context, Handler handler, int queryCarePlanItemPreview, String planId, String type);

    void queryCarePlanItem(Context context, Handler handler, int queryCarePlanItem, String planId, String type);

    void queryCareTemplateStore(Context context, Handler handler, int queryCareTemplateStore, String doctorId, String type);

    void getCareItemDetail(Context context, Handler handler, int getCareItemDetail, String planId);

    void queryCareTemplateDetail(Context context, Handler handler, int queryCareTemplateDetail, String type);

    void queryCarePlanByOrder(Context context, Handler handler, int queryCarePlanByOrder, String orderId);

    void queryCarePlanByOne(Context context, Handler handler, int queryCarePlanByOne, String orderId);

    void overServer(Context context, Handler handler, int overServer, String orderId);

    void beginService4Plan(Context context, Handler handler, int beginService4Plan, String orderId, String templateStartTime, String realStartTime);

    void saveCareTemplateByCare(Context context, Handler handler, int saveCareTemplateByCare, String careTemplateId, String newCareOrderId,
                                String userId, String templateName);

    void generateLinkByCarePlan(Context context, Handler handler, int generateLinkByCarePlan, String careOrderId,
                                String followOrderId, String followPlanGroupId, String tag);

    void getDoctorUnfinished(Context context, Handler handler, int getDoctorUnfinished, String taskStatus);

    void getOrderDetail(Context context, Handler handler, int getOrderDetail, String orderId);

    void updateStartTime(Context context, Handler handler, int updateStartTime, String orderId, String time);

    void packCareQuery(Context context, Handler handler, int packCareQuery, String careId, String type, String packageOrderId);

    void packCareAdd(Context context, Handler handler, int packCareAdd, String purchaseId, String careId, String type);

    /**
     * Ten String arguments follow the int, so the caller must keep exactly this declared order.
     */
    void packCareUpdate(Context context, Handler handler, int packCareUpdate, String purchaseId, String dateJson, String id, String careDate,
                        String selected, String startTime, String endTime, String packageOrderId, String second, String bussLabel);

    void savePackDoctor(Context context, Handler handler, int savePackDoctor, String packageOrderId);

    /**
     * medicalJson carries the medical data as JSON text; saveMedicalByPack takes the same payload
     * keyed by packageId instead of orderId.
     */
    void saveMedicalByOrder(Context context, Handler handler, int saveMedicalByOrder, String orderId, String medicalJson);

    void saveMedicalByPack(Context context, Handler handler, int saveMedicalByPack, String packageId, String medicalJson);

    void orderDetail(Context context, Handler handler, int orderDetail, String orderId);

    /**
     * drugOrTask and taskType are int codes whose values are defined by the implementation.
     */
    void sendMessageToPatient(Context context, Handler handler, int sendMessageToPatient, int drugOrTask, int taskType, String packageOrderId);

    void sendPayOrderByNotice2(Context context, Handler handler, int sendPayOrder,
                               String patientId, String payTaskId, String orderId);

    void sendPayOrderByNotice3(Context context, Handler handler, int sendPayOrder, String patientId, String type, String orderId, String payTaskId);

    void getUsageByDrugId1(Context context, Handler handler, int byDrugId, String drugId);

    void getDrugList(Context context, Handler handler, int getDrugList);

    void getScoreCurveByPatient(Context context, Handler handler, int scoreCurveByPatient, String patientId, String start, String end);

    void getHelpRecord(Context context, Handler handler, int helpRecord, String packageOrderId);

    void confirmDealWarning(Context context, Handler handler, int confirmDealWarning, String packageOrderId, String type);

    void DoctorGetPatientTags(Context context, Handler handler, int getPatientTags);

    void addSendOrderNotify(Context context, Handler handler, int addSendOrderNotify, String patientId, String type, String packageOrderId);

    void GetContactInfo(Context context, Handler handler, int getContactInfo, String patientId);

    void getPatientInfo(Context context, Handler handler, int what, String patientId);

}
