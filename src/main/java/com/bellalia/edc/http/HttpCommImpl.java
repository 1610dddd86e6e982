/*
 * Wraps the server API used by this app behind one method per request. Each method fills a
 * MyRequestParams form, or in a few places a JSON body or a GET. It sends the request through the
 * shared MyHttpClient instance to an address from Constants or a URL helper. It attaches an
 * anonymous GsonHttpResponseHandler built from the caller's Handler, request code and Context.
 * Each handler overrides parseJson to turn the reply into a bean through JsonMananger or
 * ParseJsonObjectUtil, or it defers to the base class, and the returned object is that request's
 * result. Most requests read the access token from the ImSdk singleton at call time, so whatever
 * token ImSdk holds at that moment is the one sent.
 */
package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.entity.HasIllCaseResponse;
import com.bellalia.edc.http.bean.AnswerDetailResponse;
import com.bellalia.edc.http.bean.DepartmentResponse;
import com.bellalia.edc.http.bean.DoctorGetDoctorsResponse;
import com.bellalia.edc.http.bean.GetCheckItemDetailResponse;
import com.bellalia.edc.http.bean.GetFriendsResponse;
import com.bellalia.edc.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.edc.http.bean.GetMessageResponse;
import com.bellalia.edc.http.bean.IncomeDetailsResponse;
import com.bellalia.edc.http.bean.IncomeHistoryListResponse;
import com.bellalia.edc.http.bean.IncomeInfoResponse;
import com.bellalia.edc.http.bean.IncomeMonthListResponse;
import com.bellalia.edc.http.bean.IncomePaidListResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.ParseJsonObjectUtil;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetCareItemDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetHelpRecordResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUnfinishedResponse;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.bellalia.edc.http.bean.CreateGroupResponse;
import com.bellalia.edc.http.bean.FindBankNameResponse;
import com.bellalia.edc.http.bean.GetCashResponse;
import com.bellalia.edc.http.bean.GetMyInviteListByIdResponse;
import com.bellalia.edc.http.bean.HandelOrderResponse;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.http.bean.NewFriendsResponse;
import com.bellalia.edc.http.bean.PushMsgResponse;
import com.bellalia.edc.http.bean.SendNoteInviteResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.OrderDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderResponse;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.PollingURLs;
import java.util.HashMap;
import java.util.Map;
import com.bellalia.edc.http.bean.AddArticleResponse;
import com.bellalia.edc.http.bean.ClinicOrders;
import com.bellalia.edc.http.bean.DiseaseByNameResponse;
import com.bellalia.edc.http.bean.DocSetResponse;
import com.bellalia.edc.http.bean.FindByParentResponse;
import com.bellalia.edc.http.bean.GroupDocInfo;
import com.bellalia.edc.http.bean.QueryFollowDoctorResponse;
import com.bellalia.edc.http.bean.ServPackageQuBean;
import com.bellalia.edc.http.bean.ServPackageQuFIdBean;
import com.bellalia.edc.http.bean.ViewResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DiseaseDataResponse;
import com.bellalia.healthplanlibrary.doctor.entity.GetExpertiseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryFollowTemplateResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.edc.http.bean.AdvResponse;
import com.bellalia.edc.http.bean.AppendCareUrlResponse;
import com.bellalia.edc.http.bean.ArticleResponse;
import com.bellalia.edc.http.bean.CareTemplateDetailResponse;
import com.bellalia.edc.http.bean.CommonUploadResponse;
import com.bellalia.edc.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.edc.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.edc.http.bean.SickTreeResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCareTemplateStorerResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPackRespnse;
import com.bellalia.imsdk.utils.FileUtil;
import java.io.File;
import java.io.FileNotFoundException;
import com.bellalia.edc.http.bean.CreatePubMsgBean;
import com.bellalia.edc.http.bean.GenerateLinkByCarePlanResponse;
import com.bellalia.edc.http.bean.GroupInfo;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindFollowUpDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetGroupFeeResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdResponsne;
import com.bellalia.healthplanlibrary.doctor.http.bean.UsageDataResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindPackDrugViewResponse;
import com.bellalia.imsdk.entity.SendMessageResult;
import com.bellalia.edc.http.bean.AddDocTimeResponse;
import com.bellalia.edc.http.bean.AppointDoctorInfoResponse;
import com.bellalia.edc.http.bean.DoctorByGroupResponse;
import com.bellalia.edc.http.bean.DoctorGroupInfoReponse;
import com.bellalia.edc.http.bean.DoctorGroupStatusResponse;
import com.bellalia.edc.http.bean.GetDoctorApplyByAppIdResponse;
import com.bellalia.edc.http.bean.GetDoctorApplyResponse;
import com.bellalia.edc.http.bean.GetGroupQRResponse;
import com.bellalia.edc.http.bean.GetGroupResponse;
import com.bellalia.edc.http.bean.GetHospitalResponse;
import com.bellalia.edc.http.bean.GetIllCaseInfoResponse;
import com.bellalia.edc.http.bean.GetIllCasePatientData;
import com.bellalia.edc.http.bean.GetIllCasePatientResponse;
import com.bellalia.edc.http.bean.GetSeekIllInitResponse;
import com.bellalia.edc.http.bean.GroupBaseInfoResponse;
import com.bellalia.edc.http.bean.IllcaseIsFinishedResponse;
import com.bellalia.edc.http.bean.NewCheckIn;
import com.bellalia.healthplanlibrary.doctor.entity.GetEvaluationDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderDrugResponse;
import com.bellalia.edc.http.bean.AddCheckImgResponse;
import com.bellalia.edc.http.bean.ApplyFriendListResponse;
import com.bellalia.edc.http.bean.CertPathResponse;
import com.bellalia.edc.http.bean.ConsultFriendListResponse;
import com.bellalia.edc.http.bean.ConsultPackageResponse;
import com.bellalia.edc.http.bean.ConsultationDoctorsResponse;
import com.bellalia.edc.http.bean.DoctorGetPatientsResponse;
import com.bellalia.edc.http.bean.ExpiredOrderResponse;
import com.bellalia.edc.http.bean.FindByCreateUserResponse;
import com.bellalia.edc.http.bean.GetConsultationDoctorNumResponse;
import com.bellalia.edc.http.bean.GetDoctorApplyNumResponse;
import com.bellalia.edc.http.bean.GetPatientCaseListResponse;
import com.bellalia.edc.http.bean.GetUnionDoctorNumResponse;
import com.bellalia.edc.http.bean.GroupListResponse;
import com.bellalia.edc.http.bean.GroupMemberResponse;
import com.bellalia.edc.http.bean.IsConsultationResponse;
import com.bellalia.edc.http.bean.SerarchDoctorResponse;
import com.bellalia.edc.http.bean.TakeConsultResponse;
import com.bellalia.edc.http.bean.UpdateServiceResponse;
import com.bellalia.edc.entity.GetDoctorDutyInfoResponse;
import com.bellalia.edc.http.bean.ConsultDataResponse;
import com.bellalia.edc.http.bean.ConsultPatientResponse;
import com.bellalia.edc.http.bean.ConsultRecordResponse;
import com.bellalia.edc.http.bean.FriendListConsultResponse;
import com.bellalia.edc.http.bean.GetIllRecordListResponse;
import com.bellalia.edc.http.bean.HealthDiseaseResponse;
import com.bellalia.edc.http.bean.MedicalRepresentativeListResponse;
import com.bellalia.edc.http.bean.MedicalRepresentativeReqDetailResponse;
import com.bellalia.edc.http.bean.MemberResponse;
import com.bellalia.edc.http.bean.OrderInfoReponse;
import com.bellalia.edc.http.bean.getPatientsGidResponse;
import com.bellalia.healthplanlibrary.doctor.entity.OrderDetailNewResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientDiseaseDataResponse;
import com.bellalia.edc.entity.DoctorIntroResponse;
import com.bellalia.edc.http.bean.ApplyAddResponse;
import com.bellalia.edc.http.bean.AppointmentServiceResponse;
import com.bellalia.edc.http.bean.ChargeServiceItemResponse;
import com.bellalia.edc.http.bean.DoctorInfoBean;
import com.bellalia.edc.http.bean.FindUser2Bean;
import com.bellalia.edc.http.bean.GetByIdResponse;
import com.bellalia.edc.http.bean.GetGroupHospitalResponse;
import com.bellalia.edc.http.bean.GetUserInfo2Bean;
import com.bellalia.edc.http.bean.IdentifyingCodeResponse;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.edc.http.bean.OperationHospitalResponse;
import com.bellalia.edc.http.bean.QueryFeeBillByOrderResponse;
import com.bellalia.healthplanlibrary.doctor.entity.UserPatientResponse;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.edc.http.bean.AddKnowModel;
import com.bellalia.edc.http.bean.CategoryResponse;
import com.bellalia.edc.http.bean.DynamicResponse;
import com.bellalia.edc.http.bean.GetAssistantInfoResponse;
import com.bellalia.edc.http.bean.GetDeptsWithDocResponse;
import com.bellalia.edc.http.bean.GetGroupAddrBookRespose;
import com.bellalia.edc.http.bean.GetGroupExistRegionResponse;
import com.bellalia.edc.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.edc.http.bean.GroupInfoResponse;
import com.bellalia.edc.http.bean.KnowledgeResponse;
import com.bellalia.edc.http.bean.GroupPatientDiseaseResponse;
import com.bellalia.edc.http.bean.GroupPatientInfosResponse;
import com.bellalia.edc.http.bean.GroupPatientRegionResponse;
import com.bellalia.edc.http.bean.GroupPatientsCountResponse;
import com.bellalia.edc.http.bean.PateintDetailBean;
import com.bellalia.edc.http.bean.UnReaderMyCardsData;
import com.bellalia.healthplanlibrary.doctor.entity.DoctorGetPatientTagsResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DrugListResponse;
import com.bellalia.healthplanlibrary.doctor.entity.PatientInfoBean;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckInDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCaseListResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInGetSettingResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInSettingResponse;
import com.bellalia.healthplanlibrary.entity.StatusResponse;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;

/**
 * Implements HttpComm with no fields of its own, so a call depends only on its arguments, the
 * token and user id held by ImSdk, and the reply; the int code a caller passes travels unchanged
 * with the Handler into the response handler.
 */
public class HttpCommImpl implements HttpComm {

	/**
	 * Posts the order id, the drug details as caller-built JSON text under drugInfos, and the file
	 * URLs under treatment to ADD_DRUG_CASE_NEW, then maps the reply to BaseResponse.
	 * String.valueOf is used on the reply, so a null reply object reaches jsonToBean as the text
	 * null instead of throwing here.
	 */
	@Override
	public void addDrugCase(Context context, Handler handler, int action,
			String orderId, String drugCaseJson, String fileUrls) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		// The token is read from the ImSdk singleton when this line runs, not stored in this
		// class, so a token replaced between calls is picked up by the next request.
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		params.set("drugInfos", drugCaseJson);
		params.set("treatment", fileUrls);

		// The endpoint is logged before sending and the raw reply is logged inside parseJson,
		// which pairs each request with its answer in the log.
		Log.e("yt", "constants:" + Constants.ADD_DRUG_CASE_NEW);
		httpClient.post(context, params, Constants.ADD_DRUG_CASE_NEW,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						Log.e("yt", "response:" + jsonObject);
						BaseResponse response = JsonMananger.jsonToBean(
								String.valueOf(jsonObject),
								BaseResponse.class);
						return response;
					}
				});
	}

	/**
	 * Older form of the drug-case call. It posts to ADD_DRUG_CASE, sends the treatment argument
	 * under the key pics, adds the chat gid and a time string, and maps the reply to BaseResponse
	 * through String.valueOf, so a null reply becomes the text null.
	 */
	@Override
	public void addDrugCaseAndSendMsg(Context context, Handler handler,
			int action, String drugIds, String drugCase, String treatment,
			String orderId, String gid, String time) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("drugIds", drugIds);
		params.set("drugCase", drugCase);
		params.set("pics", treatment);
		params.set("orderId", orderId);
		params.set("gid", gid);
		params.set("time", time);

		Log.e("yt", "constants:" + Constants.ADD_DRUG_CASE);
		httpClient.post(context, params, Constants.ADD_DRUG_CASE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						Log.e("yt", "response:" + jsonObject);
						BaseResponse response = JsonMananger.jsonToBean(
								String.valueOf(jsonObject), BaseResponse.class);
						return response;
					}
				});
	}

	/**
	 * Asks GETHELPRECORD for the help record of one order. The reply is mapped into
	 * GetHelpRecordResponse only when it is non-null. A null reply is handed to the base class
	 * parseJson, so the caller gets the base default result instead of a bean built from nothing.
	 */
	@Override
	public void getHelpRecord(Context context, Handler handler, int action,
			String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);

		httpClient.post(context, params, Constants.GETHELPRECORD,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						// Checking for null first keeps jsonObject.toString() from throwing when
						// no reply object was produced.
						if (jsonObject != null) {
							GetHelpRecordResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetHelpRecordResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Asks HASILLCASE whether an order has an ill-case record. It uses the same guard: a non-null
	 * reply becomes HasIllCaseResponse and a null one falls back to the base parse.
	 */
	@Override
	public void hasIllCase(Context context, Handler handler, int action,
			String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		
		params.set("orderId", orderId);

		httpClient.post(context, params, Constants.HASILLCASE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							HasIllCaseResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											HasIllCaseResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Confirms that a warning on a care item was dealt with. The remark text travels under the
	 * form key handler, not remark, so that key name must stay as written for the server to read
	 * it. A non-null reply becomes BaseResponse; otherwise the base parse is used.
	 */
	@Override
	public void confirmDealWarning(Context context, Handler handler,
			int action, String careItemId, String remark) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		params.set("handler", remark);

		httpClient.post(context, params, Constants.CONFIRMDEALWARNING,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							BaseResponse response = JsonMananger.jsonToBean(
									jsonObject.toString(), BaseResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Posts only the order id to HELPCONFIRM. A non-null reply maps to BaseResponse and a null
	 * reply goes to the base parse.
	 */
	@Override
	public void helpConfirm(Context context, Handler handler, int action,
			String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		httpClient.post(context, params, Constants.HELPCONFIRM,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							BaseResponse response = JsonMananger.jsonToBean(
									jsonObject.toString(), BaseResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Loads one medical-care item by careItemId from GETMEDICALCAREDETAIL into
	 * GetMedicalCareDetailResponse, with the base parse as the null fallback. findMedicalCare
	 * further down fills the same bean from a different endpoint keyed by care plan id.
	 */
	@Override
	public void getMedicalCareDetail(Context context, Handler handler,
			int action, String careItemId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		httpClient.post(context, params, Constants.GETMEDICALCAREDETAIL,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							GetMedicalCareDetailResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetMedicalCareDetailResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Fetches a check item's detail. The careItemId argument is sent under the key fromId together
	 * with type, and a non-null reply becomes GetCheckItemDetailResponse.
	 */
	@Override
	public void getCheckItemDetail(Context context, Handler handler,
			int action, String careItemId, String type) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("fromId", careItemId);
		params.set("type", type);
		httpClient.post(context, params, Constants.GETCHECKITEMDETAIL,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							GetCheckItemDetailResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetCheckItemDetailResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Fetches a care item by careItemId from GETCAREITEMDETAIL into GetCareItemDetailResponse, a
	 * bean from the shared health-plan library, with the usual null fallback to the base parse.
	 */
	@Override
	public void getCareItemDetail(Context context, Handler handler,
			int action, String careItemId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		httpClient.post(context, params, Constants.GETCAREITEMDETAIL,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							GetCareItemDetailResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetCareItemDetailResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Reads the messages tied to one care item and one answer sheet from GETMESSAGE. Both ids are
	 * sent, and a non-null reply is mapped into GetMessageResponse.
	 */
	@Override
	public void getPlanMessage(Context context, Handler handler, int action,
			String careItemId, String answerSheetId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		params.set("answerSheetId", answerSheetId);
		httpClient.post(context, params, Constants.GETMESSAGE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							GetMessageResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetMessageResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Sends the same two ids as getPlanMessage, but posts them to GETANSWERDETAIL and maps the
	 * reply into AnswerDetailResponse.
	 */
	@Override
	public void getAnswerDetail(Context context, Handler handler, int action,
			String careItemId, String answerSheetId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		params.set("answerSheetId", answerSheetId);
		httpClient.post(context, params, Constants.GETANSWERDETAIL,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							AnswerDetailResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											AnswerDetailResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Leaves a message on a care item. The form holds the text, the author id, the voice URL under
	 * voice, the voice length under voiceDuration, the image URLs under images and the answer
	 * sheet id. Every argument is set even when null; how a null value is handled is up to
	 * MyRequestParams.
	 */
	@Override
	public void leaveMessage(Context context, Handler handler, int action,
			String careItemId, String message, String userId, String voiceUrl,
			String imgUrl, String voiceDuration, String answerSheetId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		params.set("message", message);
		params.set("userId", userId);
		params.set("voiceDuration", voiceDuration);
		params.set("voice", voiceUrl);
		params.set("images", imgUrl);
		params.set("answerSheetId", answerSheetId);
		httpClient.post(context, params, Constants.LEAVEMESSAGE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							BaseResponse response = JsonMananger.jsonToBean(
									jsonObject.toString(), BaseResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Asks GET_DOCTOR_UNFINISHED for the pending items of one order. A non-null reply is mapped
	 * into GetUnfinishedResponse.
	 */
	@Override
	public void getDoctorUnfinished(Context context, Handler handler,
			int action, String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		httpClient.post(context, params, Constants.GET_DOCTOR_UNFINISHED,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							GetUnfinishedResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetUnfinishedResponse.class);
							return response;
						}
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Changes a care plan's start date. The parseJson override only calls super, so the result is
	 * whatever the base GsonHttpResponseHandler produces; swapping in a bean mapping would change
	 * what callers receive for this code.
	 */
	@Override
	public void updateStartTime(Context context, Handler handler, int action,
			String carePlanId, String startDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("carePlanId", carePlanId);
		params.set("startDate", startDate);

		httpClient.post(context, params, Constants.UPDATE_STARTTIME,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Moves one schedule entry of a schedule plan from oldDate to newDate. The dates go exactly as
	 * the caller formatted them, and the result is the base parse.
	 */
	@Override
	public void updateScheduleDate(Context context, Handler handler,
			int action, String schedulePlanId, String oldDate, String newDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("schedulePlanId", schedulePlanId);
		params.set("oldDate", oldDate);
		params.set("newDate", newDate);

		httpClient.post(context, params, Constants.UPDATE_SCHEDULEDATE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Starts service for a plan at startDate, with the carePlanId argument posted under the key
	 * orderId. The result is the base parse.
	 */
	@Override
	public void beginService4Plan(Context context, Handler handler, int action,
			String carePlanId, String startDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", carePlanId);
		params.set("startDate", startDate);

		httpClient.post(context, params, Constants.BEGIN_SERVICE4PLAN,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return super.parseJson(jsonObject);
					}
				});
	}

	/**
	 * Lists bound bank cards. The token comes from the accessToken argument rather than ImSdk, and
	 * parsing is delegated to ParseJsonObjectUtil.getBankCards, which receives the reply as is,
	 * null included.
	 */
	@Override
	public void queryBindBankAccount(Context context, Handler handler,
			int action, String accessToken) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);

		httpClient.post(context, params, Constants.GET_BANK_CARDS,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return ParseJsonObjectUtil.getBankCards(jsonObject);
					}

				});

	}

	/**
	 * Builds its address here as API_BASE_URL plus group/doctor/getAllDataById instead of taking
	 * it from Constants. It posts the doctor id and maps a non-null reply into DepartmentResponse.
	 * A null reply yields null rather than the base parse.
	 */
	@Override
	public void getAllDataById(Context context, Handler handler, int action,
			String doctorId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		httpClient.post(context, params, Constants.API_BASE_URL
				+ "group/doctor/getAllDataById", new GsonHttpResponseHandler(
				handler, action, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				if (jsonObject != null) {
					DepartmentResponse response = JsonMananger.jsonToBean(
							jsonObject.toString(), DepartmentResponse.class);
					return response;
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Reads bank details with the caller's token and lets ParseJsonObjectUtil.getBankInfos build
	 * the result from the raw reply.
	 */
	@Override
	public void queryBankInfo(Context context, Handler handler, int action,
			String accessToken) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);

		httpClient.post(context, params, Constants.GET_BANK_INFO,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return ParseJsonObjectUtil.getBankInfos(jsonObject);
					}

				});

	}

	/**
	 * Posts only the token to API_BASE_URL plus doctor/getFriends. A non-null reply maps to
	 * GetFriendsResponse and a null reply gives null.
	 */
	@Override
	public void getFriends(Context context, Handler handler, int action) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		httpClient.post(context, params, Constants.API_BASE_URL
				+ "doctor/getFriends", new GsonHttpResponseHandler(handler,
				action, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				if (jsonObject != null) {
					GetFriendsResponse response = JsonMananger.jsonToBean(
							jsonObject.toString(), GetFriendsResponse.class);
					return response;
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Uses the same address and form as getFriends, but maps the reply into
	 * DoctorGetDoctorsResponse, so the two methods differ only in the bean the caller receives.
	 */
	@Override
	public void getDoctorFriends(Context context, Handler handler, int action) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		httpClient.post(context, params, Constants.API_BASE_URL
				+ "doctor/getFriends", new GsonHttpResponseHandler(handler,
				action, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				if (jsonObject != null) {
					DoctorGetDoctorsResponse response = JsonMananger
							.jsonToBean(jsonObject.toString(),
									DoctorGetDoctorsResponse.class);
					return response;
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Adds a bank card with the caller's token. The form keys differ from the argument names:
	 * cardNum goes as bankNo, idCardNum as personNo and cardHolder as userRealName.
	 */
	@Override
	public void addBankCard(Context context, Handler handler, int action,
			String accessToken, String cardNum, String bankName,
			String subBank, String idCardNum, String cardHolder) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("bankNo", cardNum);
		params.set("bankName", bankName);
		params.set("subBank", subBank);
		params.set("personNo", idCardNum);
		params.set("userRealName", cardHolder);
		httpClient.post(context, params, Constants.ADD_BANK_CARD,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						// jsonObject.toString() runs before any null check, so this log line
						// expects a reply object; the result itself is the base parse.
						Logger.i("cyc", "-----------addBankCard---"
								+ jsonObject.toString());
						return super.parseJson(jsonObject);
					}

				});
	}

	/**
	 * Fetches the income summary with the caller's token; ParseJsonObjectUtil.GetIncomeInfo builds
	 * the result from the raw reply.
	 */
	@Override
	public void getIncome(final Context context, Handler handler, int action,
			String accessToken) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);

		httpClient.post(context, params, Constants.GET_INCOME,
				new GsonHttpResponseHandler(handler, action, context) {
					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return ParseJsonObjectUtil.GetIncomeInfo(jsonObject);
					}
				});
	}

	/**
	 * Fetches income info for one doctor. A non-null reply becomes IncomeInfoResponse and a null
	 * reply gives null.
	 */
	@Override
	public void getIncomeInfo(Context context, Handler handler, int action,
			String accessToken, String doctorId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("doctorId", doctorId);

		httpClient.post(context, params, Constants.GET_INCOME_INFO,
				new GsonHttpResponseHandler(handler, action, context) {
					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							IncomeInfoResponse incomeInfoResponse = JsonMananger
									.jsonToBean(jsonObject.toString(),
											IncomeInfoResponse.class);
							return incomeInfoResponse;
						} else {
							return null;
						}
					}
				});
	}

	/**
	 * Pages through income history. Page size and index become strings by concatenation, for
	 * example 20 and 0 become "20" and "0". They are sent as given, without the minus-one shift
	 * that getFriendReq and queryOrders apply.
	 */
	@Override
	public void getIncomeHistoryList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, int pageSize,
			int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("doctorId", doctorId);
		params.set("pageSize", pageSize + "");
		params.set("pageIndex", pageIndex + "");

		httpClient.post(context, params, Constants.GET_INCOME_HISTORY_LIST,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							IncomeHistoryListResponse incomeHistoryListResponse = JsonMananger
									.jsonToBean(jsonObject.toString(),
											IncomeHistoryListResponse.class);
							return incomeHistoryListResponse;
						} else {
							return null;
						}
					}

				});
	}

	/**
	 * Fetches the income entries of one month, with time formatted by the caller, paged like
	 * getIncomeHistoryList. A non-null reply becomes IncomeMonthListResponse.
	 */
	@Override
	public void getInComeMonthList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, String time,
			int pageSize, int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("doctorId", doctorId);
		params.set("time", time);
		params.set("pageSize", pageSize + "");
		params.set("pageIndex", pageIndex + "");

		httpClient.post(context, params, Constants.GET_INCOME_MONTH_LIST,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							IncomeMonthListResponse incomeMonthListResponse = JsonMananger
									.jsonToBean(jsonObject.toString(),
											IncomeMonthListResponse.class);
							return incomeMonthListResponse;
						} else {
							return null;
						}
					}

				});
	}

	/**
	 * Fetches the paid income list. The doctorId argument is sent under userId, and the page
	 * numbers go through unchanged.
	 */
	@Override
	public void getIncomePaidList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, int pageSize,
			int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("userId", doctorId);
		params.set("pageSize", pageSize + "");
		params.set("pageIndex", pageIndex + "");

		httpClient.post(context, params, Constants.GET_INCOME_PAID_LIST,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							IncomePaidListResponse incomePaidListResponse = JsonMananger
									.jsonToBean(jsonObject.toString(),
											IncomePaidListResponse.class);
							return incomePaidListResponse;
						} else {
							return null;
						}
					}

				});
	}

	/**
	 * Fetches the items inside one payout. serviceNo is sent as id and doctorId as userId, and the
	 * reply maps to IncomeDetailsResponse.
	 */
	@Override
	public void getIncomePaidItemList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, String serviceNo,
			int pageSize, int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("userId", doctorId);
		params.set("id", serviceNo);
		params.set("pageSize", pageSize + "");
		params.set("pageIndex", pageIndex + "");

		httpClient.post(context, params, Constants.GET_INCOME_PAID_ITEM_LIST,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						if (jsonObject != null) {
							IncomeDetailsResponse incomePaidItemListResponse = JsonMananger
									.jsonToBean(jsonObject.toString(),
											IncomeDetailsResponse.class);
							return incomePaidItemListResponse;
						} else {
							return null;
						}
					}

				});
	}

	/**
	 * Fetches monthly income figures through ParseJsonObjectUtil.getIncomeMonth, using the
	 * caller's token.
	 */
	@Override
	public void getIncomeMonth(final Context context, Handler handler,
			int action, String accessToken) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);

		httpClient.post(context, params, Constants.GET_INCOME_MONTH,
				new GsonHttpResponseHandler(handler, action, context) {
					@Override
					protected Object parseJson(JsonObject jsonObject) {
						return ParseJsonObjectUtil.getIncomeMonth(jsonObject);
					}
				});
	}



	/********************************************** 收入相关接口 **********************************/
	/**
	 * 获取诊费明细
	 * @param context
	 * @param handler
	 * @param commonCode
	 * @param access_token
	 * @param month
	 */
	@Override
	public void getIncomeDetail(Context context, Handler handler,
							int commonCode,  String access_token,  String month) {
		// Sends the caller's token and a month string to GET_INCOME_MONTH_DETAIL and lets
		// ParseJsonObjectUtil.getIncomeDetails build the result. A seven-argument overload with
		// the same name further down targets a different endpoint and bean, so the number of
		// arguments at the call site picks which request goes out.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", access_token);
		params.set("month", month);
		http.post(context,params, Constants.GET_INCOME_MONTH_DETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return ParseJsonObjectUtil.getIncomeDetails(resp);
			}
		});

	}


	/**
	 * 获取未提现余额明细
	 * @param commonCode
	 */
	@Override
	public void getUnBalanceDetail(Context context, Handler handler,
							int commonCode,  String doctorId,  int pageIndex, int pageSize) {
		// Pages the unwithdrawn balance of a doctor. The index and size go as strings, and the
		// reply passes through String.valueOf, so a null reply becomes the text null before
		// jsonToBean sees it.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		params.set("pageIndex", pageIndex+"");
		params.set("pageSize", pageSize+"");
		http.post(context,params, Constants.GET_UNBALANCE_DETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp), IncomeDetailsResponse.class);
			}
		});
	}

	/**
	 * 获取已提现余额明细
	 * @param commonCode
	 */
	@Override
	public void getBalanceDetails(Context context, Handler handler,
	                             int commonCode,  String doctorId,  int pageIndex, int pageSize) {
		// Mirrors getUnBalanceDetail field for field but posts to GET_BALANCE_DETAIL. Both methods
		// map their replies into the same IncomeDetailsResponse type.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		params.set("pageIndex", pageIndex+"");
		params.set("pageSize", pageSize+"");
		http.post(context,params, Constants.GET_BALANCE_DETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp), IncomeDetailsResponse.class);
			}
		});
	}

	/**
	 * 获取提现详情
	 * @param commonCode
	 * @param id
	 */
	@Override
	public void getCashDetail(Context context, Handler handler,
								int commonCode, String id ) {
		// Fetches one withdrawal by id into GetCashResponse. The token comes from ImSdk.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("id", id);
		http.post(context,params, Constants.GET_CASHDETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp), GetCashResponse.class);
			}
		});

	}

	/**
	 * 查询收入历史
	 * @param commonCode
	 * @param access_token
	 * @param pageIndex
	 */
	@Override
	public void getIncomeList(Context context, Handler handler,
								int commonCode,  String access_token,  String doctorId, int pageIndex) {
		// Sends the doctor id and a page index to GET_INCOMELIST and maps the reply into
		// IncomeHistoryListResponse. No page size is included in this form.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		params.set("pageIndex", pageIndex+"");
		http.post(context,params, Constants.GET_INCOMELIST,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp),IncomeHistoryListResponse.class);
			}
		});

	}
	/**
	 * Seven-argument overload. It sends the ImSdk token, doctorId, month and page index to
	 * GET_INCOME_MDETAIL and maps the reply into IncomeMonthListResponse, unlike the five-argument
	 * version, which relies on ParseJsonObjectUtil.
	 */
	@Override
	public void getIncomeDetail(Context context, Handler handler,
							int commonCode,  String access_token,  String doctorId, String month,int pageIndex) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		params.set("month", month);
		params.set("pageIndex", pageIndex+"");
		http.post(context,params, Constants.GET_INCOME_MDETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp),IncomeMonthListResponse.class);
			}
		});

	}




	/********************************************** 银行卡相关接口 **********************************/
	/**
	 * 删除银行卡
	 */
	@Override
	public void deleteBankCard(Context context, Handler handler,
	                            int commonCode,  String access_token,  String id) {
		// Deletes a bank card by id using the caller's token. The result is the base parse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", access_token);
		params.set("id", id);
		http.post(context,params, Constants.DELET_EBANK_CARD,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}
	/**
	 * Changes only the sub-branch of a card: the subbank argument is sent under subBank next to
	 * the card id, using the caller's token.
	 */
	@Override
	public void updateBankCard(Context context, Handler handler,
	                           int commonCode,  String access_token,  String id, String subbank) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", access_token);
		params.set("id", id);
		params.set("subBank",subbank);
		http.post(context,params, Constants.UPDATE_BANK_CARD,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});

	}
	/**
	 * Marks a card as default or not. The status int is stringified, so 1 becomes "1". The reply
	 * goes through resp.toString(), which expects a reply object.
	 */
	@Override
	public void setBankStatus(Context context, Handler handler,
	                              int commonCode,  String id,int status) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("id", id);
		params.set("isDefault",status+"");
		http.post(context,params, Constants.SET_BANK_DEAULT,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(resp.toString(), BaseResponse.class);
			}
		});


	}
	/**
	 * Looks up the bank name for a card number sent under bankCard. It logs the raw reply and maps
	 * it to FindBankNameResponse; resp.toString() is called without a null check, so a reply
	 * object is expected.
	 */
	@Override
	public void findBankName(Context context, Handler handler,
	                          int commonCode,  String access_token,  String bankcard) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", access_token);
		params.set("bankCard",bankcard);
		http.post(context,params, Constants.FIND_BANK_NAME,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				Logger.i("cyc","----------findBankName-"+resp.toString());
				return  JsonMananger.jsonToBean(resp.toString(), FindBankNameResponse.class);
			}
		});
	}

	/********************************************** 人脉相关接口 **********************************/
	@Override
	public void createGroup(Context context, Handler handler,
							 int commonCode, String type,  String doctorId,
							 String doctorName, String doctorPic) {
		// Creates a chat group through the messaging service. The fields go into a HashMap that
		// fastjson serializes into one JSON string, and postIm sends that string to
		// PollingURLs.createGroup() instead of a form. A non-null reply becomes GroupInfo2Bean and
		// a null reply gives null.
		MyHttpClient http = MyHttpClient.getInstance();
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("access_token", ImSdk.getInstance().accessToken);
		data.put("fromUserId", type);
		data.put("toUserId", doctorId);
		data.put("gtype", doctorName);
		data.put("type", doctorPic);

		http.postIm(context,JSON.toJSONString(data), PollingURLs.createGroup(),new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(resp.toString(), GroupInfo2Bean.class);
				}
				return null;
			}
		});

	}
	/**
	 * 用户同意邀请 把新人添加到群聊
	 * @param handler
	 * @param commonCode
	 * @param gid
	 * @param access_token
	 * @param fromUserId
	 * @param toUserId
	 * @param name
	 */
	@Override
	public void addGroupUser(Context context, Handler handler,
							 int commonCode, String gid, String access_token, String fromUserId, String toUserId, String name) {
		// Adds a user to an existing chat group. The map holds gid, both user ids and a display
		// name, and it is serialized to JSON and posted with postIm to PollingURLs.addGroupUser().
		// A non-null reply becomes CreateGroupResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("gid", gid);
		data.put("fromUserId", fromUserId);
		data.put("toUserId", toUserId);
		data.put("name", name);
		http.postIm(context,JSON.toJSONString(data), PollingURLs.addGroupUser(),new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(resp.toString(), CreateGroupResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * 获取新朋友列表信息
	 * @param context
	 * @param handler
	 * @param commonCode
	 * @param pageNo
	 * @param pageSize
	 * @param doctorId
	 */
	@Override
	public void getFriendReq(Context context, Handler handler,
							 int commonCode, int pageNo, int pageSize, String doctorId) {
		// Pages incoming friend requests from API_BASE_URL plus friends/getFriendReq, with the
		// doctorId argument sent under groupId.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		// pageNo is 1-based here. pageNo-1+"" evaluates left to right as (pageNo-1)+"", so page 1
		// is sent as "0" and page 3 as "2".
		params.set("pageIndex", pageNo-1+"");
		params.set("pageSize", pageSize+"");
		params.set("groupId", doctorId);
		http.post(context,params, Constants.API_BASE_URL + "friends/getFriendReq",new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					// Every occurrence of _id in the reply text becomes id before mapping, in keys
					// and values alike, so a reply key _id lands in the bean field id.
					return JsonMananger.jsonToBean(
							String.valueOf(resp).replace("_id", "id"), NewFriendsResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * Answers one friend request by id with the result code fixed at "2"; no other result code can
	 * be sent through this method.
	 */
	@Override
	public void getReplyAdd(Context context, Handler handler,
							 int commonCode,   String id) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("id", id);
		params.set("result", "2");
		http.post(context,params, Constants.API_BASE_URL + "friends/replyAdd",new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(resp.toString(), BaseResponse.class);
				}
				return null;
			}
		});
	}
	/********************************************** 动态配置相关接口 **********************************/
	@Override
	public void registerDeviceToken(Context context, Handler handler , int commonCode,String accessToken,String serial,String model) {
		// Sends the device serial and model to REGISTER_DEVICE_TOKEN with the ImSdk token. The
		// result is the base parse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("serial",  serial);
		params.set("model",  model);
		http.post(context,params, Constants.REGISTER_DEVICE_TOKEN,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}


	/**
	 * Switches the push flag for a device serial. isPush is sent as a string under ispushflag, so
	 * 0 becomes "0" and 1 becomes "1".
	 */
	@Override
	public void modifyPush(Context context, Handler handler, int commonCode ,String accessToken,String serial,int isPush) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("serial",  serial);
		params.set("ispushflag",  isPush+"");
		http.post(context,params,Constants.MODIFY_PUSH, new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}

	/********************************************** 群组相关接口 **********************************/

	/**
	 * 查询是否有邀请权限
	 * @param context
	 * @param handler
	 * @param commonCode
	 * @param groupId
	 */
	@Override
	public void HasPermissionByInvite(Context context, Handler handler, int commonCode, String groupId) {
		// Asks HASPERMISSIONBYINVITE about a group. A non-null reply maps to
		// HasPermissionByInviteResponse and a null reply gives null.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		http.post(context,params, Constants.HASPERMISSIONBYINVITE, new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(
							String.valueOf(resp), HasPermissionByInviteResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * Sends an invitation note for a doctor and a group to SENDNOTEINVITE. A non-null reply maps
	 * to SendNoteInviteResponse.
	 */
	@Override
	public void sendNoteInvite(Context context, Handler handler, int commonCode,
							   String groupId, String doctorId) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		params.set("doctorId", doctorId);
		http.post(context,params, Constants.SENDNOTEINVITE, new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(
							String.valueOf(resp), SendNoteInviteResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * Lists the invitations of a doctor within a group into GetMyInviteListByIdResponse, returning
	 * null for a null reply.
	 */
	@Override
	public void getMyInviteListById(Context context, Handler handler, int commonCode,String groupId ,String doctorId) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		params.set("doctorId", doctorId);
		http.post(context,params, Constants.GETMYINVITERELATIONLISTBYID, new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(
							String.valueOf(resp), GetMyInviteListByIdResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * 获取消息
	 * @param context
	 * @param handler
	 * @param commonCode
	 * @param userId
	 * @param groupId
	 * @param type
	 * @param msgId
	 * @param cnt
	 */
	@Override
	public void getMESSAGE(Context context, Handler handler, int commonCode,
						   String userId, String groupId, String type, String msgId,String cnt) {
		// Fetches chat messages from API_BASE_URL plus im/msg/get. The group, user, type, a
		// starting msgId and a count cnt are sent as strings, and a non-null reply is mapped to
		// BaseResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		params.set("userId", userId);
		params.set("type", type);
		params.set("msgId", msgId);
		params.set("cnt", cnt);
		http.post(context,params, Constants.API_BASE_URL+"im/msg/get", new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					return JsonMananger.jsonToBean(
							String.valueOf(resp), BaseResponse.class);
				}
				return null;
			}
		});
	}

	/********************************************** 健康计划医生端相关接口 *************************************/

	/**
	 * 查询订单
	 * @param commonCode
	 * @param orderStatus
	 * @param pageIndex
	 * @param doctorId
	 */
	@Override
	public void queryOrders(Context context, Handler handler,
	                             int commonCode,  String accessToken , String orderStatus, int pageIndex , String doctorId,int pageSize
	) {
		// Pages orders by status for a doctor. String.valueOf(doctorId) turns a null id into the
		// text null, and the reply is mapped into FindOrderResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderStatus", String.valueOf(orderStatus));
		// The caller counts pages from 1, and subtracting one sends page 1 as "0".
		params.set("pageIndex", String.valueOf(pageIndex - 1));
		params.set("doctorId",String.valueOf(doctorId));
		http.post(context,params, Constants.QUERY_ORDER_LIST,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp), FindOrderResponse.class);
			}
		});
	}

	/**
	 * 获取订单详情
	 * @param commonCode
	 * @param orderId
	 */
	@Override
	public void getOrderDetail(Context context, Handler handler,
									int commonCode, String orderId)
	{
		// Logs the order id, then loads the order's detail into OrderDetailResponse. orderDisease
		// posts to the same GET_ORDER_DETAIL address but maps the reply into DiseaseDataResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		Logger.i("cyc","---------getOrderDetail----"+orderId);
		http.post(context,params, Constants.GET_ORDER_DETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp),OrderDetailResponse.class);
			}
		});
	}

	/**
	 * 确定处理
	 * @param commonCode
	 * @param orderId
	 * @param userId
	 */
	@Override
	public void handelOrder(Context context, Handler handler, int commonCode,
						 String orderId, String userId)
	{
		// Marks an order as handled by a user. Both ids go through String.valueOf, so null ids are
		// sent as the text null. The reply maps to HandelOrderResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token",  ImSdk.getInstance().accessToken);
		params.set("orderId", String.valueOf(orderId));
		params.set("userId",String.valueOf(userId));
		http.post(context,params, Constants.HANDEL_ORDER,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp),HandelOrderResponse.class);
			}
		});
	}
	/**
	 * 同意就診
	 * @param commonCode
	 * @param accessToken
	 * @param orderId
	 * @param appointTime
	 */
	@Override
	public void appointTime(Context context, Handler handler,
	                        int commonCode, String accessToken, String orderId,
	                        long appointTime,String hospitalId
	) {
		// Agrees to a visit. The order id and appointTime, a long written out as decimal text, are
		// sent on every call.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", ""+ orderId);
		params.set("appointTime", "" + appointTime);
		// The hospital is optional; a null or empty id leaves the hospitalId key out of the form
		// entirely.
		if (!TextUtils.isEmpty(hospitalId)) {
			params.set("hospitalId", hospitalId);
		}
		http.post(context,params, Constants.APPOINT_TIME,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}

	/**
	 * 开始服务
	 * @param commonCode
	 * @param orderId
	 */
	@Override
	public void beginServer(Context context, Handler handler,
										  int commonCode, int orderId)
	{
		// Starts service on an order. The int id becomes decimal text, for example 12 becomes
		// "12", and the result is the base parse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", "" + orderId);
		http.post(context,params, Constants.BEGIN_SERVER,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}

	/**
	 * 结束处理
	 * @param commonCode
	 * @param orderId
	 */
	@Override
	public void overServer(Context context, Handler handler,
	                       int commonCode, final int orderId)
	{
		// Ends service on an order using the same one-field form as beginServer, posted to
		// OVER_SERVER.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", "" + orderId);
		http.post(context,params, Constants.OVER_SERVER,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}

	/**
	 * 推送病患发来的信息到医生端
	 * @param commonCode
	 * @param doctorId
	 */
	@Override
	public void pushMsg(Context context, Handler handler,
						 int commonCode, String doctorId)
	{
		// Posts the doctor id to PUSH_MSG_TO_DOCTOR and maps the reply into PushMsgResponse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		http.post(context,params, Constants.PUSH_MSG_TO_DOCTOR,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				return JsonMananger.jsonToBean(String.valueOf(resp),PushMsgResponse.class);
			}
		});

	}

	/**
	 * 创建处置记录
	 * @param commonCode
	 * @param orderId
	 * @param treatAdvise
	 * @param drugAdvise
	 * @param attention
	 */
	@Override
	public void createCurrecord(Context context, Handler handler, int commonCode,
							int orderId, String treatAdvise, String drugAdvise, String attention,
								String[] pictures,String[] attachments){
		// Creates a treatment record for an order. The form holds the order id as text plus
		// treatAdvise, drugAdvise and attention, and the result is the base parse.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", "" + orderId);
		params.set("treatAdvise", treatAdvise);
		params.set("drugAdvise", drugAdvise);
		params.set("attention", attention);
		http.post(context,params, Constants.CREAT_TREATMENT_RECORD,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}

	/**
	 * 修改处置记录
	 * @param commonCode
	 * @param orderId
	 * @param treatAdvise
	 * @param drugAdvise
	 * @param attention
	 */
	@Override
	public void updateCurrecord(Context context, Handler handler, int commonCode,
								int orderId,int recordId, String treatAdvise, String drugAdvise, String attention
			,String[] pictures,String[] attachments){
		// Edits an existing treatment record. recordId goes as id next to the order id and the
		// same three advice fields, posted to UPDATE_TREATMENT_RECORD.
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", "" + orderId);
		params.set("id", "" + recordId);
		params.set("treatAdvise", treatAdvise);
		params.set("drugAdvise", drugAdvise);
		params.set("attention", attention);
		http.post(context,params, Constants.UPDATE_TREATMENT_RECORD,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				return super.parseJson(resp);
			}
		});
	}


    /**
     * Posts the order id and user id to GET_ORDER_DETAIL and maps the reply into
     * DiseaseDataResponse. getOrderDetail uses the same address with a different bean.
     */
    @Override
    public void orderDisease(Context context, Handler handler, int requestCode, String id, String userid) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", id);
        params.set("userId", String.valueOf(userid));
        myClient.post(context, params, Constants.GET_ORDER_DETAIL, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    /**
     * Updates a patient's disease record. The record id is always sent. Each other field is added
     * only when non-null, so null leaves that field out while an empty string is still sent. The
     * keys keep the spellings heigth and weigth, which must match what the server reads.
     */
    @Override
    public void updateDoctorDisease(Context context, Handler handler, int requestCode, String diseaseInfo, String id, String orderId, String telephone, String reserved, String area, String diseaseInfoNow, String diseaseInfoOld, String familyDiseaseInfo, String heigth, String isSeeDoctor, String marriage, String menstruationdiseaseInfo, String profession, String seeDoctorMsg, String weigth, String sex, long visitTime, String imagePaths) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        if(orderId != null){
            params.set("orderId", orderId);
        }
        if(diseaseInfo != null){
            params.set("diseaseInfo", diseaseInfo);
        }
        if(telephone != null){
            params.set("telephone", telephone);
        }
        if(area != null){
            params.set("area", area);
        }
        if(diseaseInfoNow != null){
            params.set("diseaseInfoNow", diseaseInfoNow);
        }
        if(diseaseInfoOld != null){
            params.set("diseaseInfoOld", diseaseInfoOld);
        }
        if(familyDiseaseInfo != null){
            params.set("familyDiseaseInfo", familyDiseaseInfo);
        }
        if(heigth != null){
            params.set("heigth", heigth);
        }
        if(isSeeDoctor != null){
            params.set("isSeeDoctor", isSeeDoctor);
        }
        if(marriage != null){
            params.set("marriage", marriage);
        }
        if(menstruationdiseaseInfo != null){
            params.set("menstruationdiseaseInfo", menstruationdiseaseInfo);
        }
        if(profession != null){
            params.set("profession", profession);
        }
        if(seeDoctorMsg != null){
            params.set("seeDoctorMsg", seeDoctorMsg);
        }
        if(sex != null){
            // Sex arrives as display text and is coded: 男 becomes "1", 女 becomes "2", and any
            // other non-null text sends no sex key at all.
            if(sex.equals("男")){
                params.set("sex", "1");
            }else if(sex.equals("女")){
                params.set("sex", "2");
            }
        }
        if(weigth != null){
            params.set("weigth", weigth);
        }
        // A visit time of 0 is treated as absent and left out; any other long is sent as its
        // decimal text.
        if(visitTime != 0){
            params.set("visitTime", String.valueOf(visitTime));
        }
        if(imagePaths != null){
            params.set("imagePaths", imagePaths);
        }
        // Unlike the request, the reply is mapped into OrderDetailResponse.
        myClient.post(context, params, Constants.UPDATE_DOCTOR_DISEASE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), OrderDetailResponse.class);
            }
        });
    }

    /**
     * Loads the current user's expertise list into GetExpertiseResponse, sending only the token.
     */
    @Override
    public void getExpertise(Context context, Handler handler, int requestCode) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        myClient.post(context, params, Constants.GETEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetExpertiseResponse.class);
            }
        });
    }

    /**
     * Removes expertise. The single id is sent under the plural key expertises, and the reply maps
     * into DiseaseDataResponse.
     */
    @Override
    public void deleteExpertise(Context context, Handler handler, int requestCode, String expertiseId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("expertises", String.valueOf(expertiseId));
        myClient.post(context, params, Constants.DELETEEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    /**
     * Sets expertises from one caller-built string. This form is filled with put rather than set,
     * and the reply maps into DiseaseDataResponse like deleteExpertise.
     */
    @Override
    public void setExpertise(Context context, Handler handler, int requestCode, String expertises) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.put("access_token", ImSdk.getInstance().accessToken);
        params.put("expertises", expertises);
        myClient.post(context, params, Constants.SETEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    /**
     * Lists diseases under a parent id from GETDISEASE into DiseaseByDeptResponse.
     */
    @Override
    public void getDisease(Context context, Handler handler, int requestCode, String parentId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("parentId", parentId);
        myClient.post(context, params, Constants.GETDISEASE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
            }
        });
    }

    /**
     * Reads a doctor's service packages from SEL_SERV_PACKAGE into ServPackageQuBean.
     */
    @Override
    public void getServPackage(Context context, Handler handler, int requestCode, String doctorId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        myClient.post(context, params, Constants.SEL_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuBean.class);
            }
        });
    }

    /**
     * Creates a service package. The keys differ from the arguments: basePrice becomes price, days
     * becomes timeLimit, packageName becomes name, packageType becomes packType and remark becomes
     * description. The reply maps into ServPackageQuFIdBean.
     */
    @Override
    public void newServPackage(Context context, Handler handler, int requestCode, String basePrice, String days, String packageName, String packageType, String remark) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("price", basePrice);
        params.set("timeLimit", days);
        params.set("name", packageName);
        params.set("packType", packageType);
        params.set("description", remark);

        myClient.post(context, params, Constants.ADD_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuFIdBean.class);
            }
        });
    }

    /**
     * Updates a package by id and sends only the fields that are non-empty. TextUtils.isEmpty
     * treats null and "" alike, so either one omits the key. sessionNum goes under replyCount.
     */
    @Override
    public void upServPackage(Context context, Handler handler, int requestCode, String id, String basePrice, String status, String days, String packType, String sessionNum) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        if (!TextUtils.isEmpty(basePrice)) {
            params.set("price", basePrice);
        }
        if (!TextUtils.isEmpty(status)) {
            params.set("status", status);
        }
        if (!TextUtils.isEmpty(days)) {
            params.set("timeLimit", days);
        }
        if (!TextUtils.isEmpty(packType)) {
            params.set("packType", packType);
        }
        if (!TextUtils.isEmpty(sessionNum)) {
            params.set("replyCount", sessionNum);
        }
        myClient.post(context, params, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuFIdBean.class);
            }
        });
    }

    /**
     * Lists departments under a parent id into FindByParentResponse.
     */
    @Override
    public void deptfindByParent(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("parentId", string);
        myClient.post(context, params, Constants.DEPTFINDBYPARENT, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), FindByParentResponse.class);
            }
        });
    }

    /**
     * Finds disease types matching a name and maps them into DiseaseByNameResponse.
     */
    @Override
    public void diseaseTypeFindByName(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("name", string);
        myClient.post(context, params, Constants.DISEASETYPEFINDBYNAME, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByNameResponse.class);
            }
        });
    }

    /**
     * Lists disease types of one department, sent as deptId, into DiseaseByDeptResponse.
     */
    @Override
    public void diseaseTypeFindByDept(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("deptId", string);
        myClient.post(context, params, Constants.DISEASETYPEFINDBYDEPT, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
            }
        });
    }

    /**
     * The caller passes the target URL, so this one form can go to whichever endpoint is chosen.
     * The form holds doctorId and groupId, the latter taken from patientId, and uses the caller's
     * token. The reply maps into DocSetResponse.
     */
    @Override
    public void setDocOnOrOffline(Context context, Handler handler, int requestCode, String id, String patientId, String access_token, String url) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorId", id);//医生id
        params.set("groupId", patientId);
        myClient.post(context, params, url, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * Sets the do-not-disturb state for a chat. patientId is sent as doctorUserId and the int
     * status as troubleFree, so 1 becomes "1".
     */
    @Override
    public void setMsgDisturb(Context context, Handler handler, int requestCode, String patientId, String access_token, int disturbStatus) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorUserId", patientId);
        params.set("troubleFree", "" + disturbStatus);
        myClient.post(context, params, Constants.UP_MSG_DISTURB, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * Fetches group doctor info for the caller's token into GroupDocInfo.
     */
    @Override
    public void getGroupDocInfo(Context context, Handler handler, int requestCode, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        myClient.post(context, params, Constants.GET_GROUP_DOC_INFO, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupDocInfo.class);
            }
        });
    }

    /**
     * Finishes a session service for an order. It logs the raw reply, then maps it into
     * DocSetResponse.
     */
    @Override
    public void finishSessServ(Context context, Handler handler, int requestCode, String orderId, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("orderId", orderId);
        myClient.post(context, params, Constants.FINISH_SESSION_SERVICE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.i("cyc", "---------------finishSessServ--" + json);
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * Fetches orders grouped by day for a doctor, filtered by status and type, both sent as
     * decimal text.
     */
    @Override
    public void getClinicOrders(Context context, Handler handler, int requestCode, String doctorId, String access_token, int orderStatus, int orderType, long startCreateTime) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorId", doctorId);//医生id
        params.set("orderStatus", "" + orderStatus);
        params.set("orderType", "" + orderType);
        // A start time of 0 leaves the startCreateTime key out; any other value is sent as decimal
        // text.
        if (startCreateTime != 0) {
            params.set("startCreateTime", "" + startCreateTime);
        }
        myClient.post(context, params, Constants.FIND_ORDERS_GROUP_BY_DAY, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ClinicOrders.class);
            }
        });
    }

    /**
     * Pre-treats an order session at PRE_TREAT_ORDER_SESS and maps the reply into DocSetResponse.
     */
    @Override
    public void preTreat(Context context, Handler handler, int requestCode, String orderId, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("orderId", orderId);
        myClient.post(context, params, Constants.PRE_TREAT_ORDER_SESS, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * Fetches follow-up templates, with docId sent under doctorsId, and maps them into
     * QueryFollowTemplateResponse.
     */
    @Override
    public void queryFollowTemplate(Context context, Handler handler, int requestCode, String type, String docId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorsId", docId);//医生userId
        myClient.post(context, params, Constants.FINDFOLLOWUPTEMPLATES, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), QueryFollowTemplateResponse.class);
            }
        });
    }

    /**
     * Saves a care template. typeId goes as categoryId, docId as groupId, the title as careName
     * and the caller-built content as cares. The reply is mapped into FindOrderResponse.
     */
    @Override
    public void saveCareTemplateByCare(Context context, Handler handler, int requestCode, String typeId, String docId, String templateTitle, String templateContent) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("categoryId", typeId);
        params.set("groupId", docId);//群ID
        params.set("careName", templateTitle);
        params.set("cares", templateContent);
        myClient.post(context, params, Constants.SAVECARETEMPLATEBYCARE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), FindOrderResponse.class);
            }
        });
    }

    /**
     * Looks up follow-up data for a doctor within a group and maps it into
     * QueryFollowDoctorResponse.
     */
    @Override
    public void queryFollowDoctor(Context context, Handler handler, int requestCode, String docUserId, String groupId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);//群ID
        params.set("doctorId", docUserId);
        myClient.post(context, params, Constants.QUERYFOLLOWDOCTOR, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), QueryFollowDoctorResponse.class);
            }
        });
    }

    /**
     * Links a patient to a follow-up. sessionId is sent under the key seesionId, spelled as
     * written here, with docFollowId.
     */
    @Override
    public void saveFollowPatient(Context context, Handler handler, int requestCode, String patientId, String sessionId, String docFollowId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("patientId", patientId);
        params.set("seesionId", sessionId);
        params.set("docFollowId", docFollowId);
        myClient.post(context, params, Constants.SAVEFOLLOWPATIENT, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * Adds a follow-up doctor with a group and a template; the template id goes under tmplateId.
     */
    @Override
    public void addFollowDoctor(Context context, Handler handler, int requestCode, String doctorid, String docGroupId, String templateId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorid);
        params.set("groupId", docGroupId);
        params.set("tmplateId", templateId);
        myClient.post(context, params, Constants.ADDFOLLOWDOCTOR, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * Publishes an article. Besides the caller's fields, isShow is fixed at "1" and createType at
     * "3", so every article added here carries those two values.
     */
    @Override
    public void addArticle(Context context, Handler handler, int requestCode, String author, String title, String diseaseId, String isShare, String copyPath, String description, String content, String copy_small) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("author", author);
        params.set("title", title);
        params.set("diseaseId", diseaseId);
        params.set("isShare", isShare);
        params.set("isShow", "1");
        params.set("copyPath", copyPath);
        params.set("description", description);
        params.set("content", content);
        params.set("createType", "3");
        params.set("copy_small", copy_small);
        myClient.post(context, params, Constants.ADDARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), AddArticleResponse.class);
            }
        });
    }

    /**
     * Attaches an article to a chat message identified by msgId.
     */
    @Override
    public void sendArticle(Context context, Handler handler, int requestCode, String msgId, String articleId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("msgId", msgId);
        params.set("articleId", articleId);
        myClient.post(context, params, Constants.SENDARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * Collects an article for a user. userId is sent as createrId and createType is fixed at "3".
     * The reply maps into CommonResponse.
     */
    @Override
    public void collectArticle(Context context, Handler handler, int requestCode, String articleId, String userId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("createrId", userId);
        params.set("articleId", articleId);
        params.set("createType", "3");
        myClient.post(context, params, Constants.COLLECTARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), CommonResponse.class);
            }
        });
    }

    /**
     * Records a view of an article and maps the reply into ViewResponse.
     */
    @Override
    public void viewArticle(Context context, Handler handler, int requestCode, String articleId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("articleId", articleId);
        myClient.post(context, params, Constants.VIEWARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ViewResponse.class);
            }
        });
    }



    /**
     * Fetches the newest articles filtered by creator and disease. The page values arrive as
     * caller-formatted strings and pass through untouched, and the reply maps into
     * ArticleResponse.
     */
    @Override
    public void findArticle(Context context, Handler handler, int what,
                            String createrId, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("pageSize", pageSize);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDNEWARTICLEGROUP, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    /**
     * Sends the same filters as findArticle to the hot-article endpoint FINDHOTARTICLEGROUOP.
     */
    @Override
    public void findAllHotArticle(Context context, Handler handler, int what,
                                  String createrId, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("pageSize", pageSize);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDHOTARTICLEGROUOP, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    /**
     * Fetches the disease tree for a group and creator type into SickTreeResponse.
     */
    @Override
    public void findDiseaseTreeForArticle(Context context, Handler handler,
                                          int what, String groupId, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", groupId);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDDISEASETREE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                SickTreeResponse response = JsonMananger.jsonToBean(str, SickTreeResponse.class);
                return response;
            }

        });
    }

    /**
     * Fetches one doctor's articles page by page, with createType fixed at "3".
     */
    @Override
    public void getArticleByDoctor(Context context, Handler handler, int what,
                                   String createrId, String pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", "3");
        client.post(context, myParams, Constants.ARTICLEBYDOCTOR, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    /**
     * Fetches top articles with only the token and maps the reply into AdvResponse.
     */
    @Override
    public void findTopArticle(Context context, Handler handler, int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, myParams, Constants.FINDTOPARTICLE, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                AdvResponse response = JsonMananger.jsonToBean(str, AdvResponse.class);
                return response;
            }

        });
    }

    /**
     * Fetches articles for a disease with createType fixed at "3". A six-argument overload hits
     * the same endpoint with a caller-chosen createType and a creator id in place of the disease
     * id.
     */
    @Override
    public void getArticleByDisease(Context context, Handler handler, int what,
                                    String diseaseId, String pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", "3");
        client.post(context, myParams, Constants.GETARTICLEBYDISEASE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    /**
     * Removes an article from the collection. Here createType comes from the caller, whereas
     * collectArticle fixes it at "3".
     */
    @Override
    public void collectArticleRemove(Context context, Handler handler,
                                     int what, String articleId, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("articleId", articleId);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.CANCELCOLLEAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }

        });
    }

    /**
     * Pages the doctor's follow-up patients into FollowResponse.
     */
    @Override
    public void queryFollowPatient(Context context, Handler handler, int what, String doctorId, int pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        // pageIndex is 1-based for the caller and is shifted down by one, so page 1 goes out as
        // "0".
        myParams.set("pageIndex", String.valueOf(pageIndex - 1));
        client.post(context, myParams, Constants.QUERYFOLLOWPATIENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                FollowResponse response = JsonMananger.jsonToBean(str, FollowResponse.class);
                return response;
            }

        });
    }

    /**
     * Appends a care URL for a follow-up patient and maps the reply into AppendCareUrlResponse. A
     * seven-argument overload with the same name posts other fields to the same APPENDCAREURL
     * address and maps into GenerateLinkByCarePlanResponse.
     */
    @Override
    public void appendCareUrl(Context context, Handler handler, int what, String type, String followPatientId,String docFollowId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("type", type);
        myParams.set("followPatientId", followPatientId);
        myParams.set("docFollowId", docFollowId);
        client.post(context, myParams, Constants.APPENDCAREURL, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                AppendCareUrlResponse response = JsonMananger.jsonToBean(str, AppendCareUrlResponse.class);
                return response;
            }

        });
    }

    /**
     * Fetches the week's hot articles filtered by creator and disease into ArticleResponse.
     */
    @Override
    public void findWeekHotArticle(Context context, Handler handler, int what, String createrId, String diseaseId, String pageIndex, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDWEEKHOTARTICLE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    /**
     * Uploads an article image with path fixed at article. The form is filled with put, which also
     * accepts the File attached below, and a compressed copy of the file is sent, not the
     * original.
     */
    @Override
    public void upLoadPicture(Context context, Handler handler,
                              int what, String tag, String filepath) {
        String path = "article";
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.put("access_token", ImSdk.getInstance().accessToken);
        myParams.put("path", path);
        // An empty path skips the file entirely, and the form is then posted without one.
        if (!"".equals(filepath)) {
            File file = new File(filepath);    //filePath 图片地址
            try {
                // compressImageToFile takes the source path and a setting and returns a File, or
                // throws FileNotFoundException.
                File files = FileUtil.compressImageToFile(file.getPath(), 50);
                myParams.put("file", files);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On that failure the Handler receives a message with the request code, arg1 -1
                // and a text reason, and the method returns before any request is made.
                handler.obtainMessage(what, -1, 0, "图片上传失败").sendToTarget();
                return;
            }
        }
        client.post(context, myParams, Constants.UploadArticleServlet, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                CommonUploadResponse response = JsonMananger.jsonToBean(str,
                        CommonUploadResponse.class);
                return response;
            }

        });
    }


    /**
     * 通知服务器更新病情跟进docFollowId的状态
     */
    @Override
    public void updateFollowUp(Context context, Handler handler, int what, String docFollowId) {
        // Marks one docFollowId as updated and maps the reply into BaseResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("docFollowId", docFollowId);
        client.post(context,
                myParams,
                Constants.UPDATEFOLLOWUP,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject in) {
                        String str = String.valueOf(in);
                        BaseResponse response = JsonMananger.jsonToBean(str,
                                BaseResponse.class);
                        return response;
                    }

                });

    }

    /**
     * 查询包关注模板
     */
    @Override
    public void queryCareTemplateStore(Context context, Handler handler, int what, String dataStatus, String doctorId) {
        // Fetches the care template store for a doctor into QueryCareTemplateStorerResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        client.post(context,
                myParams,
                Constants.QUERYCARETEMPLATESTORE,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject in) {
                        String str = String.valueOf(in);
                        QueryCareTemplateStorerResponse response = JsonMananger.jsonToBean(str,
                                QueryCareTemplateStorerResponse.class);
                        return response;
                    }

                });
    }

    /**
     * Updates a package by id with partial fields. Name, price, description, helpTimes, replyCount
     * and ifLeaveMessage are each sent only when non-empty. It posts to UPDATE_SERV_PACKAGE, the
     * same address used by upServPackage and updateServicePackage.
     */
    @Override
    public void packCareUpdate(Context context, Handler handler, int what,
                               String id, String name, String price, String buyTimes, String inventory, String description, String groupId, String helpTimes, String replyCount, String ifLeaveMessage) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);

        if (!TextUtils.isEmpty(name))
            myParams.set("name", name);
        if (!TextUtils.isEmpty(price))
            myParams.set("price", price);
        if (!TextUtils.isEmpty(description))
            myParams.set("description", description);

        if (!TextUtils.isEmpty(helpTimes))
            myParams.set("helpTimes", helpTimes);
        if (!TextUtils.isEmpty(replyCount))
            myParams.set("replyCount", replyCount);
        if (!TextUtils.isEmpty(ifLeaveMessage))
            myParams.set("ifLeaveMessage", ifLeaveMessage);

        client.post(context, myParams, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    /**
     * Adds a package built from a care template for a group. It posts to ADD_SERV_PACKAGE as
     * newServPackage does, but with template fields instead of price and name.
     */
    @Override
    public void packCareAdd(Context context, Handler handler, int what, String careTemplateId, String packType, String groupId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);

        myParams.set("careTemplateId", careTemplateId);
        myParams.set("packType", packType);
        myParams.set("groupId", groupId);
        client.post(context, myParams, Constants.ADD_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    /**
     * Saves a doctor package order. addOrder is caller-built text sent under data.
     */
    @Override
    public void savePackDoctor(Context context, Handler handler, int what,
                               String addOrder) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("data", addOrder);

        client.post(context, myParams, Constants.SAVEPACKDOCTOR, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    /**
     * Queries packages of one type for a doctor, with status fixed at "1" and packType from the
     * caller. The reply maps into QueryPackRespnse.
     */
    @Override
    public void packCareQuery(Context context, Handler handler, int what,
                              String doctorId, String packType, String buyTimes) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        myParams.set("status", "1");
        myParams.set("packType", packType);

        client.post(context, myParams, Constants.SEL_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryPackRespnse response = JsonMananger.jsonToBean(str, QueryPackRespnse.class);
                return response;
            }
        });
    }

    /**
     * Deletes a package by id at PACKDELETE.
     */
    @Override
    public void packDelete(Context context, Handler handler, int what, String id) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        client.post(context, myParams, Constants.PACKDELETE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    /**
     * Fetches the care plan items of a template, filtered by type, into QueryCarePlanItemResponse.
     */
    @Override
    public void queryCarePlanItem(Context context, Handler handler, int what, String templateId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.QUERYCAREPLANITEM, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryCarePlanItemResponse response = JsonMananger.jsonToBean(str, QueryCarePlanItemResponse.class);
                return response;
            }
        });
    }

    /**
     * Fetches the detail of one care template into CareTemplateDetailResponse.
     */
    @Override
    public void queryCareTemplateDetail(Context context, Handler handler, int what, String templateId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        client.post(context, myParams, Constants.QUERYCARETEMPLATEDETAIL, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                CareTemplateDetailResponse response = JsonMananger.jsonToBean(str, CareTemplateDetailResponse.class);
                return response;
            }
        });

    }

    /**
     * Fetches the care plan of one package, keyed by packId, into the same
     * CareTemplateDetailResponse bean.
     */
    @Override
    public void queryCarePlanByOne(Context context, Handler handler, int what, String packId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("packId", packId);
        client.post(context, myParams, Constants.QUERYCAREPLANBYONE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                CareTemplateDetailResponse response = JsonMananger.jsonToBean(str, CareTemplateDetailResponse.class);
                return response;
            }
        });
    }

    /**
     * Fetches one care template by careId and type into QueryCarePlanItemResponse.
     */
    @Override
    public void findCareTemplateById(Context context, Handler handler, int what, String careId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("careId", careId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.FINDCARETEMPLATEBYID, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryCarePlanItemResponse response = JsonMananger.jsonToBean(str, QueryCarePlanItemResponse.class);
                return response;
            }
        });
    }

    /**
     * Overload of getArticleByDisease with no disease id. It sends pageIndex, a caller-chosen
     * createType and createrId to GETARTICLEBYDISEASE.
     */
    @Override
    public void getArticleByDisease(Context context, Handler handler, int what, String pageIndex, String createType, String createrId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", createType);
        myParams.set("createrId", createrId);
        client.post(context, myParams, Constants.GETARTICLEBYDISEASE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }
        });
    }

    /**
     * Fetches the doctor's patients from GET_ALL_MYPATIENTS into GetPatientsResponse.
     * DoctorGetPatients and getAllMyPatients post the same token-only form but map the reply into
     * DoctorGetPatientsResponse.
     */
    @Override
    public void getPatients(Context context, Handler handler, int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, myParams, Constants.GET_ALL_MYPATIENTS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                GetPatientsResponse response = JsonMananger.jsonToBean(str, GetPatientsResponse.class);
                return response;
            }
        });
    }

    /**
     * Fetches types under a parent id into DiseaseByDeptResponse.
     */
    @Override
    public void getTypeByParent(Context context, Handler handler, int what, String parentId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("parentId", parentId);
        client.post(context, myParams, Constants.GETTYPEBYPARENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                DiseaseByDeptResponse response = JsonMananger.jsonToBean(str, DiseaseByDeptResponse.class);
                return response;
            }
        });
    }

    /**
     * Places a call for an order and a user at telConsultativeCall. The result is the base parse.
     */
    @Override
    public void telConsultativeCall(Context context, Handler handler, int what, String orderId, String userId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("orderId", orderId);
        myParams.set("userId", userId);
        client.post(context, myParams, Constants.telConsultativeCall, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                return super.parseJson(in);
            }


        });
    }

    /**
     * Fetches the care plan attached to an order into QueryCarePlanByOrderResponse.
     */
    @Override
    public void queryCarePlanByOrder(Context context, Handler handler, int what, String orderId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("orderId", orderId);
        client.post(context, myParams, Constants.QUERYCAREPLANBYORDER, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryCarePlanByOrderResponse response = JsonMananger.jsonToBean(str, QueryCarePlanByOrderResponse.class);
                return response;
            }
        });
    }

    /**
     * Previews a template's plan items by type and maps them into
     * FindCareOrderGroupByDateResponse, the bean that findCareOrderGroupByDate also uses.
     */
    @Override
    public void queryCarePlanItemPreview(Context context, Handler handler, int what, String templateId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.QUERYCAREPLANITEMPREVIEW, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                FindCareOrderGroupByDateResponse response = JsonMananger.jsonToBean(str, FindCareOrderGroupByDateResponse.class);
                return response;
            }
        });
    }



	/**
	 * Fetches an order's care items grouped by date, filtered by type.
	 */
	@Override
	public void findCareOrderGroupByDate(Context context, Handler handler, int what, String orderId, String type) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);

		requestParams.set("orderId", orderId);
		requestParams.set("type", type);

		httpClient.post(context, requestParams, Constants.FINDCAREORDERGROUPBYDATE, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindCareOrderGroupByDateResponse.class);
			}
		});
	}
	
	
	/**
	 * Records that an article was used.
	 */
	@Override
	public void updateArticleUse(Context context, Handler handler, int what,
			String articleId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("articleId", articleId);
		httpClient.post(context, requestParams, Constants.UPDATEARTICLEUSE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}

	/**
	 * Moves an order's care items of one type from oldDate to newDate; both dates are sent as the
	 * caller formatted them.
	 */
	@Override
	public void adjustOrderCareDate(Context context, Handler handler, int what,
			String orderId, String type, String oldDate, String newDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("orderId", orderId);
		requestParams.set("type", type);
		requestParams.set("oldDate", oldDate);
		requestParams.set("newDate", newDate);

		httpClient.post(context, requestParams, Constants.ADJUSTORDERCAREDATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Loads a group by id into GroupInfo.
	 */
	@Override
	public void getGroupById(Context context, Handler handler, int what,
							 String id) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("id", id);
		httpClient.post(context, requestParams,Constants.GET_GROUP_BYID,new GsonHttpResponseHandler(handler,what,context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GroupInfo.class);
			}
		});
	}


	/**
	 * Builds a link for one care item of an order on a given date and maps the reply into
	 * GenerateLinkByCarePlanResponse.
	 */
	@Override
	public void generateLinkByCarePlan(Context context, Handler handler,
			int what, String orderId, String type, String dateTime, String orderCareId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("orderId", orderId);
		requestParams.set("type", type);
		requestParams.set("dateTime", dateTime);
		requestParams.set("orderCareId", orderCareId);
		httpClient.post(context, requestParams, Constants.GENERATELINKBYCAREPLAN, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GenerateLinkByCarePlanResponse.class);
			}
		});	
	}

	
	/**
	 * Sends a pay-order notice for a package to patients in a group; patientIds is one
	 * caller-joined string. sendPayOrderByNotice2 sends the same fields to SENDPAYORDERBYNOTICE2.
	 */
	@Override
	public void sendPayOrderByNotice(Context context, Handler handler,
			int what, String packId, String patientIds, String groupId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId", packId);
		requestParams.set("patientIds", patientIds);
		requestParams.set("groupId", groupId);
		httpClient.post(context, requestParams, Constants.SENDPAYORDERBYNOTICE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});	
	}


	/**
	 * Fetches the fees of a group into GetGroupFeeResponse.
	 */
	@Override
	public void getGroupFee(Context context, Handler handler,int what,
			String groupId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("groupId", groupId);
		httpClient.post(context, requestParams, Constants.GET_GROUP_FEE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupFeeResponse.class);
			}
		});	
	}


	/**
	 * Sets the doctor's skill text at doctor_setSkill.
	 */
	@Override
	public void setSkill(Context context, Handler handler, int what,
			String skill) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("skill",skill);
		httpClient.post(context, requestParams, Constants.doctor_setSkill, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return  JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Sends an overtime message for a chat gid. The result is the base parse.
	 */
	@Override
	public void sendOvertimeMsg(Context context, Handler handler, int what,
			String gid) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("gid",gid);
		httpClient.post(context, requestParams, Constants.SENDOVERTIME_MSG, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return super.parseJson(jsonObject);
			}
		});
	}


	/**
	 * Adds an article from a URL and maps the reply into CommonResponse.
	 */
	@Override
	public void addArticleByUrl(Context context, Handler handler, int what,
			String url) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("url",url);
		httpClient.post(context, requestParams, Constants.ADD_ARTICLE_BYURL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), CommonResponse.class);
			}
		});
	}


	/**
	 * Sends an order id and a caller-joined list of doctor ids to FINDDOCTORINFOGROUP and maps the
	 * reply into BaseResponse.
	 */
	@Override
	public void findDoctorInfoGroup(Context context, Handler handler,
			int what, String orderId, String docIds) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("orderId",orderId);
		requestParams.set("docIds",docIds);
		httpClient.post(context, requestParams, Constants.FINDDOCTORINFOGROUP, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Fetches check suggestions under a parent id into DiseaseByDeptResponse.
	 */
	@Override
	public void getCheckSuggest(Context context, Handler handler, int what,
			String parentId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("parentId",parentId);
		httpClient.post(context, requestParams, Constants.GET_CHECKSUGGEST, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), DiseaseByDeptResponse.class);
			}
		});
	}


	/**
	 * Fetches a patient's check reports into CheckReportResponse.
	 */
	@Override
	public void getCheckReport(Context context, Handler handler, int what,
			String patientId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("patientId",patientId);
		httpClient.post(context, requestParams, Constants.GET_CHECKREPORT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), CheckReportResponse.class);
			}
		});
	}


	/**
	 * Searches check suggestions by free text into DiseaseByNameResponse.
	 */
	@Override
	public void searchCheckSuggest(Context context, Handler handler,
			int what, String text) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("text",text);
		httpClient.post(context, requestParams, Constants.SEARCH_CHECKSUGGEST, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), DiseaseByNameResponse.class);
			}
		});
	}


	/**
	 * Schedules a send-order notice for a package and a set of patients, with a start time string.
	 */
	@Override
	public void addSendOrderNotify(Context context, Handler handler, int what,
			String packId, String patientIds, String startTime) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId",packId);
		requestParams.set("patientIds",patientIds);
		requestParams.set("startTime",startTime);
		httpClient.post(context, requestParams, Constants.ADDSENDORDERNOTIFY, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Fetches the follow-up template of a package into FindFollowUpDetailResponse.
	 */
	@Override
	public void findFollowUpTemplateDetail(Context context, Handler handler,
			int what, String packId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId", packId);
		httpClient.post(context, requestParams, Constants.FINDFOLLOWUPTEMPLATEDETAIL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindFollowUpDetailResponse.class);
			}
		});
	}


	/**
	 * Fetches the follow-up template of a group by tmplateId, mapped into the same
	 * FindFollowUpDetailResponse.
	 */
	@Override
	public void findFollowUpTemplate(Context context, Handler handler,
			int what, String groupId, String tmplateId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("groupId", groupId);
		requestParams.set("tmplateId", tmplateId);
		httpClient.post(context, requestParams, Constants.FINDFOLLOWUPTEMPLATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindFollowUpDetailResponse.class);
			}
		});
	}

		/**
		 * Fetches the follow-up template of an order, again into FindFollowUpDetailResponse.
		 */
		@Override
	public void findFollowUpTemplateDetailByOrderId(Context context, Handler handler,
			int what, String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("orderId", orderId);
		httpClient.post(context, requestParams, Constants.FINDFOLLOWUPTEMPLATEDETAILBYORDERID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindFollowUpDetailResponse.class);
			}
		});
	}


	/**
	 * Moves an order's follow-up from oldDate to newDate.
	 */
	@Override
	public void adjustOrderFollowDate(Context context, Handler handler,
			int what, String orderId, String oldDate, String newDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("orderId", orderId);
		requestParams.set("oldDate", oldDate);
		requestParams.set("newDate", newDate);
		httpClient.post(context, requestParams, Constants.ADJUSTORDERFOLLOWDATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Seven-argument appendCareUrl. The order, type, date and careItemId go to APPENDCAREURL, and
	 * the reply maps into GenerateLinkByCarePlanResponse.
	 */
	@Override
	public void appendCareUrl(Context context, Handler handler,
			int what, String orderId, String type,String dateTime, String careItemId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("orderId", orderId);
		requestParams.set("type", type);
		requestParams.set("dateTime", dateTime);
		requestParams.set("careItemId", careItemId);
		httpClient.post(context, requestParams, Constants.APPENDCAREURL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GenerateLinkByCarePlanResponse.class);
			}
		});	
	}


	/**
	 * Fetches diseases under a parent from Get_DISEASE_THREE into DiseaseByDeptResponse.
	 */
	@Override
	public void getDiseaseThree(Context context, Handler handler, int what,
			String parentId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("parentId",parentId);
		httpClient.post(context, requestParams, Constants.Get_DISEASE_THREE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), DiseaseByDeptResponse.class);
			}
		});	
	}


	/**
	 * Fetches a doctor's common diseases into DiseaseByDeptResponse.
	 */
	@Override
	public void getCommonDisease(Context context, Handler handler, int what,
			String doctorId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("doctorId",doctorId);
		httpClient.post(context, requestParams, Constants.GET_COMMON_DISEASE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), DiseaseByDeptResponse.class);
			}
		});	
	}


	/**
	 * Searches diseases by name into DiseaseByNameResponse.
	 */
	@Override
	public void searchDisease(Context context, Handler handler, int what,
			String name) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("name",name);
		httpClient.post(context, requestParams, Constants.SEARCH_DISEASE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), DiseaseByNameResponse.class);
			}
		});	
	}


	/**
	 * Creates a message for a pubId as a JSON body rather than a form. The token and fields go
	 * into a CreatePubMsgBean, fastjson serializes it, and postJson sends it to CREATE_PUB_MSG.
	 * The reply maps into SendMessageResult.
	 */
	@Override
	public void createPubMsg(Context context, Handler handler, int what, String pubId,
			String title, String pic, String digest) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		String access_token = ImSdk.getInstance().accessToken;
		// The constructor takes digest before pic, the reverse of this method's parameter order,
		// so the two are passed in that order here.
		CreatePubMsgBean bean = new CreatePubMsgBean(access_token, pubId, title, digest, pic);
		String json = JSON.toJSONString(bean);
		httpClient.postJson(context, json, Constants.CREATE_PUB_MSG,  new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), SendMessageResult.class);
			}
		});
	}

	/**
	 * Fetches usage data for a drug into UsageDataResponse.
	 */
	@Override
	public void getUsageByDrugId(Context context, Handler handler, int what, String drugId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("drugId",drugId);
		httpClient.post(context, requestParams, Constants.Get_USAGE_BYID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), UsageDataResponse.class);
			}
		});
	}

	/**
	 * Sends the same request as getUsageByDrugId but maps the reply into
	 * GetUsageByDrugIdResponsne.
	 */
	@Override
	public void getUsageByDrugId1(Context context, Handler handler, int what, String drugId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("drugId",drugId);
		httpClient.post(context, requestParams, Constants.Get_USAGE_BYID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetUsageByDrugIdResponsne.class);
			}
		});
	}


	/**
	 * Shares a message to a pubId. digest is sent twice, once under digest and once under content,
	 * along with title, picture and URL.
	 */
	@Override
	public void sendPuSharebMsg(Context context, Handler handler, int what,
								String pubId, String title, String pic, String digest, String url) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("pubId",pubId);
		requestParams.set("title",title);
		requestParams.set("pic",pic);
		requestParams.set("digest",digest);
		// content carries the digest text, so the two fields always match for requests built here.
		requestParams.set("content",digest);
		requestParams.set("url",url);
		httpClient.post(context, requestParams,Constants.SEND_PUB_SHARE_MSG,new GsonHttpResponseHandler(handler,what,context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return  JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}

	/**
	 * Saves drugs for a package from a caller-joined id list.
	 */
	@Override
	public void savePackDrug(Context context, Handler handler, int what,String packId, String drugIds) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId", packId);
		requestParams.set("drugIds", drugIds);
		httpClient.post(context, requestParams, Constants.SAVEPACKDRUG, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


	/**
	 * Fetches the drug view of a package into FindPackDrugViewResponse.
	 */
	@Override
	public void findPackDrugView(Context context, Handler handler, int what,String packId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("packId",packId);
		httpClient.post(context, requestParams,Constants.FINDPACKDRUGVIEW,new GsonHttpResponseHandler(handler,what,context){

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindPackDrugViewResponse.class);
			}
		});
	}

	/**
	 * Adds drugs to an order from caller-built JSON under drugReiceJson. The reply maps into
	 * FindPackDrugViewResponse.
	 */
	@Override
	public void addOrderDrug(Context context, Handler handler, int what,String orderId, String drugReiceJson) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("orderId",orderId);
		requestParams.set("drugReiceJson",drugReiceJson);
		httpClient.post(context, requestParams, Constants.ADDORDERDRUG, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindPackDrugViewResponse.class);
			}
		});
	}



    /**
     * Fetches the drugs of an order into FindOrderDrugResponse.
     */
    @Override
    public void findOrderDrug(Context mContext, Handler mHandler, int what, String orderId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        http.post(mContext, params, Constants.FINDORDERDRUG,
                new GsonHttpResponseHandler(mHandler, what, mContext) {

                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindOrderDrugResponse.class);
                    }
                });
    }

    /**
     * Adds a duty time for a doctor. The address comes from CommonUitls.getURL with
     * guide/addDocTime rather than from Constants.
     */
    @Override
    public void addDocTime(Context mContext, Handler mHandler, int what, String doctorId,
                           String startTime) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("startTime", startTime);
        http.post(mContext, params, CommonUitls.getURL("guide/addDocTime"),
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), AddDocTimeResponse.class);
                    }
                });
    }

    /**
     * Removes a duty time, built the same way as addDocTime but with guide/removeDocTime.
     */
    @Override
    public void removeDocTime(Context mContext, Handler mHandler, int what, String doctorId,
                              String startTime) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("startTime", startTime);
        http.post(mContext, params, CommonUitls.getURL("guide/removeDocTime"),
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches doctor info from guide/doctorInfo. Exactly one key identifies the doctor.
     */
    @Override
    public void getDoctorInfo(Context mContext, Handler mHandler, int what, String doctorId, String gid) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // A non-empty gid wins and doctorId is then not sent; doctorId is used only when gid is
        // null or empty.
        if (!TextUtils.isEmpty(gid)) {
            params.set("gid", gid);
        } else {
            params.set("doctorId", doctorId);
        }
        http.post(mContext, params, CommonUitls.getURL("guide/doctorInfo"),
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), AppointDoctorInfoResponse.class);
                    }
                });
    }

    /**
     * Sends a text to a patient. toUserId and smsType go through concatenation, so a null id is
     * sent as the text null and type 2 as "2". The result is the base parse.
     */
    @Override
    public void sendMessageToPatient(Context mContext, Handler mHandler, int what, String toUserId, int smsType, String text) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", "" + toUserId);
        params.set("smsType", "" + smsType);
        params.set("text", text);
        http.post(mContext, params, Constants.SEND_MESSAGE_TO_PATIENT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return super.parseJson(jsonObject);
                    }
                });
    }

    /**
     * Fetches one page of doctor groups into DoctorGroupInfoReponse; jsonObject.toString() expects
     * a reply object.
     */
    @Override
    public void getDoctorGroupInfo(Context mContext, Handler mHandler, int what, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("pageIndex", "" + pageIndex);
        http.post(mContext, params, Constants.GET_DOCTOR_GROUP_LIST,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        DoctorGroupInfoReponse res = JsonMananger.jsonToBean(jsonObject.toString(), DoctorGroupInfoReponse.class);
                        return res;
                    }
                });
    }

    /**
     * Fetches the doctor's groups into GetGroupResponse.
     */
    @Override
    public void getGroups(Context mContext, Handler mHandler, int what) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        http.post(mContext, params, Constants.GET_GROUPS,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupResponse.class);
                    }
                });
    }

    /**
     * Leaves a group by id.
     */
    @Override
    public void quitGroup(Context mContext, Handler mHandler, int what, String groupId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        http.post(mContext, params, Constants.QUIT_GROUP,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Sets the doctor's main group.
     */
    @Override
    public void setMainGroup(Context mContext, Handler mHandler, int what, String groupId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        http.post(mContext, params, Constants.SET_MAIN_GROUP,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches the base info of a group, sent as docGroupId, into GroupBaseInfoResponse.
     */
    @Override
    public void FindGroupBaseInfo(Context mContext, Handler mHandler, int what, String docGroupId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("docGroupId", docGroupId);
        http.post(mContext, params, Constants.FIND_GROUP_BASEINFO,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GroupBaseInfoResponse.class);
                    }
                });
    }

    /**
     * Generates a QR code for an id and type and maps the reply into GetGroupQRResponse.
     */
    @Override
    public void generateGroupQR(Context mContext, Handler mHandler, int what, String id, String type) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        params.set("type", type);
        http.post(mContext, params, Constants.GENERATE_GROUP_QR,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupQRResponse.class);
                    }
                });
    }

    /**
     * Pages the join applications of a group into GetDoctorApplyResponse.
     */
    @Override
    public void getDoctorApplyByGroupId(Context mContext, Handler mHandler, int what, String groupId, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        params.set("pageIndex", pageIndex + "");
        http.post(mContext, params, Constants.GET_DOCTOR_GROUP_APPLY_BYGROUPID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetDoctorApplyResponse.class);
                    }
                });
    }

    /**
     * Fetches one application by id into GetDoctorApplyByAppIdResponse.
     */
    @Override
    public void getDoctorApplyByApplyId(Context mContext, Handler mHandler, int what, String id) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        http.post(mContext, params, Constants.GET_DOCTOR_APPLY_BYAPPLYID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetDoctorApplyByAppIdResponse.class);
                    }
                });
    }

    /**
     * Approves or rejects an application; the boolean is sent as "true" or "false".
     */
    @Override
    public void confirmByDoctorApply(Context mContext, Handler mHandler, int what, String id, boolean approve) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        params.set("approve", approve + "");
        http.post(mContext, params, Constants.CONFIRM_BY_DOCTOR_APPLY,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Applies to join a group with a message; applyMsg + "" sends a null message as the text null.
     * The result is the base parse.
     */
    @Override
    public void sendJoinDoctorGroup(Context mContext, Handler mHandler, int what, String groupId, String doctorId, String applyMsg) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        // doctorId is optional and is left out when null or empty.
        if (!TextUtils.isEmpty(doctorId))
            params.set("doctorId", doctorId);
        params.set("applyMsg", applyMsg + "");
        http.post(mContext, params, Constants.SEND_MSG_JOIN_DOCTOR_GROUP,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return super.parseJson(jsonObject);
                    }
                });
    }

    /**
     * Fetches groups on duty into GetGroupResponse, the same bean used by getGroups and
     * getNormalGroups.
     */
    @Override
    public void getGroupsOnDuty(Context mContext, Handler mHandler, int what) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        http.post(mContext, params, Constants.GET_GROUPS_ONDUTY,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupResponse.class);
                    }
                });
    }

    /**
     * Fetches doctor status within a group into DoctorGroupStatusResponse.
     */
    @Override
    public void findGroupDoctorStatus(Context mContext, Handler mHandler, int what, String docGroupId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("docGroupId", docGroupId);
        http.post(mContext, params, Constants.FIND_GROUP_DOCTOR_STATUS,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), DoctorGroupStatusResponse.class);
                    }
                });
    }

    /**
     * Pages the doctors of a group into DoctorByGroupResponse.
     */
    @Override
    public void findDoctorByGroup(Context mContext, Handler mHandler, int what, String docGroupId, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("docGroupId", docGroupId);
        params.set("pageIndex", pageIndex + "");
        http.post(mContext, params, Constants.FINDDOCOTRBYGRUOPID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), DoctorByGroupResponse.class);
                    }
                });
    }

    /**
     * Fetches the hospitals of a doctor into GetHospitalResponse.
     */
    @Override
    public void getMyHospital(Context mContext, Handler mHandler, int what, String doctorId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        http.post(mContext, params, Constants.GET_HOSPITAL_BY_DOCID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetHospitalResponse.class);
                    }
                });
    }

    /**
     * Submits a care order for a package with a telephone number.
     */
    @Override
    public void submitCareOrder(Context mContext, Handler mHandler, int what, String packId, String telephone) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("packId", packId);
        params.set("telephone", telephone);
        http.post(mContext, params, Constants.SUBMITCAREORDER,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Counts new check-ins. The doctorId field is filled from ImSdk's userId, and the reply maps
     * into NewCheckIn.
     */
    @Override
    public void getNewCheckInCount(Context mContext, Handler mHandler, int what, String doctorId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", ImSdk.getInstance().userId);
        http.post(mContext, params, Constants.GET_NEW_CHECKIN_COUNT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), NewCheckIn.class);
                    }
                });
    }

    /**
     * Fetches the evaluation detail of a doctor into GetEvaluationDetailResponse.
     */
    @Override
    public void evaluateGetEvaluationDetail(Context mContext, Handler mHandler, int what, String doctorId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        http.post(mContext, params, Constants.EVALUATE_GETDETAIL,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetEvaluationDetailResponse.class);
                    }
                });
    }

    /**
     * Fetches ill-case info by patient, user and doctor plus enterType into
     * GetIllCaseInfoResponse.
     */
    @Override
    public void getIllCaseInfo(Context mContext, Handler mHandler, int what, String patientId, String userId, String doctorId, String enterType) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("patientId", patientId);
        params.set("userId", userId);
        params.set("doctorId", doctorId);
        params.set("enterType", enterType);
        http.post(mContext, params, Constants.GETILLCASEINFO,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetIllCaseInfoResponse.class);
                    }
                });
    }

    /**
     * Five-argument lookup of an ill case by order with enterType at GETILLCASEBYORDERID. A
     * four-argument overload without enterType uses Constants.getIllCaseByOrderId instead.
     */
    @Override
    public void getIllCaseByOrderId(Context mContext, Handler mHandler, int what, String orderId, String enterType) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        params.set("enterType", enterType);
        http.post(mContext, params, Constants.GETILLCASEBYORDERID, new GsonHttpResponseHandler(mHandler, what, mContext) {
            @Override
            protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetIllCaseInfoResponse.class);
            }
        });
    }

    /**
     * Fetches the patient part of an ill case into GetIllCasePatientResponse.
     */
    @Override
    public void getIllCasePatient(Context mContext, Handler mHandler, int what, String illCaseInfoId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("illCaseInfoId", illCaseInfoId);
        http.post(mContext, params, Constants.GETILLCASEPATIENT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetIllCasePatientResponse.class);
                    }
                });
    }

    /**
     * Saves the patient part of an ill case from a GetIllCasePatientData bean, so data must not be
     * null.
     */
    @Override
    public void updateIllCasePatient(Context mContext, Handler mHandler, int what, GetIllCasePatientData data) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("illCaseInfoId", data.getIllCaseInfoId());
        params.set("patientName", data.getPatientName());
        params.set("sex", data.getSex());
        params.set("height", data.getHeight());
        params.set("weight", data.getWeight());
        params.set("area", data.getArea());
        params.set("telephone", data.getTelephone());
        params.set("job", data.getJob());
        // String.valueOf converts whatever getIsMarried returns into text before it is set.
        params.set("isMarried", String.valueOf(data.getIsMarried()));
        http.post(mContext, params, Constants.UPDATEILLCASEPATIENT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Saves one typed section of an ill case: its text plus caller-joined image URLs.
     */
    @Override
    public void saveIllCaseTypeContent(Context mContext, Handler mHandler, int what, String illCaseInfoId, String illCaseTypeId, String contentTxt, String contentImages) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("illCaseInfoId", illCaseInfoId);
        params.set("illCaseTypeId", illCaseTypeId);
        params.set("contentTxt", contentTxt);
        params.set("contentImages", contentImages);
        // params hold the access token, so only the URL is logged
        Logger.i("cyc","--------------"+Constants.SAVEILLCASETYPECONTENT);
        http.post(mContext, params, Constants.SAVEILLCASETYPECONTENT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches initial data from GETSEEKILLINIT into GetSeekIllInitResponse.
     */
    @Override
    public void getSeekIllInit(Context mContext, Handler mHandler, int what) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        http.post(mContext, params, Constants.GETSEEKILLINIT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetSeekIllInitResponse.class);
                    }
                });
    }

    /**
     * Asks whether an order's ill case is finished and maps the answer into
     * IllcaseIsFinishedResponse.
     */
    @Override
    public void illcaseIsFinished(Context mContext, Handler mHandler, int what, String orderId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        http.post(mContext, params, Constants.ILLCASEISFINISHED,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), IllcaseIsFinishedResponse.class);
                    }
                });
    }



    /**
     * Asks whether the user is a specialist, with doctorId taken from ImSdk's userId. The reply
     * maps into IsConsultationResponse.
     */
    @Override
    public void isSpecialist(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.IS_SPECIALIST, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),IsConsultationResponse.class);
            }
        });
    }


    /**
     * Fetches the ill-case list for ImSdk's userId into GetPatientCaseListResponse; only the token
     * and that id are sent.
     */
    @Override
    public void getPatientCaseList(Context context, Handler hanlder, int arg, int pageIndex) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getPatientIllcaseList, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetPatientCaseListResponse.class);
            }
        });
    }

    /**
     * Counts consultation doctors for ImSdk's userId.
     */
    @Override
    public void getConsultationDoctorNum(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getConsultationDoctorNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetConsultationDoctorNumResponse.class);
            }
        });
    }

    /**
     * Counts union doctors for ImSdk's userId.
     */
    @Override
    public void getUnionDoctorNum(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getUnionDoctorNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetUnionDoctorNumResponse.class);
            }
        });
    }



    /**
     * 申请加好友记录
     * @param applyType           为0时不传
     */
    @Override
    public void getDoctorApplyNum(Context context, Handler hanlder, int arg, int applyType) {
        // Uses ImSdk's userId as doctorId, and the applyType filter is optional.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        // 0 means no filter and leaves the key out; any other value, for example 2, is sent as
        // "2".
        if(applyType != 0) {
            params.set("applyType", "" + applyType);
        }

        httpClient.post(context, params, Constants.getDoctorApplyNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetDoctorApplyNumResponse.class);
            }
        });
    }

    /**
     * 更新医生服务包
     * @param price 价格
     * @param status  状态
     * @param description  服务描述
     * @param isSearched  是否被搜索
     */
    @Override
    public void updateServicePackage(Context context, Handler hanlder, int arg, String id,
                                     String price, String status, String description, int isSearched) {
        // Updates a package by id with price, status, description and isSearched, with packType
        // fixed at "8". It posts to UPDATE_SERV_PACKAGE and maps the reply into
        // UpdateServiceResponse.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("id", id);
        params.set("price", price);
        params.set("status", status);
        params.set("packType", "8");
        params.set("description", description);
        params.set("isSearched", ""+isSearched);

        httpClient.post(context, params, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), UpdateServiceResponse.class);
            }
        });
    }

    /**
     * 搜索助理医生
     */
    @Override
    public void searchAssistantDoctors(Context context, Handler hanlder, int arg, String keyword) {
        // Searches assistant doctors; the keyword is sent under number.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("number", keyword);

        httpClient.post(context, params, Constants.searchAssistantDoctors, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), SerarchDoctorResponse.class);
            }
        });
    }


    /**
     * 医生详情
     */
    @Override
    public void doctorDetail(Context context, Handler hanlder, int arg, String doctorId, int roleType) {
        // Fetches the detail of a doctor for a role type into SerarchDoctorResponse, the same bean
        // searchAssistantDoctors uses.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("roleType", "" + roleType);

        httpClient.post(context, params, Constants.doctorDetail, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), SerarchDoctorResponse.class);
            }
        });
    }

    /**
     * 申请加好友
     */
    @Override
    public void applyFriends(Context context, Handler hanlder, int arg, String firDoctorId, String secDoctorId, int roleType,String applyMessage){
        // Sends a friend request between two doctors. For roleType 1 with firDoctorId A and
        // secDoctorId B, the form holds consultationDoctorId B, unionDoctorId A and applyType "2".
        // For any other roleType it holds A, B and "1".
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);

        // roleType 为 1 时两位医生的角色互换，申请类型也随之改变
        if(roleType == 1){
            params.set("consultationDoctorId", secDoctorId);
            params.set("unionDoctorId", firDoctorId);
            params.set("applyType", "2");
        }else{
            params.set("consultationDoctorId", firDoctorId);
            params.set("unionDoctorId", secDoctorId);
            params.set("applyType", "1");
        }
        params.set("applyMessage", applyMessage);
        httpClient.post(context, params, Constants.applyFriends, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * 好友申请列表
     * roleType  角色类型
     * doctorId  医生ID
     */
    @Override
    public void getApplyFriendByRoleType(Context context, Handler hanlder, int arg, String roleType, String doctorId, int pageIndex, int pageSize){
        // Pages friend requests by role type for a doctor into ApplyFriendListResponse.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("roleType", roleType);
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);


        httpClient.post(context, params, Constants.getApplyFriendByRoleType, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ApplyFriendListResponse.class);
            }
        });
    }

    /**
     * 审批好友申请
     * @param consultationApplyFriendId 申请记录ID
     * @param status 状态
     */
    @Override
    public void processFriendsApply(Context context, Handler hanlder, int arg, String consultationApplyFriendId,String status){
        // Approves or rejects a friend request by its record id, with a caller-chosen status text.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("consultationApplyFriendId", consultationApplyFriendId);
        params.set("status", status);

        httpClient.post(context, params, Constants.processFriendsApply, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }
    /**
     * 获取群聊列表
     * @param pageIndex 页数
     * @param keyword 关键字
     */
    @Override
    public void searchDoctorGroupList(Context context, Handler hanlder, int arg, int pageIndex, String keyword){
        // Searches doctor groups by keyword at GET_DOCTOR_GROUP_LIST, the address
        // getDoctorGroupInfo uses without a keyword; json.toString() expects a reply object.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("pageIndex", "" + pageIndex);
        params.set("keyword", keyword);
        httpClient.post(context, params, Constants.GET_DOCTOR_GROUP_LIST, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(json.toString(), DoctorGroupInfoReponse.class);
            }
        });
    }

    /**
     * 按照角色类型获取好友列表
     * @param roleType 角色类型
     * @param doctorId 医生ID
     */
    @Override
    public void getFriendsByRoleType(Context context, Handler hanlder, int arg, String roleType, String doctorId, String pageEnterType){
        // Fetches friends by role type for a doctor and entry page into ConsultFriendListResponse.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("roleType", roleType);
        params.set("pageEnterType", pageEnterType);
        httpClient.post(context, params, Constants.getFriendsByRoleType, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultFriendListResponse.class);
            }
        });
    }

    /**
     * 搜索会诊医生
     */
    @Override
    public void searchConsultationDoctors(Context context, Handler hanlder, int arg, String areaCode, String deptId, String name,int pageIndex,int pageSize){
        // Pages consultation doctors filtered by area, department and name.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("areaCode", areaCode);
        params.set("deptId", deptId);
        params.set("name", name);
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);
        httpClient.post(context, params, Constants.searchConsultationDoctors, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultationDoctorsResponse.class);
            }
        });
    }



    /**
     * 医生的患者
     */
    @Override
    public void DoctorGetPatients(Context context, Handler hanlder,  int arg){
        // Sends the same token-only request as getPatients but maps the reply into
        // DoctorGetPatientsResponse.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        httpClient.post(context, params, Constants.GET_ALL_MYPATIENTS, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DoctorGetPatientsResponse.class);
            }
        });
    }

    /**
     * Fetches the items created by a user into FindByCreateUserResponse.
     */
    @Override
    public void findByCreateUser(Context context, Handler hanlder, int arg, String userId){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("userId",userId);
        httpClient.post(context, params, Constants.findByCreateUserId, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),FindByCreateUserResponse.class);
            }
        });
    }

    /**
     * Starts a consultation from an ill-history record with a consultation doctor and maps the
     * reply into TakeConsultResponse.
     */
    @Override
    public void takeConsultation(Context context, Handler hanlder, int arg, String illHistoryInfoId, String conDoctorId){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("illHistoryInfoId",illHistoryInfoId);
        params.set("conDoctorId",conDoctorId);
        httpClient.post(context, params, Constants.takeConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),TakeConsultResponse.class);
            }
        });
    }


    /**
     * 收藏操作接口
     */
    @Override
    public void collectOperate(Context context, Handler hanlder, int arg, String unionDoctorId, String consultationDoctorId,int operateIndex){
        // Performs a collection operation between two doctors; operateIndex is sent as decimal
        // text.
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("unionDoctorId",unionDoctorId);
        params.set("consultationDoctorId",consultationDoctorId);
        params.set("operateIndex", "" + operateIndex);
        httpClient.post(context, params, Constants.collectOperate, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }


    /**
     * Fetches the members of a consultation order into GroupMemberResponse.
     */
    @Override
    public void getConsultationMember(Context context, Handler hanlder, int arg, String orderId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        httpClient.post(context, params, Constants.getConsultationMember, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupMemberResponse.class);
            }
        });
    }

    /**
     * Cancels a consultation with a reason. The result is the base parse.
     */
    @Override
    public void cancelConsultation(Context context, Handler hanlder, int arg, String orderId, String reason) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        params.set("reason",reason);
        httpClient.post(context, params, Constants.cancelConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return super.parseJson(json);
            }
        });

    }

    /**
     * Resubmits a consultation order. The result is the base parse.
     */
    @Override
    public void resubmitConsultation(Context context, Handler hanlder, int arg, String orderId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        httpClient.post(context, params, Constants.resubmitConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return super.parseJson(json);
            }
        });
    }


    /**
     * Fetches expired orders, logging the raw reply before mapping it into ExpiredOrderResponse.
     */
    @Override
    public void findExpiredOrder(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        httpClient.post(context, params, Constants.findExpiredOrder, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.d("ExpiredOrder", String.valueOf(json));
                return JsonMananger.jsonToBean(String.valueOf(json), ExpiredOrderResponse.class);
            }
        });

    }

    /**
     * Confirms a consultation for an order and a group. oppointTime, a long, is sent as decimal
     * text under that spelling.
     */
    @Override
    public void confirmConsultation(Context context, Handler hanlder, int arg, String orderId, String groupId, long oppointTime) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        params.set("groupId",groupId);
        params.set("oppointTime",oppointTime + "");
        httpClient.post(context, params, Constants.confirmConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return super.parseJson(json);
            }
        });
    }

    /**
     * Fetches a group list for a doctor into GroupListResponse.
     */
    @Override
    public void getGroupList(Context context, Handler hanlder, int arg, String doctorId, String consultationType) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("orderId", consultationType);
        httpClient.post(context, params, Constants.getGroupList, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupListResponse.class);
            }
        });
    }

    /**
     * Fetches one service package by id into ConsultPackageResponse.
     */
    @Override
    public void getServicePackage(Context context, Handler hanlder, int arg, String id) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("id",id);
        httpClient.post(context, params, Constants.GET_SERV_PACKAGE, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultPackageResponse.class);
            }
        });
    }

    /**
     * Pages consultation doctors by one keyword; keyWorld is sent under keyword.
     */
    @Override
    public void searchConsultationDoctorsByKeyword(Context context, Handler hanlder, int arg, String keyWorld,int pageIndex,int pageSize) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("keyword", keyWorld);
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);
        httpClient.post(context, params, Constants.searchConsultationDoctorsByKeyword, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultationDoctorsResponse.class);
            }
        });
    }

    /**
     * Marks an ill case as saved. The id goes under illcaseInfoId, with a lower-case c, unlike the
     * illCaseInfoId key used elsewhere.
     */
    @Override
    public void updateIllCasetoSaved(Context context, Handler hanlder, int arg, String illCaseInfoId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("illcaseInfoId", illCaseInfoId);
        httpClient.post(context, params, Constants.updateIllCasetoSaved, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }


    /**
     * Fetches the certificate path for the current token, logging the raw reply before mapping it
     * into CertPathResponse; json.toString() expects a reply object.
     */
    @Override
    public void getCertPath(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        httpClient.post(context, params, Constants.GET_CERT_PATH, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.i("HttpComm","-----------getCertPath--"+json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), CertPathResponse.class);
            }
        });
    }


    /**
     * Adds licence image data for the doctor, logging the raw reply; json.toString() expects a
     * reply object.
     */
    @Override
    public void addDoctorCheckImage(Context context, Handler hanlder, int arg,String doctorsImage) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorsImage",doctorsImage);
        httpClient.post(context, params, Constants.ADD_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.i("HttpComm","-----------addDoctorCheckImage--"+json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), AddCheckImgResponse.class);
            }
        });
    }



    /**
     * 获取医生值班信息
     */
    @Override
    public void getDoctorDutyInfo(Context context, Handler handler, int what,String doctorId) {

        // Fetches duty info for a doctor into GetDoctorDutyInfoResponse.
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("doctorId", doctorId);

        myHttpClient.post(context, myRequestParams, Constants.GET_DUTY_INFO, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject json) {

                return JsonMananger.jsonToBean(String.valueOf(json), GetDoctorDutyInfoResponse.class);
            }

        });
    }


    /**
     * 修改医生医生执照图片
     */
    @Override
    public void updateDoctorCheckImage(Context context, Handler handler, int what,String oldImageId,String doctorsImage) {

        // Replaces one licence image, identified by oldImageId, with new image data. The reply
        // maps into AddCheckImgResponse like the add call.
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("oldImageId", oldImageId);
        myRequestParams.set("doctorsImage", doctorsImage);

        myHttpClient.post(context, myRequestParams,Constants.UP_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.i("cyc", "-----------updateDoctorCheckImage--" + json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), AddCheckImgResponse.class);
            }

        });
    }

    /**
     * 删除医生执照图片
     */
    @Override
    public void deleteDoctorCheckImage(Context context, Handler handler, int what,String imageId) {

        // Deletes one licence image by id and logs the raw reply.
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("imageId", imageId);

        myHttpClient.post(context, myRequestParams,Constants.DEL_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                Logger.i("cyc", "-----------deleteDoctorCheckImage--" + json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }

        });
    }

    /**
     * Fetches a patient by id from Constants.findById into ConsultPatientResponse.
     */
    @Override
    public void getPatientInfo(Context context, Handler handler, int what, String id) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id",id);

        myHttpClient.post(context,myRequestParams, Constants.findById, new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject json) {

                return JsonMananger.jsonToBean(String.valueOf(json),ConsultPatientResponse.class);
            }
        });
    }

    /**
     * Fetches the disease tree for a creator type at FINDDISEASETREEGROUP, without the groupId
     * that findDiseaseTreeForArticle sends.
     */
    @Override
    public void findDiseaseTreeForArticleForMoreGroup(Context context, Handler handler, int what, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.FINDDISEASETREEGROUP,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),SickTreeResponse.class);
            }
        });
    }

    /**
     * Fetches weekly hot articles at FINDWEEKHOTARTICLEGROUP, without a creator filter.
     */
    @Override
    public void findWeekHotArticleForMoreGroup(Context context, Handler handler, int what, String diseaseId, String pageIndex, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("diseaseId",diseaseId);
        myRequestParams.set("pageIndex",pageIndex);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.FINDWEEKHOTARTICLEGROUP,new GsonHttpResponseHandler(handler,what,context){

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),ArticleResponse.class);
            }
        });
    }

    /**
     * Uses the same endpoint as findAllHotArticle but sends no createrId.
     */
    @Override
    public void findAllHotArticleForMoreGroup(Context context, Handler handler, int what, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("diseaseId",diseaseId);
        myRequestParams.set("pageIndex",pageIndex);
        myRequestParams.set("pageSize",pageSize);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.FINDHOTARTICLEGROUOP,new GsonHttpResponseHandler(handler,what,context){

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),ArticleResponse.class);
            }
        });
    }

    /**
     * Uses the same endpoint as findArticle but sends no createrId.
     */
    @Override
    public void findNewArticleForMoreGroup(Context context, Handler handler, int what, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("diseaseId",diseaseId);
        myRequestParams.set("pageIndex",pageIndex);
        myRequestParams.set("pageSize",pageSize);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.FINDNEWARTICLEGROUP,new GsonHttpResponseHandler(handler,what,context){

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),ArticleResponse.class);
            }
        });
    }

    /**
     * Fetches articles at GETARTICLEBYDISEASEGROUP with only a page and createType.
     */
    @Override
    public void getArticleByDiseaseForMoreGroup(Context context, Handler handler, int what, String pageIndex, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("pageIndex",pageIndex);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.GETARTICLEBYDISEASEGROUP,new GsonHttpResponseHandler(handler,what,context){

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),ArticleResponse.class);
            }
        });
    }

    /**
     * Fetches the chat gids of patients for a doctor; userIds is one caller-joined string.
     */
    @Override
    public void getPatientsGid(Context context, Handler handler, int what, String doctorId, String userIds) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("doctorId",doctorId);
        myRequestParams.set("userIds",userIds);
        myHttpClient.post(context,myRequestParams,Constants.getPatientsGid,new GsonHttpResponseHandler(handler,what,context){

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),getPatientsGidResponse.class);
            }
        });
    }

    /**
     * Pages medical representatives by keyword. A non-null reply maps into
     * MedicalRepresentativeListResponse and a null reply gives null.
     */
    @Override
    public void getMedicalRepresentativeList(Context context, Handler handler, int what, String keyword, int pageIndex, int pageSize) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("keyword", keyword);
        myRequestParams.set("pageIndex", pageIndex + "");
        myRequestParams.set("pageSize", pageSize + "");
        myHttpClient.post(context, myRequestParams, Constants.GET_ENTERPRISE_LIST, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                if (json != null) {
                    return JsonMananger.jsonToBean(json.toString(),MedicalRepresentativeListResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Removes a representative through DELETE_FRIEND, the address deleteFriend uses. Here a null
     * reply gives null rather than passing through String.valueOf.
     */
    @Override
    public void deleteRepresentative(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("toUserId", toUserId);
        myHttpClient.post(context, myRequestParams, Constants.DELETE_FRIEND, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                if (json != null) {
                    return JsonMananger.jsonToBean(json.toString(),BaseResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Fetches the detail of one representative friend request, returning null for a null reply.
     */
    @Override
    public void getRepresentativeFriendReqDetail(Context context, Handler handler, int what, String id) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id", id);
        myHttpClient.post(context, myRequestParams, Constants.GET_FRIEND_REQ_DETAIL, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                if (json != null) {
                    return JsonMananger.jsonToBean(json.toString(),MedicalRepresentativeReqDetailResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Updates a representative request; the status is sent as decimal text.
     */
    @Override
    public void updateRepresentativeFriendReq(Context context, Handler handler, int what, String id, String userId, int status) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id", id);
        myRequestParams.set("userId", userId);
        myRequestParams.set("status", status + "");
        myHttpClient.post(context, myRequestParams, Constants.UPDATE_FRIEND_REQ, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                if (json != null) {
                    return JsonMananger.jsonToBean(json.toString(),BaseResponse.class);
                }
                return null;
            }
        });

    }

    /**
     * Fetches a user's ill records for a doctor; json.toString() expects a reply object.
     */
    @Override
    public void getIllRecordList(Context context, Handler handler, int what, String userId, String doctorId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("userId",userId);
        myRequestParams.set("doctorId",doctorId);
        myHttpClient.post(context,myRequestParams,Constants.getIllRecordList,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(json.toString(),GetIllRecordListResponse.class);
            }
        });
    }

    /**
     * Places a call for an order from one user to another. The result is the base parse.
     */
    @Override
    public void callByOrderAndUserIdToUserId(Context context, Handler handler, int what, String orderId, String fromUserId, String toUserId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);
        myRequestParams.set("fromUserId",fromUserId);
        myRequestParams.set("toUserId",toUserId);

        myHttpClient.post(context,myRequestParams,Constants.callByOrderAndUserIdToUserId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return super.parseJson(json);
            }
        });
    }

    /**
     * Creates an ill-case record for a patient, user and doctor and maps the reply into
     * PatientDiseaseDataResponse; json.toString() expects a reply object.
     */
    @Override
    public void createIllCaseInfo(Context context, Handler handler, int what, String patientId, String userId, String doctorId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("patientId",patientId);
        myRequestParams.set("userId",userId);
        myRequestParams.set("doctorId",doctorId);

        myHttpClient.post(context,myRequestParams,Constants.createIllCaseInfo,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(json.toString(), PatientDiseaseDataResponse.class);
            }
        });
    }

    /**
     * Fetches the friend count into CommonResponse, returning null for a null reply.
     */
    @Override
    public void getFriendsNum(Context context, Handler handler, int what) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);

        myHttpClient.post(context,myRequestParams,Constants.getFriendsNum,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                if (json != null) {
                    return JsonMananger.jsonToBean(json.toString(),CommonResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Fetches the base content of an ill case into PatientDiseaseDataResponse; the key is
     * illcaseInfoId.
     */
    @Override
    public void getIllcaseBaseContentById(Context context, Handler handler, int what, String illcaseInfoId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("illcaseInfoId",illcaseInfoId);

        myHttpClient.post(context,myRequestParams,Constants.getIllcaseBaseContentById,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(json.toString(),PatientDiseaseDataResponse.class);
            }
        });
    }

    /**
     * Pages consultation records for a doctor and entry type into ConsultRecordResponse.
     */
    @Override
    public void getConsultationRecordList(Context context, Handler handler, int what, String enterType, String doctorId, int pageIndex, int pageSize) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("enterType",enterType);
        myRequestParams.set("doctorId",doctorId);
        myRequestParams.set("pageIndex", pageIndex + "");
        myRequestParams.set("pageSize", pageSize + "");

        myHttpClient.post(context,myRequestParams,Constants.getConsultationRecordList,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultRecordResponse.class);
            }
        });
    }

    /**
     * Pages the friend list into FriendListConsultResponse.
     */
    @Override
    public void getFriendList(Context context, Handler handler, int what, int pageIndex, int pageSize) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("pageIndex", pageIndex + "");
        myRequestParams.set("pageSize", pageSize + "");
        myHttpClient.post(context,myRequestParams,Constants.getFriendList,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), FriendListConsultResponse.class);
            }
        });
    }

    /**
     * Four-argument ill-case lookup by order at Constants.getIllCaseByOrderId, sent without
     * enterType.
     */
    @Override
    public void getIllCaseByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams,Constants.getIllCaseByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),GetIllCaseInfoResponse.class);
            }
        });
    }

    /**
     * Fetches an ill case by illCaseInfoId into GetIllCaseInfoResponse.
     */
    @Override
    public void getIllCaseById(Context context, Handler handler, int what, String illCaseInfoId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("illCaseInfoId",illCaseInfoId);

        myHttpClient.post(context,myRequestParams,Constants.getIllCaseById,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),GetIllCaseInfoResponse.class);
            }
        });
    }

    /**
     * Fetches order detail from Constants.orderDetail into OrderDetailNewResponse.
     */
    @Override
    public void orderDetail(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams,Constants.orderDetail,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),OrderDetailNewResponse.class);
            }
        });
    }

    /**
     * Fetches order info by id into OrderInfoReponse.
     */
    @Override
    public void getOrderInfo(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.GETORDERINFOBYID,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json)  {
                return JsonMananger.jsonToBean(String.valueOf(json),OrderInfoReponse.class);
            }
        });
    }

    /**
     * Fetches the group name of an order into CommonResponse.
     */
    @Override
    public void getGroupNameByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.getGroupNameByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json)  {
                return JsonMananger.jsonToBean(String.valueOf(json),CommonResponse.class);
            }
        });
    }

    /**
     * Posts an order id to createOrGetInfoByOrderId and maps the reply into HealthDiseaseResponse.
     */
    @Override
    public void createIllCaseInfoByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.createOrGetInfoByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json)  {
                return JsonMananger.jsonToBean(String.valueOf(json),HealthDiseaseResponse.class);
            }
        });

    }

    /**
     * Fetches the consultation members of an order by role type into MemberResponse.
     */
    @Override
    public void consultationMember(Context context, Handler handler, int what, String orderId, String roleType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);
        myRequestParams.set("roleType",roleType);

        myHttpClient.post(context,myRequestParams, Constants.consultationMember,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json)  {
                return JsonMananger.jsonToBean(String.valueOf(json),MemberResponse.class);
            }
        });

    }

    /**
     * Creates consultation data for a patient, user and doctor and maps the reply into
     * ConsultDataResponse.
     */
    @Override
    public void toCreate(Context context, Handler handler, int what, String patientId, String userId, String doctorId){
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("patientId",patientId);
        myRequestParams.set("userId",userId);
        myRequestParams.set("doctorId",doctorId);

        myHttpClient.post(context,myRequestParams, Constants.toCreate,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject json)  {
                return JsonMananger.jsonToBean(String.valueOf(json),ConsultDataResponse.class);
            }
        });
    }



    /**
     * Fetches the ill-case base data by illcaseInfoId and maps it into ConsultDataResponse.
     */
    @Override
    public void getIllcaseBaseById(Context context, Handler handler, int what,
                                   String illcaseInfoId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("illcaseInfoId", illcaseInfoId);
        mHttpClient.post(context, params, Constants.getIllcaseBaseById, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                              valueOf(jsonObject), ConsultDataResponse.class);
            }
        });
    }

    /**
     * Adds a hospital under province, city and country ids with a name; the reply is mapped into
     * ConsultDataResponse.
     */
    @Override
    public void addHospital(Context context, Handler handler, int what, String provinceId,
                            String cityId, String countryId, String name) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("provinceId", provinceId);
        params.set("cityId", cityId);
        params.set("countryId", countryId);
        params.set("name", name);
        mHttpClient.post(context, params, Constants.addHospital, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                              valueOf(jsonObject), ConsultDataResponse.class);
            }
        });
    }

    /**
     * Fetches a user by id from user_get into UserPatientResponse. replyAddGetUserInfo posts the
     * same form but maps the reply into GetUserInfo2Bean.
     */
    @Override
    public void getUserGet(Context context, Handler handler, int what, String userId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        mHttpClient.post(context, params, Constants.user_get, new GsonHttpResponseHandler(handler,
                what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        UserPatientResponse.class);
            }
        });

    }

    /**
     * Fetches the basic info of a doctor from DOCBASICINFO, sending groupId only when it is
     * non-empty. The reply maps into DoctorInfoBean.
     */
    @Override
    public void getDoctorFriend(Context context, Handler handler, int what, String doctorId,
                                String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        if (!TextUtils.isEmpty(groupId)) {
            params.set("groupId", groupId);
        }
        mHttpClient.post(context, params, Constants.DOCBASICINFO, new GsonHttpResponseHandler
                (handler, what,
                        context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        DoctorInfoBean.class);
            }
        });

    }

    /**
     * Fetches the intro of a user into DoctorIntroResponse.
     */
    @Override
    public void getDoctorIntro(Context context, Handler handler, int what, String userId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        instance.post(context, params, Constants.GET_DOC_INTRO, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {
                return JsonMananger.jsonToBean(String
                        .valueOf(content), DoctorIntroResponse.class);
            }

        });
    }

    /**
     * Deletes a friend by toUserId.
     */
    @Override
    public void deleteFriend(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        instance.post(context, params, Constants.DELETE_FRIEND, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {
                return JsonMananger.jsonToBean(String
                        .valueOf(content), BaseResponse.class);
            }

        });
    }

    /**
     * Sends a friend-add request to toUserId and maps the reply into ApplyAddResponse.
     */
    @Override
    public void applyAdd(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        instance.post(context, params, Constants.APPLY_ADD, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {

                return JsonMananger.jsonToBean(String
                        .valueOf(content), ApplyAddResponse.class);
            }

        });
    }

    /**
     * Adds a group friend between two users and maps the reply into ApplyAddResponse.
     */
    @Override
    public void addGroupFriend(Context context, Handler handler, int what, String toUserId,
                               String userId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        params.set("userId", userId);
        instance.post(context, params, Constants.ADDGROUPFRIEND, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {

                return JsonMananger.jsonToBean(String
                        .valueOf(content), ApplyAddResponse.class);
            }

        });
    }

    /**
     * Posts doctorId under userId to GET_CONTACT_INFO and maps the reply into DoctorInfoBean.
     * GetContactInfo posts the same form and maps into PatientInfoBean.
     */
    @Override
    public void getDoctorSkill(Context aty, Handler handler, int what, String doctorId) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(aty);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", doctorId);
        mMyHttpClient.post(aty, params, Constants.GET_CONTACT_INFO, new
                GsonHttpResponseHandler(handler, what, aty) {

                    @Override
                    protected Object parseJson(JsonObject content) {

                        return JsonMananger.jsonToBean(String
                                .valueOf(content), DoctorInfoBean.class);
                    }

                });
    }

    /**
     * Adds a patient by telephone. The result is the raw reply text from String.valueOf rather
     * than a bean, so a null reply gives the string null.
     */
    @Override
    public void addPatient(Context aty, Handler mHandler, int what, String telephone) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(aty);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("telephone", telephone);
        mMyHttpClient.post(aty, params, Constants.DOCTOR_ADDPATIENT, new
                GsonHttpResponseHandler(mHandler, what, aty) {

                    @Override
                    protected Object parseJson(JsonObject content) {

                        return String.valueOf(content);
                    }

                });
    }

    /**
     * Searches a user by telephone and user type into FindUser2Bean.
     */
    @Override
    public void userSearch(Context context, Handler handler, int what, String telephone,
                           String userType) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("telephone", telephone);
        params.set("userType", userType);
        mMyHttpClient.post(context, params, Constants.user_search, new
                GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject content) {

                        return JsonMananger.jsonToBean(String.
                              valueOf(content), FindUser2Bean.class);
                    }

                });
    }

    /**
     * Sends an apply message to a user.
     */
    @Override
    public void sendApply(Context context, Handler handler, int what, String toUserId,
                          String applyContent) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        params.set("applyContent", applyContent);
        mMyHttpClient.post(context, params, Constants.SEND_APPLY, new
                GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject content) {

                        return JsonMananger.jsonToBean(String
                                .valueOf(content), BaseResponse.class);
                    }

                });
    }

    /**
     * Posts the same form to user_get as getUserGet but maps the reply into GetUserInfo2Bean.
     */
    @Override
    public void replyAddGetUserInfo(Context context, Handler handler, int what, String userId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        mHttpClient.post(context, params, Constants.user_get, new GsonHttpResponseHandler(handler,
                what, context) {
            @Override
            protected Object parseJson(JsonObject content) {

                return JsonMananger.jsonToBean(String.valueOf(content), GetUserInfo2Bean.class);
            }
        });

    }

    /**
     * Sets the reminder sound value at SETREMINDVOICE.
     */
    @Override
    public void setRemindVoice(Context context, Handler handler, int what, String remindVoice) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("remindVoice", remindVoice);
        mHttpClient.post(context, params, Constants.SETREMINDVOICE, new GsonHttpResponseHandler
                (handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                             valueOf(jsonObject), BaseResponse.class);
            }
        });
    }

    /**
     * Fetches the operation hospitals of a group into OperationHospitalResponse.
     */
    @Override
    public void chooseOperationHospital(Context context, Handler handler, int what,
                                        String groupId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        httpClient.post(context, params, Constants.GET_OPERATION_HOSPITAL, new
                GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject content) {
                        return JsonMananger.jsonToBean(String
                                .valueOf(content), OperationHospitalResponse.class);
                    }
                });
    }

    /**
     * Fetches the service items of a group at one hospital into ChargeServiceItemResponse.
     */
    @Override
    public void getGroupServiceItem(Context context, Handler handler, int what, String groupId,
                                    String hospitalId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        params.set("hospitalId", hospitalId);
        httpClient.post(context, params, Constants.GET_GROUPSERVICE_ITEM, new
                GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject content) {
                        return JsonMananger.jsonToBean(String
                                .valueOf(content), ChargeServiceItemResponse.class);
                    }
                });
    }

    /**
     * Fetches a record by id under the key Id, with a capital I, into GetByIdResponse.
     */
    @Override
    public void getById(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("Id", id);
        mHttpClient.post(context, params, Constants.getById, new GsonHttpResponseHandler(handler
                , what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject), GetByIdResponse.class);
            }
        });
    }

    /**
     * Fetches the fee bill of an order into QueryFeeBillByOrderResponse.
     */
    @Override
    public void queryFeeBillByOrder(Context context, Handler handler, int what, String orderId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        mHttpClient.post(context, params, Constants.QUERYFEEBILLBYORDER, new
                 GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                          valueOf(jsonObject), QueryFeeBillByOrderResponse.class);
            }
        });
    }

    /**
     * Fetches the hospitals of a group into GetGroupHospitalResponse.
     */
    @Override
    public void getGroupHospital(final Context context, Handler handler, int what, String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        mHttpClient.post(context, params, Constants.GETGROUPHOSPITAL, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        GetGroupHospitalResponse.class);
            }
        });
    }

    /**
     * Fetches the appointment services of a doctor in a group into AppointmentServiceResponse.
     */
    @Override
    public void getDoctorAppointment(Context context, Handler handler, int what, String doctorId,
                                     String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        params.set("doctorId", doctorId);
        mHttpClient.post(context, params, Constants.GETAPPOINTMENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        AppointmentServiceResponse.class);
            }
        });
    }

    /**
     * Attaches a doctor card to a message id.
     */
    @Override
    public void sendDoctorCardInfo(Context context, Handler handler, int what, String doctorId,
                                   String msgId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("msgId", msgId);  //msg的id
        mHttpClient.post(context, params, Constants.SENDDOCTORCARDINFO, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        BaseResponse.class);
            }
        });
    }

    /**
     * Attaches an ill-case card for an order to a message id.
     */
    @Override
    public void sendIllCaseCardInfo(Context context, Handler handler, int what, String orderId,
                                    String illCaseInfoId, String msgId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId); //订单id
        params.set("illCaseInfoId", illCaseInfoId); //病例id
        params.set("msgId", msgId);  //msg的id
        mHttpClient.post(context, params, Constants.SENDILLCASECARDINFO, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        BaseResponse.class);
            }
        });
    }

    /**
     * Logs out by sending the token, an empty userKey and the stored serial. The result is the
     * base parse.
     */
    @Override
    public void logOut(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userKey", "");
        // The serial is read from stored preferences and falls back to "" when none was saved.
        params.set("serial", SpUtils.getSp().getString("xiaomiTOken", ""));
        mHttpClient.post(context, params, Constants.LOGOUT, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return super.parseJson(jsonObject);
            }
        });
    }

    /**
     * Fetches the medical care of a care plan into GetMedicalCareDetailResponse.
     */
    @Override
    public void findMedicalCare(Context context, Handler handler, int what, String carePlanId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("carePlanId", carePlanId);
        mHttpClient.post(context, params, Constants.FINDMEDICALCARE, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        GetMedicalCareDetailResponse.class);
            }
        });
    }

    /**
     * Saves medical data for a plan from caller-built JSON under jsonData.
     */
    @Override
    public void saveMedicalByPack(Context context, Handler handler, int what, String carePlanId,
                                  String jsonstr) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("carePlanId", carePlanId);
        params.set("jsonData", jsonstr);
        mHttpClient.post(context, params, Constants.SAVEMEDICALBYPACK, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        BaseResponse.class);
            }
        });
    }

    /**
     * Does the same as saveMedicalByPack but is keyed by order id and posts to SAVEMEDICALBYORDER.
     */
    @Override
    public void saveMedicalByOrder(Context context, Handler handler, int what, String orderId,
                                   String jsonstr) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        params.set("jsonData", jsonstr);
        mHttpClient.post(context, params, Constants.SAVEMEDICALBYORDER, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf( jsonObject),
                        BaseResponse.class);
            }
        });
    }

    /**
     * Password login. No token is added, model is fixed at android, and the reply maps into
     * LoginResponse.
     */
    @Override
    public void login(Context context, Handler handler, int what, String telephone,String password,String userType,String serial){
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("telephone", telephone);
        params.set("password", password);
        params.set("userType", userType);
        params.set("serial", serial);
        params.set("model","android");
        mHttpClient.post(context, params, Constants.USER_LORGIN, new GsonHttpResponseHandler(handler, what, context){
            @Override
            protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                               valueOf(  jsonObject),
                        LoginResponse.class);
            }
        });
    }

    /**
     * Auto-login with the token held by ImSdk, the user id and the serial, mapped into
     * LoginResponse.
     */
    @Override
    public void autoLogin(Context context, Handler handler, int what, String userId, String serial) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        params.set("serial", serial);
        mHttpClient.post(context, params, Constants.USER_LORGIN_AUTO, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                               valueOf( jsonObject),
                        LoginResponse.class);
            }
        });
    }

    /**
     * Issues a GET with no parameters to a fixed external address and keeps the base parse,
     * whatever the reply holds.
     */
    @Override
    public void connectBaidu(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        mHttpClient.get("https://baidu.com", null, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return super.parseJson(jsonObject);
            }
        });
    }

    /**
     * Requests an SMS code for a phone and user type and maps the reply into
     * IdentifyingCodeResponse.
     */
    @Override
    public void setPhoneGetSMSCode(Context context, Handler handler, int what, String phone,
                                   String userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("phone", phone);
        params.set("userType", userType);
        mHttpClient.post(context, params, Constants.SET_PHONE_GET_SMS_CODE, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                               valueOf( jsonObject),
                        IdentifyingCodeResponse.class);
            }
        });
    }

    /**
     * Requests a voice code with the same form as the SMS request.
     */
    @Override
    public void setPhoneGetVoiceCode(Context context, Handler handler, int what, String phone,
                                     String userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("phone", phone);
        params.set("userType", userType);
        mHttpClient.post(context, params, Constants.SET_PHONE_GET_VOICE_CODE, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                               valueOf( jsonObject),
                        IdentifyingCodeResponse.class);
            }
        });
    }



    /**
     * Verifies a phone code. The sms id goes under smsid and the code under ranCode.
     */
    @Override
    public void setPhoneVerifyCode(Context context, Handler handler, int what,String _phone, String _userType, String _smsID, String _ranCode) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("phone", _phone);
        myParams.set("userType", _userType);
        myParams.set("smsid", _smsID);
        myParams.set("ranCode", _ranCode);
        mHttpClient.post(context, myParams, Constants.SET_PHONE_VERIFY_CODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }

    /**
     * Updates a user's telephone.
     */
    @Override
    public void setPhoneUpdate(Context context, Handler handler, int what,String _userId, String _telephone) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("userId", _userId);
        myParams.set("telephone", _telephone);
        mHttpClient.post(context, myParams, Constants.UPDATE_TEL,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches the assistant of the doctor, with doctorId taken from ImSdk's userId.
     */
    @Override
    public void getAssistantByDoctor(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", ImSdk.getInstance().userId);
        mHttpClient.post(context, myParams, Constants.GET_ASSISTANT_BYDOCTOR,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                GetAssistantInfoResponse.class);
                    }
                });
    }

    /**
     * Checks whether a telephone exists at USER_EXISTS_USER, sending the token.
     */
    @Override
    public void verifyTelephone(Context context, Handler handler, int what,
                                String _telephone, String _userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("telephone", _telephone);
        myParams.set("userType", _userType);
        mHttpClient.post(context, myParams, Constants.USER_EXISTS_USER,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }

    /**
     * Checks a telephone at VERIFY_TELEPHONE without any token.
     */
    @Override
    public void verifyTelephoneNumber(Context context, Handler handler, int what,
                                      String _telephone, String _userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _telephone);
        myParams.set("userType", _userType);
        mHttpClient.post(context, myParams, Constants.VERIFY_TELEPHONE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches the regions of a group into GetGroupExistRegionResponse.
     */
    @Override
    public void getGroupExistRegion(Context context, Handler handler, int what,
                                    String _groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", _groupId);
        mHttpClient.post(context, myParams, Constants.GETGROUPEXISTREGION,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                GetGroupExistRegionResponse.class);
                    }
                });
    }

    /**
     * Fetches the departments with doctors in a group into GetDeptsWithDocResponse.
     */
    @Override
    public void getDeptsWithDoc(Context context, Handler handler, int what,
                                String _groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", _groupId);
        mHttpClient.post(context, myParams, Constants.GETDEPTSWITHDOC,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                GetDeptsWithDocResponse.class);
                    }
                });
    }

    /**
     * Pages a group address book by area and department. The ints go through String.valueOf, so 0
     * becomes "0".
     */
    @Override
    public void getGroupAddrBook(Context context, Handler handler, int what,
                                 String _groupId, String _areaCode, String _deptId,
                                 int _pageIndex, int _pagesize) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", _groupId);
        myParams.set("areaCode", _areaCode);
        myParams.set("deptId", _deptId);
        myParams.set("pageIndex", String.valueOf(_pageIndex));
        myParams.set("pageSize", String.valueOf(_pagesize));
        mHttpClient.post(context, myParams, Constants.GETGROUPADDRBOOK,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                GetGroupAddrBookRespose.class);
                    }
                });
    }

    /**
     * Pages a doctor's knowledge items into KnowledgeResponse.
     */
    @Override
    public void getDoctorMedicalKnowledgeList(Context context, Handler handler, int what, String doctorId,String pageIndex,String pageSize) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId",doctorId);
        myParams.set("pageIndex",pageIndex);
        myParams.set("pageSize",pageSize);
        mHttpClient.post(context, myParams, Constants.DOCTOR_KNOWLEDGE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), KnowledgeResponse.class);
                    }
                });
    }

    /**
     * Pins a knowledge item; the type argument is sent as bizId.
     */
    @Override
    public void setTop(Context context, Handler handler, int what, String type,String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        myParams.set("bizId",type);
        mHttpClient.post(context, myParams, Constants.SET_KNOWLEDGE_TOP,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Unpins a knowledge item, sending the same two fields as setTop.
     */
    @Override
    public void cancelTop(Context context, Handler handler, int what, String type,String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        myParams.set("bizId",type);
        mHttpClient.post(context, myParams, Constants.CANCEL_KNOWLEDGE_TOP,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Deletes a knowledge item by id.
     */
    @Override
    public void delKnowledgeById(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        mHttpClient.post(context, myParams, Constants.DELETE_KNOWLEDGE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches the categories of a group into CategoryResponse.
     */
    @Override
    public void getCategoryList(Context context, Handler handler, int what, String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", groupId);
        mHttpClient.post(context, myParams, Constants.GET_CATEGORY_LIST,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), CategoryResponse.class);
                    }
                });
    }

    /**
     * Adds knowledge from an AddKnowModel, so the model must not be null; isShow is stringified.
     * The reply maps into AddArticleResponse.
     */
    @Override
    public void addKnowledge(Context context, Handler handler, int what, AddKnowModel model) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("title", model.getTitle());
        myParams.set("isShow",""+model.getIsShow());
        myParams.set("copy",model.getCopy());
        myParams.set("author",model.getAuthor());
        myParams.set("categoryId",model.getCategoryId());
        myParams.set("description", model.getDescription());
        myParams.set("createrType",model.getCreaterType());
        myParams.set("creater",model.getCreater());
        myParams.set("content",model.getContent());
        mHttpClient.post(context, myParams, Constants.ADD_KNOWLEDGE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), AddArticleResponse.class);
                    }
                });
    }

    /**
     * Adds a dynamic post with content and caller-joined images.
     */
    @Override
    public void addDoctorDynamic(Context context, Handler handler, int what,String content,String imageList) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("content", content);
        myParams.set("imageList", imageList);
        mHttpClient.post(context, myParams, Constants.ADD_DYNAMIC,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Pages dynamic posts into DynamicResponse.
     */
    @Override
    public void getDoctorDynamicList(Context context, Handler handler, int what,String pageIndex,String pageSize) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("pageIndex",pageIndex);
        myParams.set("pageSize",pageSize);
        mHttpClient.post(context, myParams, Constants.GET_DYNAMIC_LIST,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), DynamicResponse.class);
                    }
                });
    }

    /**
     * Deletes a dynamic post by id.
     */
    @Override
    public void deleteDoctorDynamic(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id",id);
        mHttpClient.post(context, myParams, Constants.DELETE_DYNAMIC,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Sends a scanned token tk. The result is the base parse.
     */
    @Override
    public void wxQrScanning(Context context, Handler handler, int what, String tk) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("tk", tk);
        mHttpClient.post(context, myParams, Constants.WX_QR_SCANNING,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return super.parseJson(json);
                    }
                });
    }

    /**
     * Counts a share, with bizType fixed at "1".
     */
    @Override
    public void addShareCount(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("bizId",id);
        myParams.set("bizType", "1");
        mHttpClient.post(context, myParams, Constants.ADD_SHARE_COUNT,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches info about the current token's user. The result is the base parse.
     */
    @Override
    public void findUserInfo(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        mHttpClient.post(context, myParams, Constants.FIND_USER_INFO,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return super.parseJson(json);
                    }
                });
    }

    /**
     * Fetches the URL for an id and maps the reply into BaseResponse.
     */
    @Override
    public void getUrlById(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id",id);
        mHttpClient.post(context, myParams, Constants.GET_URL_BY_ID,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    /**
     * Fetches normal groups into GetGroupResponse.
     */
    @Override
    public void getNormalGroups(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        mHttpClient.post(context, myParams, Constants.GET_NORNALGROUPS,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                GetGroupResponse.class);
                    }
                });
    }

    /**
     * Fetches the info of one group into GroupInfoResponse.
     */
    @Override
    public void groupInfo(Context context, Handler handler, int what, String _groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId",_groupId);
        mHttpClient.post(context, myParams, Constants.GROUPINFO,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), GroupInfoResponse.class);
                    }
                });
    }



    /**
     * Adds free replies to a message group; count is sent as decimal text.
     */
    @Override
    public void addFreeReplyCount(Context context, Handler handler, int what,
                                  String messageGroupId, int count) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("messageGroupId", messageGroupId);
        myParams.set("count", "" + count);
        mHttpClient.post(context, myParams, Constants.addFreeReplyCount,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject json) {
                        return super.parseJson(json);
                    }
                });
    }

    /**
     * Fetches the score curve of a patient for a scale and version.
     */
    @Override
    public void getScoreCurveByPatient(Context context, Handler handler, int what, String lifeScaleId, String version, String patientId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("lifeScaleId", lifeScaleId);
        myParams.set("version", version);
        myParams.set("patientId", patientId);
        mHttpClient.post(context, myParams, Constants.GETSCORECURVEBYPATIENT,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), GetScoreByCareItemSourceIdResponse.class);
                    }
                });


    }

    /**
     * Requests an auth code by telephone only, with no token, at SEND_AUTH_CODE.
     */
    @Override
    public void getIdentifyingCode(Context context, Handler handler, int what, String _phone) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        mHttpClient.post(context, myParams, Constants.SEND_AUTH_CODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                IdentifyingCodeResponse.class);
                    }
                });
    }

    /**
     * Sends to the same address as the one-argument form, with a templateId added.
     */
    @Override
    public void getIdentifyingCode(Context context, Handler handler, int what, String _phone, String _templateId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        myParams.set("templateId", _templateId);
        mHttpClient.post(context, myParams, Constants.SEND_AUTH_CODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                IdentifyingCodeResponse.class);
                    }
                });
    }

    /**
     * Requests a voice code by telephone only, with no token.
     */
    @Override
    public void getVoiceCode(Context context, Handler handler, int what, String _phone) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        mHttpClient.post(context, myParams, Constants.GETVOICECODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                IdentifyingCodeResponse.class);
                    }
                });
    }

    /**
     * Requests a voice code with a templateId added.
     */
    @Override
    public void getVoiceCode(Context context, Handler handler, int what, String _phone, String _templateId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        myParams.set("templateId", _templateId);
        mHttpClient.post(context, myParams, Constants.GETVOICECODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                IdentifyingCodeResponse.class);
                    }
                });
    }

    /**
     * Code login with telephone, user type, serial, code and model fixed at android, sent without
     * a token. The reply maps into LoginResponse.
     */
    @Override
    public void identifyingCodeLogin(Context context, Handler handler, int what, String _phone, String _userType, String _serial, String _code) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        myParams.set("userType", _userType);
        myParams.set("serial", _serial);
        myParams.set("model", "android");
        myParams.set("verifyCode", _code);
        mHttpClient.post(context, myParams, Constants.IDENTIFYING_CODE_LOGIN,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                LoginResponse.class);
                    }
                });
    }

    /**
     * Sets a password from phone, user type and password, with model fixed at android. The _smsId
     * argument fills the access_token field.
     */
    @Override
    public void setPasswordWithoutCode(Context context, Handler handler, int what, String _phone, String userType, String _psd,String _smsId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("phone", _phone);
        myParams.set("userType",userType);
        myParams.set("password",_psd);
        myParams.set("model", "android");
        myParams.set("access_token", _smsId);
        mHttpClient.post(context, myParams, Constants.SET_PSD_CODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }



    /**
     * Fetches unread cards; jo + "" turns a null reply into the text null before mapping.
     */
    @Override
    public void unReaderMyCards(Context context, final Handler handler, final int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.UNREADER_MY_CARDS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo + "", UnReaderMyCardsData.class);
            }
        });
    }

    /**
     * 换绑手机并重置密码
     * @param context
     * @param handler
     * @param what
     * @param doctorNum    账号
     * @param newPhone     新手机号
     * @param newPassword  密码
     */
    @Override
    public void resetPhoneAndPassword(Context context, final Handler handler, final int what,
                                      String doctorNum, String newPhone, String newPassword) {
        // Rebinds the phone and resets the password, sent with no token. The reply maps into
        // LoginResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("doctorNum", doctorNum);
        param.set("newPhone", newPhone);
        param.set("newPassword", newPassword);
        client.post(context, param, Constants.RESET_PHONE_AND_PASSWORD, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo + "", LoginResponse.class);
            }
        });
    }


    /** 获取群病人数量
     *
     * @param context
     * @param handler
     * @param what
     * @param groupId
     */
    @Override
    public void getGroupPatientCount(Context context,	final Handler handler, final int what, String groupId){
        // Fetches the patient count of a group into GroupPatientsCountResponse.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        client.post(context, param, Constants.GROUP_PATIENT_COUNT,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", GroupPatientsCountResponse.class);
            }
        });
    }


    /** 校验短信验证码
     *
     * @param context
     * @param handler
     * @param what
     * @param telephone
     * @param randCode 验证码
     * @param templateId 配置项Id
     */
    @Override
    public void verifyCode(Context context,	final Handler handler,
                                    final int what, String telephone,String randCode,String templateId){
        // Checks a code. randCode is sent under the lower-case key randcode, with no token.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("telephone", telephone);
        param.set("randcode", randCode);
        param.set("templateId", templateId);
        client.post(context, param, Constants.VERIFY_CODE,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",  BaseResponse.class);
            }
        });
    }

    /**
     * 获取群病人地区
     *
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void getGroupPatientRegions(Context context, final Handler handler, final int what, String groupId) {
        // Fetches the patient regions of a group into GroupPatientRegionResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        client.post(context, param, Constants.GROUP_PATIENT_REGIONS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo + "", GroupPatientRegionResponse.class);
            }
        });
    }

    /**
     * 获取群病人疾病
     *
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void getGroupPatientDiseases(Context context, final Handler handler, final int what, String groupId) {
        // Fetches the patient diseases of a group into GroupPatientDiseaseResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        client.post(context, param, Constants.GROUP_PATIENT_DISEASES, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo + "", GroupPatientDiseaseResponse.class);
            }
        });
    }

    /**
     * 获取群病人信息
     *
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void getGroupPatientInfos(Context context, final Handler handler, final int what,
                                     String groupId, String province, String city, String diseaseTypeId ,String pageIndex,String pageSize) {
        // Pages the patients of a group; the page strings are sent on every call.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        // province, city and diseaseTypeId are each left out when null or empty, so passing "" for
        // all three sends only the group and the page values.
        if(!TextUtils.isEmpty(province)) {
            param.set("province", province);
        }
        if(!TextUtils.isEmpty(city)) {
            param.set("city", city);
        }
        if(!TextUtils.isEmpty(diseaseTypeId)) {
            param.set("diseaseTypeId", diseaseTypeId);
        }
        param.set("pageIndex", pageIndex);
        param.set("pageSize", pageSize);
        client.post(context, param, Constants.GROUP_PATIENT_INFOS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo + "", GroupPatientInfosResponse.class);
            }
        });
    }
    
    /** 获取心里关怀列表数据. */
    @Override
    public void getPatientCheckIn(Context context,	final Handler handler, final int what, int pageIndex){
        // Pages check-ins; pageIndex is sent as given.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("pageIndex", pageIndex+"");
        client.post(context, param, Constants.PACK_CHECKIN_LIST,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", PatientCheckInResponse.class);
            }
        });
    }
    
    /** 获取心里关怀详情. */
    @Override
    public void getPatientCheckInDetail(Context context,	final Handler handler, final int what, String checkInId){
        // Fetches the detail of one check-in into CheckInDetailResponse.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("checkInId", checkInId);
        client.post(context, param, Constants.PACK_CHECKIN_DETAIL,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", CheckInDetailResponse.class);
            }
        });
    }
    
    
    /** 更新心里关怀状态. */
    @Override
    public void changePatientCheckInState(Context context,	final Handler handler, final int what, String checkInId, int checkInState){
        // Sets a check-in's state, sent as status text.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("checkInId", checkInId);
        param.set("status", checkInState+"");
        client.post(context, param, Constants.PACK_CHECKIN_UPDATE,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", BaseResponse.class);
            }
        });
    }

    
    /** 获取自动关怀设置状态. */
    @Override
    public void getCheckInSetting(Context context, final Handler handler, final int what){
        // Reads the auto check-in setting into PatientCheckInGetSettingResponse.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.GET_CHECKIN_SETTING,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", PatientCheckInGetSettingResponse.class);
            }
        });
    }
    
    
    /** 修改自动关怀设置状态（传入当前状态，提交相反状态）. */
    @Override
    public void modifyCheckInSetting(Context context, final Handler handler, final int what, int status){
        // Takes the current state and sends its opposite.
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // 0 becomes "1", and any other value, 1 or anything else, becomes "0".
        param.set("status", (status==0?1:0)+"");
        client.post(context, param, Constants.MODIFY_CHECKIN_SETTING,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", PatientCheckInSettingResponse.class);
            }
        });
    }

    /**
     * Sends the same token-only form as getPatients but maps the reply into
     * DoctorGetPatientsResponse.
     */
    @Override
    public void getAllMyPatients(Context context, Handler handler, int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.GET_ALL_MYPATIENTS,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", DoctorGetPatientsResponse.class);
            }
        });
    }


    /**
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void getAllMyPatientsBySelect(Context context, Handler handler, int what) {
        // Sends the same request again but maps the reply into GetPatientsResponse, as getPatients
        // does.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.GET_ALL_MYPATIENTS,new GsonHttpResponseHandler(handler,what,context) {

            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", GetPatientsResponse.class);

            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void DoctorGetPatientTags(Context context, Handler handler, int what) {
        // Fetches the doctor's patient tags into DoctorGetPatientTagsResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.doctor_getPatientTags,new GsonHttpResponseHandler(handler,what,context) {

            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", DoctorGetPatientTagsResponse.class);

            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param doctorId
     * @param patientId
     * @param remark
     * @param remarkName
     * @param tags
     */
    @Override
    public void editPatientInfo(Context context, Handler handler, int what, String doctorId, String patientId, String remark, String remarkName, String tags) {
        // Edits a patient's remark, remark name and caller-joined tags.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("doctorId", doctorId);
        param.set("patientId", patientId);
        param.set("remark", remark);
        param.set("remarkName", remarkName);
        param.set("tags", tags);
        client.post(context, param, Constants.EDIT_PATIENT_INFO,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",BaseResponse.class);
            }
        });
    }

    /**
     * 根据id删除处方单
     * @param context
     * @param handler
     * @param what
     * @param recipeId
     */
    @Override
    public void deleteRecipeById(Context context, Handler handler, int what, String recipeId) {
        // Deletes a recipe by id.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("recipeId", recipeId);
        client.post(context, param, Constants.DELETE_RECIPE_BY_ID,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",BaseResponse.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param userId
     */
    @Override
    public void GetContactInfo(Context context, Handler handler, int what, String userId) {
        // Fetches contact info into PatientInfoBean.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("userId", userId);
        client.post(context, param, Constants.GET_CONTACT_INFO,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",PatientInfoBean.class);
            }
        });

    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param patientId 病人id
     */
    @Override
    public void getPatientById(Context context, Handler handler, int what, String patientId) {
        // Fetches a patient by id into UserPatientResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        client.post(context, param, Constants.GET_PATIENT_BYID,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",UserPatientResponse.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param checkTargetId 检查对象id
     * @param patientSex 病人性别
     */
    @Override
    public void getCheckTargetList(Context context, Handler handler, int what, String checkTargetId,String patientSex) {
        // Builds a GET request; checkTargetId goes into the path, not the form.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientSex", patientSex);
        Log.e("yt","constants:"+Constants.CHECK_TARGET+"/"+checkTargetId);
        // For checkTargetId 7 the address is CHECK_TARGET + "/7", and the token and patientSex go
        // along as the GET params.
        client.get(Constants.CHECK_TARGET+"/"+checkTargetId ,param,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                Log.e("yt","response:"+jo);
                return JsonMananger.jsonToBean(jo+"", CheckSuggestItemResponse.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param gid
     * @param orderId
     * @param checkupId
     * @param checkupName
     * @param indicatorIds
     * @param suggestCheckTime
     * @param attention
     */
    @Override
    public void commitCheckProject(Context context, Handler handler, int what, String gid, String orderId, String checkupId, String checkupName, String indicatorIds, long suggestCheckTime, String attention) {
        // Commits a check project for an order; suggestCheckTime, a long, is sent as decimal text.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("gid", gid);
        param.set("orderId", orderId);
        param.set("checkupId", checkupId);
        param.set("checkupName", checkupName);
        param.set("indicatorIds", indicatorIds);
        param.set("suggestCheckTime", suggestCheckTime+"");
        param.set("attention", attention);
        Log.e("yt","constants:"+Constants.COMMIT_CHECK_PROJECT);
        client.post(context, param, Constants.COMMIT_CHECK_PROJECT,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",BaseResponse.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param packId
     * @param patientIds
     * @param groupId
     */
    @Override
    public void sendPayOrderByNotice2(Context context, Handler handler, int what, String packId, String patientIds, String groupId) {
        // Sends the same fields as sendPayOrderByNotice to SENDPAYORDERBYNOTICE2.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("packId", packId);
        param.set("patientIds", patientIds);
        param.set("groupId", groupId);
        client.post(context, param, Constants.SENDPAYORDERBYNOTICE2,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",BaseResponse.class);
            }
        });


    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param orderId
     */
    @Override
    public void callByOrder(Context context, Handler handler, int what, String orderId) {
        // Places a call for an order. The result is the base parse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("orderId", orderId);
        client.post(context, param, Constants.CALL_BY_ORDER,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return super.parseJson(jo);
            }
        });

    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param checkItemId
     */
    @Override
    public void getCheckProject(Context context, Handler handler, int what, String checkItemId) {
        // Fetches a check project by id into PateintDetailBean.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("checkItemId", checkItemId);
        Log.e("yt","constants:"+Constants.GET_CHECK_PROJECT);
        client.post(context, param, Constants.GET_CHECK_PROJECT,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",PateintDetailBean.class);
            }
        });

    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param checkUpId  检查项目
     * @param patientId userId
     */
    @Override
    public void getCheckItemByClassify(Context context, Handler handler, int what, String checkUpId, String patientId) {
        // Fetches the check items of one classification for a patient into BloodNormalModel.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        param.set("checkUpId", checkUpId);
        client.post(context, param, Constants.GET_CHECKITEM_BYCLASSIFY,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",BloodNormalModel.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     * @param patientId
     * @param doctorId
     */
    @Override
    public void getIllRecordsByPatientId(Context context, Handler handler, int what, String patientId, String doctorId) {
        // Fetches ill records by patient and doctor into PatientCaseListResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        param.set("doctorId", doctorId);
        client.post(context, param, Constants.GET_ILL_RECORDS_BY_PATIENTID,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",PatientCaseListResponse.class);
            }
        });
    }

    /**
     * @param context
     * @param handler
     * @param what
     */
    @Override
    public void getDrugList(Context context, Handler handler, int what) {
        // Fetches the drug list into DrugListResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.GET_DRUG_LIST,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",DrugListResponse.class);
            }
        });
    }

    /**
     * 检测是否有数据
     * @param context
     * @param handler
     * @param what
     * @param patientId
     */
    @Override
    public void hasData(Context context, Handler handler, int what, String patientId) {
        // Asks whether a patient has data and maps the answer into StatusResponse.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        client.post(context, param, Constants.HAS_DATA,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",StatusResponse.class);
            }
        });
    }

    /**
     * 发送短信验证码
     * @param context
     * @param handler
     * @param what
     * @param telephone 绑定手机
     * @param templateId 模板类型
     */
    @Override
    public void sendAuthcode(Context context, Handler handler, int what, String telephone, String templateId) {
        // Uses the same address and fields as the two-argument getIdentifyingCode.
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("telephone", telephone);
        param.set("templateId", templateId);
        client.post(context, param, Constants.SEND_AUTH_CODE,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"",IdentifyingCodeResponse.class);
            }
        });

    }

}
