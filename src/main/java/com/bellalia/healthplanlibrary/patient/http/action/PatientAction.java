/*
 * Wraps the server's patient-side and care-plan HTTP endpoints as blocking methods, each returning
 * a parsed response bean. Every method follows one sequence: take fresh RequestParams from
 * getRequestParams, put the endpoint's fields, pass them through getSignParams, and send them with
 * the inherited httpManager. All requests use POST except getFirstQuestion2, which uses GET; a
 * non-empty body is then turned into the method's response type. An empty or null body yields null
 * rather than an exception, so callers must null-check results, while HttpException from the
 * transport propagates unchanged. Endpoint paths come from getURL or getHealthURL, except two
 * methods that post straight to Constants addresses. The only state is the Context in mContext,
 * and methods share nothing else, so they can be called in any order.
 */
package com.bellalia.healthplanlibrary.patient.http.action;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.http.bean.AnswerDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CarePlanItemResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CreateOrderResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.ExamParam;
import com.bellalia.healthplanlibrary.patient.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindDoctorInfoGroupResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderDrugResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderScheduleResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetCheckItemDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetFirstQuestionResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMessageResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetPackResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetRemainTimeResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetScoreCurvesByPatientResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GroupInfoRespose;
import com.bellalia.healthplanlibrary.patient.http.bean.HealthCareResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.LeaveMessageResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PateintDetailBean;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientUnfinishedResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.utils.IdCardUtils;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.google.gson.Gson;

import java.util.List;

public class PatientAction extends BaseAction {

    /**
     * Context handed to every httpManager call; it is kept here as well as being passed to the
     * BaseAction constructor.
     */
    private Context mContext;

    public PatientAction(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Sends only orderId and parses the reply with a new Gson instance rather than jsonToBean;
     * getPatientUnfinished has the same request shape and response type, and only its path
     * differs.
     */
    public PatientUnfinishedResponse getPatientTodoList(String orderId)
            throws HttpException {
        String url = getHealthURL("pack/carenew/getPatientTodoList");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        PatientUnfinishedResponse result = null;
        // TextUtils.isEmpty is true for both null and "", so either body leaves result null and
        // the method returns null without attempting to parse; every method below repeats this
        // check.
        if (!TextUtils.isEmpty(responseString)) {
            result = new Gson().fromJson(responseString, PatientUnfinishedResponse.class);
        }
        return result;
    }




    /**
     * Updates an existing order's patient-supplied details. Two parameter names differ from the
     * wire keys: images goes out as imagePaths and doctorMsg as seeDoctorMsg. No argument is
     * checked before being put.
     */
    public BaseResponse updateCareCorder(String orderId, String patientId, String diseaseDesc,
                                         String telephone, String images, String isSee, String doctorMsg
            )
            throws HttpException {

        String url = getURL("pack/order/updateCareCorder");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        params.put("patientId", patientId);
        params.put("diseaseDesc", diseaseDesc);
        params.put("telephone", telephone);
        params.put("imagePaths", images);
        params.put("isSee", isSee);
        params.put("seeDoctorMsg", doctorMsg);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }



    /**
     * Posts to im/msg/get with gid sent under the key groupId, and msgId and cnt passed through as
     * given. It is distinct from getMessage, which hits a care-plan path with different fields.
     * The reply is read only as a BaseResponse.
     */
    public BaseResponse getMESSAGE(String gid,String userId,String type,String msgId,String cnt)
            throws HttpException {

        String url = getURL("im/msg/get");
        RequestParams params = getRequestParams();
        params.put("groupId", gid);
        params.put("userId", userId);
        params.put("type", type);
        params.put("msgId", msgId);
        params.put("cnt", cnt);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }

    /**
     * Lists orders filtered by userId; the overload below filters by doctorId and orderStatus
     * against the same findOrders path.
     */
    public FindOrderResponse queryOrders(String userId, int pageNo)
            throws HttpException {

        String url = getURL("pack/order/findOrders");
        RequestParams params = getRequestParams();
        params.put("userId", userId);
        // Callers count pages from one, while pageIndex counts from zero: pageNo 1 sends "0" and
        // pageNo 3 sends "2".
        params.put("pageIndex", String.valueOf(pageNo - 1));

        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        FindOrderResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindOrderResponse.class);
        }
        return result;
    }

    /**
     * This overload always asks for the first page (pageIndex "0") of the doctor's orders in the
     * given orderStatus. It has no paging parameter.
     */
    public FindOrderResponse queryOrders(String doctorID, String status)
            throws HttpException {

        // Uses the same findOrders path as the user overload, but is keyed on doctorId rather than
        // userId, with the status string forwarded as orderStatus.
        String url = getURL("pack/order/findOrders");
        RequestParams params = getRequestParams();
        params.put("doctorId", doctorID);
        params.put("pageIndex", String.valueOf(0));
        params.put("orderStatus", status);

        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        FindOrderResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindOrderResponse.class);
        }
        return result;
    }

    /**
     * Looks up a care plan by packId through the health base URL and parses with a fresh Gson, as
     * queryCarePlanByOrder does for order ids.
     */
    public CareTemplateDetailResponse queryCarePlanByOne(String packId)
            throws HttpException {
        String url = getHealthURL("pack/carePlan/queryCarePlanByOne");
        RequestParams params = getRequestParams();
        params.put("packId", packId);
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        CareTemplateDetailResponse carePlanResponse = null;
        if (!TextUtils.isEmpty(responseString)) {
            carePlanResponse = new Gson().fromJson(responseString, CareTemplateDetailResponse.class);
        }
        return carePlanResponse;
    }

    /**
     * Fetches the order schedule for one doctor via getURL; the result is null on an empty body.
     */
    public FindOrderScheduleResponse findOrderSchedule(String doctorId) throws HttpException {
        String url = getURL("pack/order/findOrderSchedule");
        RequestParams params = getRequestParams();
        params.put("doctorId", doctorId);

        String responseString = httpManager.post(mContext, url, getSignParams(params));
        FindOrderScheduleResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindOrderScheduleResponse.class);
        }
        return result;
    }

    /**
     * Same care-plan lookup as queryCarePlanByOne, but keyed by orderId and returning a different
     * response type.
     */
    public QueryCarePlanByOrderResponse queryCarePlanByOrder(String orderId) throws HttpException {
        String url = getHealthURL("pack/carePlan/queryCarePlanByOrder");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        QueryCarePlanByOrderResponse carePlanResponse = null;
        if (!TextUtils.isEmpty(responseString)) {
            carePlanResponse = new Gson().fromJson(responseString, QueryCarePlanByOrderResponse.class);
        }
        return carePlanResponse;
    }

    public CarePlanItemResponse queryCarePlanItem(String id, String type)
            throws HttpException {
        String url = getHealthURL("pack/care/queryCarePlanItem");
        RequestParams params = getRequestParams();
        // The id argument is sent under the key templateId, alongside type, which is forwarded
        // unchanged.
        params.put("templateId", id);
        params.put("type", type);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        CarePlanItemResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, CarePlanItemResponse.class);
        }
        return result;
    }

    public HealthCareResponse packCareQuery(String doctorId) throws HttpException {
        String url = getURL("pack/pack/query");
        RequestParams params = getRequestParams();
        params.put("doctorId", doctorId);
        // status and packType are fixed strings, so every call queries the same pack category and
        // only doctorId varies between calls.
        params.put("status", "1");
        params.put("packType", "3");
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        HealthCareResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, HealthCareResponse.class);
        }
        return result;
    }

    public FindCareOrderGroupByDateResponse findCareOrderGroupByDate(String orderId, String type)
            throws HttpException {
        // The server groups the order's care items by date; type is passed through unchanged to
        // select among them.
        String url = getHealthURL("pack/carePlan/findCareOrderGroupByDate");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        params.put("type", type);
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        FindCareOrderGroupByDateResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindCareOrderGroupByDateResponse.class);
        }
        return result;
    }

    /**
     * Has the same single-orderId request shape as findCareOrderGroupByDate, but without the type
     * field.
     */
    public FindOrderDrugResponse findOrderDrug(String orderId) throws HttpException {
        String url = getHealthURL("pack/carePlan/findOrderDrug");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        FindOrderDrugResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindOrderDrugResponse.class);
        }
        return result;
    }

    public GroupInfo2Bean getGuidExist() throws HttpException {
        String url = getURL("guide/exist");
        // Carries no endpoint-specific fields: the signed request holds only what getRequestParams
        // supplies.
        RequestParams params = getRequestParams();
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        GroupInfo2Bean result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GroupInfo2Bean.class);
        }
        return result;
    }

    /**
     * Same request shape and Gson parsing as getPatientTodoList; only the path differs.
     */
    public PatientUnfinishedResponse getPatientUnfinished(String orderId)
            throws HttpException {
        String url = getHealthURL("pack/carenew/getPatientUnfinished");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        PatientUnfinishedResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = new Gson().fromJson(responseString, PatientUnfinishedResponse.class);
        }
        return result;
    }

    public PatientUnfinishedResponse cancenHelp(String orderId, String cancelCause)
            throws HttpException {
        String url = getHealthURL("pack/carenew/cancenHelp");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        // cancelCause is forwarded as given. The reply is read as the PatientUnfinishedResponse
        // type used by the two unfinished-item queries, but here it is parsed through jsonToBean
        // instead of a new Gson.
        params.put("cancelCause", cancelCause);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        PatientUnfinishedResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, PatientUnfinishedResponse.class);
        }
        return result;
    }

    /**
     * The remaining time is computed on the server side; this method only sends the orderId and
     * reads back the bean.
     */
    public GetRemainTimeResponse getRemainTime(String orderId)
            throws HttpException {
        String url = getHealthURL("pack/carenew/getRemainTime");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetRemainTimeResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetRemainTimeResponse.class);
        }
        return result;
    }

    public LeaveMessageResponse leaveMessage(String careItemId, String message
            , String userId, String images, String answerSheetId)
            throws HttpException {
        // Posts to the leaveMessage2 path. images travels as one string field, so several images
        // must already be combined into that string by the caller.
        String url = getHealthURL("pack/carenew/leaveMessage2");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("answerSheetId", answerSheetId);
        params.put("message", message);
        params.put("userId", userId);
        params.put("images", images);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        LeaveMessageResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, LeaveMessageResponse.class);
        }
        return result;
    }

    public GroupInfoRespose groupInfo(String gid, String userId)
            throws HttpException {
        String url = getURL("im/msg/groupInfo");
        RequestParams params = getRequestParams();
        // The group id goes out here under the key gid, unlike getMESSAGE, which sends it as
        // groupId.
        params.put("gid", gid);
        params.put("userId", userId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GroupInfoRespose result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GroupInfoRespose.class);
        }
        return result;
    }

    public CommonResponse finishServiceByPatient(String orderId, String userId) throws HttpException {
        String url = getURL("orderSession/finishServiceByPatient");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        // The userId argument is sent as patientId, so callers must pass the patient's id here.
        params.put("patientId", userId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        CommonResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, CommonResponse.class);
        }
        return result;
    }

    public FindDoctorInfoGroupResponse findDoctorInfoGroup(String orderId, String doctorIds) throws HttpException {
        String url = getURL("pack/order/findDoctorInfoGroup");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        // doctorIds is a single string sent as docIds; the method does no splitting or joining of
        // ids.
        params.put("docIds", doctorIds);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        FindDoctorInfoGroupResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindDoctorInfoGroupResponse.class);
        }
        return result;
    }

    /**
     * Shares FindDoctorInfoGroupResponse with findDoctorInfoGroup, but the group is looked up from
     * a pack id rather than an order id.
     */
    public FindDoctorInfoGroupResponse findDoctorGroupByPackId(String packId) throws HttpException {
        String url = getURL("pack/pack/findDoctorGroupByPackId");
        RequestParams params = getRequestParams();
        params.put("packId", packId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        FindDoctorInfoGroupResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, FindDoctorInfoGroupResponse.class);
        }
        return result;
    }




    public BaseResponse submitAndLeaveMsg(String careItemId, String message
            , String userId, String images, String answerSheetId )
            throws HttpException {
        // Sends the same five fields as leaveMessage but posts to submitAndLeaveMsg2 and reads the
        // reply only as a BaseResponse.
        String url = getHealthURL("pack/carenew/submitAndLeaveMsg2");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("message", message);
        params.put("userId", userId);
        params.put("images", images);
        params.put("answerSheetId", answerSheetId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }

    public GetScoreByCareItemSourceIdResponse getScoreCurveById(String careItemSourceId, String version, String patientId)
            throws HttpException {
        String url = getHealthURL("pack/care/lifeScale/getScoreCurveByPatient");
        RequestParams params = getRequestParams();
        // careItemSourceId is sent as lifeScaleId together with version and patientId; the path is
        // getScoreCurveByPatient although the method name says ById.
        params.put("lifeScaleId", careItemSourceId);
        params.put("version", version);
        params.put("patientId", patientId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetScoreByCareItemSourceIdResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetScoreByCareItemSourceIdResponse.class);
        }
        return result;
    }

    /**
     * Plural counterpart of getScoreCurveById: it posts only patientId and returns a different
     * response type.
     */
    public GetScoreCurvesByPatientResponse getScoreCurvesByPatient(String patientId)
            throws HttpException {
        String url = getHealthURL("pack/care/lifeScale/getScoreCurvesByPatient");
        RequestParams params = getRequestParams();
        params.put("patientId", patientId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetScoreCurvesByPatientResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetScoreCurvesByPatientResponse.class);
        }
        return result;
    }

    public AnswerDetailResponse getAnswerDetail(String careItemId, String answerSheetId
            )
            throws HttpException {
        // Neither careItemId nor answerSheetId is checked before being put, so null or empty
        // values reach the request as given.
        String url = getHealthURL("pack/carenew/getAnswerDetail");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("answerSheetId", answerSheetId);

        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        AnswerDetailResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, AnswerDetailResponse.class);
        }
        return result;
    }

    /**
     * Sends the same two fields and returns the same type as getMessageByLifeScale; only the
     * server path differs.
     */
    public GetMessageResponse getMessage(String careItemId, String answerSheetId
            )
            throws HttpException {
        String url = getHealthURL("pack/carenew/getMessage");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("answerSheetId", answerSheetId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetMessageResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetMessageResponse.class);
        }
        return result;
    }

    public GetMessageResponse getMessageByLifeScale(String careItemId, String answerSheetId)
            throws HttpException {
        // The path is resolved under the health base URL like the carenew calls, but it sits under
        // m/leaveMessage rather than pack/carenew.
        String url = getHealthURL("m/leaveMessage/getMessagesByLifeScale");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("answerSheetId", answerSheetId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetMessageResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetMessageResponse.class);
        }
        return result;
    }

    public GetCheckItemDetailResponse getCheckItemDetail(String fromId, int fromType
            )
            throws HttpException {
        String url = getHealthURL("pack/carenew/getCheckItemDetail");
        RequestParams params = getRequestParams();
        params.put("fromId", fromId);
        // fromType is an int converted with String.valueOf, so 2 is sent as "2", under the key
        // type rather than fromType.
        params.put("type", String.valueOf(fromType));
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetCheckItemDetailResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetCheckItemDetailResponse.class);
        }
        return result;
    }

    public GetFirstQuestionResponse getFirstQuestion(
            String careItemId
    )
            throws HttpException {
        // Requests the first question for a care item. saveAndNext and saveAndNext3 return the
        // same GetFirstQuestionResponse, so one parsing path serves the first question and the
        // ones after it.
        String url = getHealthURL("pack/carenew/getFirstQuestion");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetFirstQuestionResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetFirstQuestionResponse.class);
        }
        return result;
    }

    public GetFirstQuestionResponse saveAndNext(
            ExamParam para
    )
            throws HttpException {
        String url = getHealthURL("pack/carenew/saveAndNext");
        RequestParams params = getRequestParams();

        // Each ExamParam field is added only when non-empty, so a null or empty value omits the
        // key entirely instead of sending a blank. para itself must not be null, since its getters
        // are called unconditionally.
        if (!TextUtils.isEmpty(para.getCareItemId()))
            params.put("careItemId", para.getCareItemId());
        if (!TextUtils.isEmpty(para.getUserId()))
            params.put("userId", para.getUserId());
        if (!TextUtils.isEmpty(para.getSeq()))
            params.put("seq", para.getSeq());
        if (!TextUtils.isEmpty(para.getAnswerSheetId()))
            params.put("answerSheetId", para.getAnswerSheetId());

        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetFirstQuestionResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetFirstQuestionResponse.class);
        }
        return result;
    }

    public GetFirstQuestionResponse getFirstQuestion2(
            String careItemId
    )
            throws HttpException {
        String url = getHealthURL("pack/carenew/getFirstQuestion2");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        // Unlike every other request here, this one goes through httpManager.get; the signed
        // params are still built the same way as for the POST calls.
        String responseString = httpManager.get(mContext, url,
                getSignParams(params));
        GetFirstQuestionResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetFirstQuestionResponse.class);
        }
        return result;
    }

    public GetFirstQuestionResponse saveAndNext3(
            ExamParam para
    )
            throws HttpException {
        String url = getHealthURL("pack/carenew/saveAndNext3");
        RequestParams params = getRequestParams();

        // Uses the same skip-when-empty rule as saveAndNext for every field.
        if (!TextUtils.isEmpty(para.getCareItemId()))
            params.put("careItemId", para.getCareItemId());
        if (!TextUtils.isEmpty(para.getUserId()))
            params.put("userId", para.getUserId());
        if (!TextUtils.isEmpty(para.getSeq()))
            params.put("seq", para.getSeq());

        // answer and optionSeqs extend saveAndNext's field set. For example, if optionSeqs is set
        // but answer is empty, only optionSeqs is sent and answer is left out of the request.
        if (!TextUtils.isEmpty(para.getAnswer()))
            params.put("answer", para.getAnswer());
        if (!TextUtils.isEmpty(para.getAnswerSheetId()))
            params.put("answerSheetId", para.getAnswerSheetId());
        if (!TextUtils.isEmpty(para.getOptionSeqs()))
            params.put("optionSeqs", para.getOptionSeqs());

        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetFirstQuestionResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetFirstQuestionResponse.class);
        }
        return result;
    }




    public BaseResponse submitAnswerSheet(String careItemId, String answerSheetId)
            throws HttpException {
        // Sends the pair of ids that identifies the sheet and reads the reply only as a
        // BaseResponse.
        String url = getHealthURL("pack/carenew/submitAnswerSheet");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        params.put("answerSheetId", answerSheetId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }

    public GetMedicalCareDetailResponse getMedicalCareDetail(String careItemId)
            throws HttpException {
        // Sends just careItemId and maps the reply to GetMedicalCareDetailResponse via jsonToBean.
        String url = getHealthURL("pack/carenew/getMedicalCareDetail");
        RequestParams params = getRequestParams();
        params.put("careItemId", careItemId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetMedicalCareDetailResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetMedicalCareDetailResponse.class);
        }
        return result;
    }

    public BaseResponse beginService4Plan(String orderId, String serviceBTime) throws HttpException {
        String url = getURL("orderSession/beginService4Plan");
        RequestParams params = getRequestParams();
        params.put("orderId", orderId);
        // serviceBTime is forwarded unchanged under the key startDate; its format is whatever the
        // caller supplies.
        params.put("startDate", serviceBTime);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }

    /**
     * 跟诊单反馈 获取病情反馈
     */
    public PateintDetailBean getPateintDetail(String checkItemId) throws HttpException {
        RequestParams params = getRequestParams();
        params.put("checkItemId", checkItemId);
        // Posts to the fixed Constants.GET_CHECK_BILL address instead of a path resolved through
        // getURL or getHealthURL, and returns directly from inside the check rather than through a
        // result variable.
        String responseString = httpManager.post(mContext, Constants.GET_CHECK_BILL, getSignParams(params));
        if (!TextUtils.isEmpty(responseString)) {
            return jsonToBean(responseString, PateintDetailBean.class);
        }
        return null;
    }

    /**
     * 添加检查项,复查项      0:gid       1:orderId       2:checkupId       3:checkupName       4:checkTime     5:result    6:checkItemId
     */
    public BaseResponse addCheckItem(List<String> imgList, String... ids) throws HttpException {
        RequestParams params = getRequestParams();
        // A standard List prints as "[a, b]", so dropping the first and last characters leaves the
        // items joined by comma and space: ["x.jpg", "y.jpg"] becomes "x.jpg, y.jpg", and an empty
        // list gives "". imgList must not be null, because toString is called on it.
        String listText = imgList.toString();
        String pics = listText.substring(1, listText.length() - 1);
        params.put("pics", pics);
        Logger.d("PatientAction", "addCheckItem: picStr =" + pics);
        // ids must hold at least seven entries in the order listed above. A shorter array throws
        // ArrayIndexOutOfBoundsException before any request is sent, and entries past the seventh
        // are ignored.
        params.put("gid", ids[0]);
        params.put("orderId", ids[1]);
        params.put("checkupId", ids[2]);
        params.put("checkupName", ids[3]);
        params.put("checkTime", ids[4]);
        params.put("result", ids[5]);
        params.put("checkItemId", ids[6]);
        // Like getPateintDetail, this posts to a fixed Constants address rather than a resolved
        // path.
        String responseString = httpManager.post(mContext, Constants.ADD_CHECK_ITEM, getSignParams(params));
        if (!TextUtils.isEmpty(responseString)) {
            return jsonToBean(responseString, BaseResponse.class);
        }
        return null;
    }


    public CreateOrderResponse unifiedOrder(String doctorID, String packID, String desc, String userId,
                                            String images, String phone, String orderType, String doctorIsSee, String askDoctorDesc) throws HttpException {
        // Creates a new order through the takeOrder path and maps the reply to
        // CreateOrderResponse.
        String url = getURL("pack/order/takeOrder");
        RequestParams params = getRequestParams();
        params.put("doctorId", doctorID);
        // packId is sent only when packID is not ""; a null packID passes this check and is put as
        // null.
        if (!"".equals(packID))
            params.put("packId", packID);
        params.put("diseaseDesc", desc);
        params.put("patientId", userId);
        params.put("telephone", phone);
        // orderType must be non-null because equals is invoked on it; an empty orderType leaves
        // the key out of the request.
        if (!orderType.equals(""))
            params.put("orderType", orderType);
        params.put("isSee", doctorIsSee);
        params.put("seeDoctorMsg", askDoctorDesc);

        params.put("imagePaths", images);
        Logger.i("cyc","-------------pack/order/takeOrder-----"+params.toString());
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        CreateOrderResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, CreateOrderResponse.class);
        }
        return result;
    }

    /**
     * 转诊接单
     */
    public CreateOrderResponse takeTransferOrder(String doctorID, String packID, String orderId, String orderType, String transferDoctorId, long transferTime) throws HttpException {
        // Creates the transferred order through the createOrder path rather than takeOrder.
        String url = getURL("pack/order/createOrder");
        RequestParams params = getRequestParams();
        params.put("doctorId", doctorID);
        if (!"".equals(packID))
            params.put("packId", packID);
        // The earlier order's id goes out as preOrderId.
        params.put("preOrderId", orderId);
        if (!orderType.equals(""))
            params.put("orderType", orderType);
        params.put("transferDoctorId", transferDoctorId);
        // transferTime becomes its decimal string through concatenation, so 1500L is sent as
        // "1500". packID and orderType above follow the same empty-string rules as in
        // unifiedOrder.
        params.put("transferTime", transferTime+"");
        String responseString = httpManager.post(mContext, url, getSignParams(params));
        CreateOrderResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, CreateOrderResponse.class);
        }
        return result;
    }


    public GetPackResponse getPack(String packId) throws
            HttpException {
        String url = getURL("pack/pack/get");
        RequestParams params = getRequestParams();

        // The pack id is sent under the plain key id.
        params.put("id", packId);
        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        GetPackResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, GetPackResponse.class);
        }
        return result;
    }

    public BaseResponse updateUserInfo(
            String idcard
    )
            throws HttpException {

        String url = getURL("user/update");
        RequestParams params = getRequestParams();

        params.put("idcard", idcard);
        // Only idcard comes from the caller. Birthday, age and sex are each derived from that same
        // string by IdCardUtils, and the birthday result is passed through TimeUtils.s_str_2_long
        // before being put. Any exception from those helpers is raised before the request is sent.
        params.put("birthday", TimeUtils.s_str_2_long(IdCardUtils.userBirthday(idcard)));
        params.put("age", IdCardUtils.userAge(idcard));
        params.put("sex", IdCardUtils.userGender(idcard));


        String responseString = httpManager.post(mContext, url,
                getSignParams(params));
        BaseResponse result = null;
        if (!TextUtils.isEmpty(responseString)) {
            result = jsonToBean(responseString, BaseResponse.class);
        }
        return result;
    }
}
