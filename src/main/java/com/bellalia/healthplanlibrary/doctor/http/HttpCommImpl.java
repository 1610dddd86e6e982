/*
 * Implements HttpComm as a set of one-shot server calls for the doctor side of the health-plan
 * features, and each call follows the same path: take the shared MyHttpClient instance, fill a
 * MyRequestParams with an access token and the call's fields, and send it to an endpoint held in
 * Constants. Replies come back through an anonymous GsonHttpResponseHandler built from the
 * caller's Handler and what code. Its parseJson override turns the JSON body into the response
 * bean chosen for that endpoint, or defers to the base parsing. The class keeps no fields, and the
 * token is read fresh on every call from JumpHelper.method or from ImSdk, so a session token must
 * exist before any method runs. Only getCheckTargetList and videoGraphy use GET; every other call
 * is a POST.
 */
package com.bellalia.healthplanlibrary.doctor.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.DiseaseDataResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DoctorGetPatientTagsResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DrugListResponse;
import com.bellalia.healthplanlibrary.doctor.entity.GetEvaluationDetailResponse;
import com.bellalia.healthplanlibrary.doctor.entity.GetExpertiseResponse;
import com.bellalia.healthplanlibrary.doctor.entity.OrderDetailNewResponse;
import com.bellalia.healthplanlibrary.doctor.entity.PatientInfoBean;
import com.bellalia.healthplanlibrary.doctor.entity.UserPatientResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DepartmentResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByNameResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindFollowUpDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindGroupFollowPlanListResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GenerateLinkByCarePlanResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetCareItemDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetCheckItemDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetGroupFeeResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetHelpRecordResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetMessageResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientInfoResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUnfinishedResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdResponsne;
import com.bellalia.healthplanlibrary.doctor.http.bean.OrderDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PateintDetailBean;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCaseListResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCareTemplateStorerResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryFollowTemplateResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPackRespnse;
import com.bellalia.healthplanlibrary.doctor.http.bean.SendPayOrderByNotice3Response;
import com.bellalia.healthplanlibrary.doctor.http.bean.VideoGraphyResponse;
import com.bellalia.healthplanlibrary.entity.StatusResponse;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderResponse;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HttpCommImpl implements HttpComm{

	/**
	 * Reads the IM SDK's current access token on every call instead of caching it, so the methods
	 * that use it send whatever token ImSdk holds at that moment; most other methods fetch theirs
	 * through JumpHelper.method.getToken(), and a few read ImSdk directly.
	 */
	private String getToken(){
		return ImSdk.getInstance().accessToken;
	}

	/**
	 * Sends free text to one patient. The int arguments are turned into strings by concatenation,
	 * so toUserId 105 and smsType 2 go out as "105" and "2". The override only delegates, so
	 * GsonHttpResponseHandler's own parseJson handles the reply.
	 */
	@Override
	public void sendMessageToPatient(Context context, Handler handler, int what, int toUserId, int smsType, String content) {
		MyHttpClient mh = MyHttpClient.getInstance();

		MyRequestParams params = new MyRequestParams(context);
		// The token is fetched per call rather than stored here, so a token replaced in JumpHelper
		// takes effect on the very next request.
		params.set("access_token", JumpHelper.method.getToken());
		params.set("toUserId", toUserId+"");
		params.set("smsType", smsType + "");
		params.set("text", content);
		// The caller's Handler and what code travel with the response handler, which lets one
		// Handler tell this reply apart from others by the what value it chose.
		mh.post(context, params, Constants.SEND_MESSAGE_TO_PATIENT, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Asks for the fee settings of one group and maps the body to GetGroupFeeResponse.
	 * String.valueOf(json) turns a null body into the text "null" before it reaches JsonMananger,
	 * so this parser and the other unguarded ones never take the null branch that the guarded
	 * parsers below use.
	 */
	@Override
	public void getGroupFee(Context context, Handler handler, int what, String groupId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("groupId", groupId);
		mh.post(context, params, Constants.GET_GROUP_FEE, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetGroupFeeResponse.class);
			}
		});
	}

	/**
	 * Sends the id under the key parentId and reads the result as a DiseaseByDeptResponse, the
	 * same bean that getDisease and getCommonDisease fill.
	 */
	@Override
	public void getCheckSuggest(Context context, Handler handler, int what, String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("parentId", id);
		mh.post(context, params, Constants.GET_CHECKSUGGEST, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
			}
		});
	}

	/**
	 * Parameter names and keys differ here: id goes out as packId, groupId as patientIds and
	 * selectdate as startTime. Callers therefore pass the pack id first and the patient id list
	 * second, and the reply is only read as a BaseResponse.
	 */
	@Override
	public void addSendOrderNotify(Context context, Handler handler, int what, String id, String groupId, String selectdate) {
		MyHttpClient mh = MyHttpClient.getInstance();

		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId", id);
		params.set("patientIds", groupId);
		params.set("startTime", selectdate);
		mh.post(context, params, Constants.ADDSENDORDERNOTIFY, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});

	}

	/**
	 * Fetches the current doctor's patients with the token as the only field. getPatients posts
	 * the same params to the same GET_ALL_MYPATIENTS endpoint and parses the same
	 * GetPatientsResponse.
	 */
	@Override
	public void getAllMyPatientsBySelect(Context context, Handler handler, int what) {
		MyHttpClient mh = MyHttpClient.getInstance();

		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		mh.post(context, params,  Constants.GET_ALL_MYPATIENTS,new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetPatientsResponse.class);
			}
		});

	}

	/**
	 * Confirms help on one order. This parser guards against a null body: when json is null it
	 * hands null to super.parseJson instead of passing the text "null" to JsonMananger.
	 */
	@Override
	public void helpConfirm(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", orderId);
		mh.post(context, params, Constants.HELPCONFIRM, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if(json != null){
					return JsonMananger.jsonToBean(json.toString(), BaseResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Loads help records for an order, with the id sent under orderId. It uses the same null guard
	 * as helpConfirm and targets GetHelpRecordResponse.
	 */
	@Override
	public void getHelpRecord(Context context, Handler handler, int what, String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", id);
		mh.post(context, params, Constants.GETHELPRECORD, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if(json != null){
					return JsonMananger.jsonToBean(json.toString(), GetHelpRecordResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Requests a patient's score history for one life scale. The scale version is sent under the
	 * shorter key version, and the body is parsed as GetScoreByCareItemSourceIdResponse.
	 */
	@Override
	public void getScoreCurveByPatient(Context context, Handler handler, int what, String lifeScaleId, 
			String lifeScaleVersion,String patientId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("lifeScaleId", lifeScaleId);
		params.set("version", lifeScaleVersion);
		params.set("patientId", patientId);
		mh.post(context, params, Constants.GETSCORECURVEBYPATIENT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetScoreByCareItemSourceIdResponse.class);
			}
		});
		
	}

	/**
	 * Marks a care-item warning as handled. handlerName is sent under the form key handler, which
	 * has nothing to do with the Android Handler argument that routes the reply.
	 */
	@Override
	public void confirmDealWarning(Context context, Handler handler, int what, String careItemId,
			String handlerName) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", careItemId);
		params.set("handler", handlerName);
		mh.post(context, params, Constants.CONFIRMDEALWARNING, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if(json != null){
					return JsonMananger.jsonToBean(json.toString(), BaseResponse.class);
				}
				return super.parseJson(json);
			}
		});
		
	}

	/**
	 * Looks up usage data for one drug id and maps the reply to GetUsageByDrugIdResponsne.
	 */
	@Override
	public void getUsageByDrugId1(Context context, Handler handler, int what,String drugId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("drugId", drugId);
		mh.post(context, params, Constants.Get_USAGE_BYID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetUsageByDrugIdResponsne.class);
			}
		});
		
	}

	/**
	 * Ends the service on an order. The empty-string concatenation always yields a String, so a
	 * null orderId becomes the text "null" before it reaches params.set.
	 */
	@Override
	public void overServer(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", ""+orderId);
		mh.post(context, params, Constants.OVER_SERVER, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Starts a planned service for an order from startDate with the chosen followId, and leaves
	 * parsing to the base handler.
	 */
	@Override
	public void beginService4Plan(Context context, Handler handler, int what, String orderId,
			String startDate, String followId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", orderId);
		params.set("startDate", startDate);
		params.set("followId", followId);
		mh.post(context, params, Constants.BEGIN_SERVICE4PLAN, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Logs the order id under the tag cyc before posting, then parses the detail into
	 * OrderDetailResponse. orderDetail further down uses a different endpoint and the
	 * OrderDetailNewResponse bean.
	 */
	@Override
	public void getOrderDetail(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", orderId);
		Logger.i("cyc","---------getOrderDetail----"+orderId);
		mh.post(context, params, Constants.GET_ORDER_DETAIL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), OrderDetailResponse.class);
			}
		});
	}

	/**
	 * Saves a doctor's pack from a caller-built JSON string sent as the single form field data.
	 * The string is passed through untouched here, so the caller decides its shape.
	 */
	@Override
	public void savePackDoctor(Context context, Handler handler, int what, String json) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("data", json);
		mh.post(context, params, Constants.SAVEPACKDOCTOR, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Lists stored care templates keyed by doctorId and parses them into
	 * QueryCareTemplateStorerResponse.
	 */
	@Override
	public void queryCareTemplateStore(Context context, Handler handler, int what, String orgId, String doctorId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("doctorId", doctorId);
		mh.post(context, params, Constants.QUERYCARETEMPLATESTORE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryCareTemplateStorerResponse.class);
			}
		});
	}

	/**
	 * Takes a one-based page number from the caller.
	 */
	@Override
	public void queryFollowPatient(Context context, Handler handler, int what, String id, int currentPage) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("doctorId", id);
		// Converts the one-based currentPage to a zero-based pageIndex: page 1 becomes "0" and
		// page 3 becomes "2". Passing 0 would send "-1".
		params.set("pageIndex", String.valueOf(currentPage - 1));
		mh.post(context, params, Constants.QUERYFOLLOWPATIENT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FollowResponse.class);
			}
		});
	}

	/**
	 * Updates one follow-up record identified by docFollowId and reads success from a
	 * BaseResponse.
	 */
	@Override
	public void updateFollowUp(Context context, Handler handler, int what, String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("docFollowId", id);
		mh.post(context, params, Constants.UPDATEFOLLOWUP, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Links a patient and a chat session to a follow-up. The session id goes out under the key
	 * spelled seesionId, so renaming that key here changes the field name the server receives.
	 */
	@Override
	public void saveFollowPatient(Context context, Handler handler, int what, String patientId, String sessionId,
			String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("patientId", patientId);
	    params.set("seesionId", sessionId);
	    params.set("docFollowId", id);
		mh.post(context, params, Constants.SAVEFOLLOWPATIENT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Saves a care template built from the cares JSON under categoryId, groupId and careName. The
	 * reply is parsed with FindOrderResponse from the patient package rather than with a
	 * doctor-side bean.
	 */
	@Override
	public void saveCareTemplateByCare(Context context, Handler handler, int what, String id, String groupId,
			String careName, String json) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("categoryId", id);
	    params.set("groupId", groupId);
	    params.set("careName", careName);
	    params.set("cares", json);
		mh.post(context, params, Constants.SAVECARETEMPLATEBYCARE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindOrderResponse.class);
			}
		});
	}

	/**
	 * Fetches follow-up templates with the doctor id under the plural key doctorsId, where the
	 * other calls use doctorId.
	 */
	@Override
	public void queryFollowTemplate(Context context, Handler handler, int what, String orgId, String doctorId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("doctorsId", doctorId);
		mh.post(context, params, Constants.FINDFOLLOWUPTEMPLATES, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryFollowTemplateResponse.class);
			}
		});
	}

	/**
	 * Deletes one service pack by id and reports the outcome through a BaseResponse.
	 */
	@Override
	public void packDelete(Context context, Handler handler, int what, String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("id", id);
		mh.post(context, params, Constants.PACKDELETE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Queries a doctor's service packs of one packType with status fixed to "1", so every call
	 * asks for the same status no matter what the caller passes. The reply maps to
	 * QueryPackRespnse.
	 */
	@Override
	public void packCareQuery(Context context, Handler handler, int what, String docId, String type, String parm) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("doctorId", docId);
	    params.set("status", "1");
	    params.set("packType", type);
		mh.post(context, params, Constants.SEL_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryPackRespnse.class);
			}
		});
	}

	/**
	 * Builds a partial update: besides the token and id, each optional field is added only when
	 * TextUtils.isEmpty reports it non-null and non-empty. Passing "" or null leaves that field
	 * out of the request; for example, price "99" with packName "" sends price but no name.
	 */
	@Override
	public void packCareUpdate(Context context, Handler handler, int what, String packId, String packName,
			String price, String peroid, String doctorIcon, String describe, String redTag,
			String helpNum, String phone_number, String gid) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("id", packId);
	    if(!TextUtils.isEmpty(packName)){
	    	params.set("name", packName);
	    }
	    if(!TextUtils.isEmpty(price)){
	    	params.set("price", price);
	    }
	    if(!TextUtils.isEmpty(describe)){
	    	params.set("description", describe);
	    }
	    if(!TextUtils.isEmpty(helpNum)){
	    	params.set("helpTimes", helpNum);
	    }
	    // phone_number is sent as replyCount and gid as ifLeaveMessage, so the keys, not the
	    // parameter names, decide which fields the server gets.
	    if(!TextUtils.isEmpty(phone_number)){
	    	params.set("replyCount", phone_number);
	    }
	    if(!TextUtils.isEmpty(gid)){
	    	params.set("ifLeaveMessage", gid);
	    }
		mh.post(context, params, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Arguments are placed by key, not by their names: packId is sent as careTemplateId,
	 * careTemplateId as groupId, and type as packType.
	 */
	@Override
	public void packCareAdd(Context context, Handler handler, int what, String packId, String type,
			String careTemplateId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("careTemplateId", packId);
	    params.set("packType", type);
	    params.set("groupId", careTemplateId);
		mh.post(context, params, Constants.ADD_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Loads one care template's detail by templateId into CareTemplateDetailResponse, the same
	 * bean queryCarePlanByOne fills from a pack id.
	 */
	@Override
	public void queryCareTemplateDetail(Context context, Handler handler, int what, String temId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
	    params.set("templateId", temId);
		mh.post(context, params, Constants.QUERYCARETEMPLATEDETAIL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), CareTemplateDetailResponse.class);
			}
		});
		
	}

	/**
	 * Records treatment advice for an int orderId, which concatenation turns into text, so 42
	 * becomes "42". processContent, suggest and note map to treatAdvise, drugAdvise and attention.
	 */
	@Override
	public void createCurrecord(Context context, Handler handler, int what, int orderId, String processContent,
			String suggest, String note, String[] attachment, String[] suggestTime) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
	    params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", ""+orderId);
		params.set("treatAdvise", processContent);
		params.set("drugAdvise", suggest);
		params.set("attention", note);
		mh.post(context, params, Constants.CREAT_TREATMENT_RECORD, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Unlike the other calls, this URL is built from Constants.API_BASE_URL plus a fixed path, so
	 * changing that base also moves this endpoint. The doctorId field carries the caller's nodeId.
	 */
	@Override
	public void getAllDataById(Context context, Handler handler, int what, String nodeId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("doctorId", nodeId);
		mh.post(context, params, Constants.API_BASE_URL + "group/doctor/getAllDataById", new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				// A null body yields null outright instead of the base handler's result, so
				// whatever receives this what code must cope with a null object.
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), DepartmentResponse.class);
				}
				return null;
			}
		});
	}

	/**
	 * Fetches medical care detail for one care item with the usual null guard. findMedicalCare
	 * fills the same GetMedicalCareDetailResponse from a carePlanId.
	 */
	@Override
	public void getMedicalCareDetail(Context context, Handler handler, int what, String careItemId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", careItemId);
		mh.post(context, params, Constants.GETMEDICALCAREDETAIL, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), GetMedicalCareDetailResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Asks for a check item's detail by its source fromId and type; a null body falls back to
	 * super.parseJson.
	 */
	@Override
	public void getCheckItemDetail(Context context, Handler handler, int what, String fromId, String type) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("fromId", fromId);
		params.set("type", type);
		mh.post(context, params, Constants.GETCHECKITEMDETAIL, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), GetCheckItemDetailResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Has the same shape as getMedicalCareDetail: it is keyed by careItemId and parsed into
	 * GetCareItemDetailResponse.
	 */
	@Override
	public void getCareItemDetail(Context context, Handler handler, int what, String careItemId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", careItemId);
		mh.post(context, params, Constants.GETCAREITEMDETAIL, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), GetCareItemDetailResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Reads the messages left on a care item for one answer sheet. The id argument is sent as
	 * careItemId.
	 */
	@Override
	public void getPlanMessage(Context context, Handler handler, int what, String id, String answerSheetId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", id);
		params.set("answerSheetId", answerSheetId);
		mh.post(context, params, Constants.GETMESSAGE, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), GetMessageResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Fetches the answers recorded on one answer sheet of a care item into AnswerDetailResponse,
	 * null-guarded like its neighbours.
	 */
	@Override
	public void getAnswerDetail(Context context, Handler handler, int what, String careItemId, String answerSheetId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", careItemId);
		params.set("answerSheetId", answerSheetId);
		mh.post(context, params, Constants.GETANSWERDETAIL, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), AnswerDetailResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Posts a message on a care item together with voice, images and voiceDuration. Every argument
	 * is set with no emptiness check, unlike packCareUpdate.
	 */
	@Override
	public void leaveMessage(Context context, Handler handler, int what, String careItemId,
							 String message, String userId,String voice,String images,
							 String voiceDuration,String answerSheetId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careItemId", careItemId);
		params.set("message", message);
		params.set("userId", userId);
		params.set("voiceDuration", voiceDuration);
		params.set("voice", voice);
		params.set("images", images);
		params.set("answerSheetId", answerSheetId);
		mh.post(context, params, Constants.LEAVEMESSAGE, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), BaseResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Asks what remains unfinished on an order and parses the reply, null-guarded, into
	 * GetUnfinishedResponse.
	 */
	@Override
	public void getDoctorUnfinished(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", orderId);
		mh.post(context, params, Constants.GET_DOCTOR_UNFINISHED, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				if (json != null) {
					return JsonMananger.jsonToBean(json.toString(), GetUnfinishedResponse.class);
				}
				return super.parseJson(json);
			}
		});
	}

	/**
	 * The argument named orderId is sent as carePlanId, so callers pass a care plan id here;
	 * startTime goes out as startDate.
	 */
	@Override
	public void updateStartTime(Context context, Handler handler, int what, String orderId, String startTime) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("carePlanId", orderId);
		params.set("startDate", startTime);
		mh.post(context, params, Constants.UPDATE_STARTTIME, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Moves a schedule entry from one date to another. orderId is sent as schedulePlanId, date as
	 * oldDate and text as newDate, so the old date comes before the new one in the argument list.
	 */
	@Override
	public void updateScheduleDate(Context context, Handler handler, int what, String orderId, String date,
			String text) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("schedulePlanId", orderId);
		params.set("oldDate",date);
		params.set("newDate",text);
		mh.post(context, params, Constants.UPDATE_SCHEDULEDATE, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Lists a template's plan items for the type given by jiankang into QueryCarePlanItemResponse,
	 * the bean that findCareTemplateById also uses.
	 */
	@Override
	public void queryCarePlanItem(Context context, Handler handler, int what, String id, String jiankang) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("templateId", id);
		params.set("type", jiankang);
		mh.post(context, params, Constants.QUERYCAREPLANITEM, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryCarePlanItemResponse.class);
			}
		});
	}

	/**
	 * Looks up the care plan of a pack by packId and parses it as CareTemplateDetailResponse.
	 */
	@Override
	public void queryCarePlanByOne(Context context, Handler handler, int what, String id) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId", id);
		mh.post(context, params, Constants.QUERYCAREPLANBYONE, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), CareTemplateDetailResponse.class);
			}
		});
	}

	/**
	 * Looks up a template by careId and type; the result shares QueryCarePlanItemResponse with
	 * queryCarePlanItem.
	 */
	@Override
	public void findCareTemplateById(Context context, Handler handler, int what, String careId, String tid) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("careId", careId);
		params.set("type", tid);
		mh.post(context, params, Constants.FINDCARETEMPLATEBYID, new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryCarePlanItemResponse.class);
			}
		});
	}

	/**
	 * Sends the same request and parses the same bean as getAllMyPatientsBySelect.
	 */
	@Override
	public void getPatients(Context context, Handler handler, int what) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		mh.post(context, params,  Constants.GET_ALL_MYPATIENTS,new GsonHttpResponseHandler(handler,what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetPatientsResponse.class);
			}
		});
	}

	/**
	 * Loads the care plan attached to an order into QueryCarePlanByOrderResponse.
	 */
	@Override
	public void queryCarePlanByOrder(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId", orderId);
		mh.post(context, params, Constants.QUERYCAREPLANBYORDER, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), QueryCarePlanByOrderResponse.class);
			}
		});
	}

	/**
	 * Previews a template's items by templateId and type and parses them into
	 * FindCareOrderGroupByDateResponse. The preview and the order view below therefore share one
	 * date-grouped bean.
	 */
	@Override
	public void queryCarePlanItemPreview(Context context, Handler handler, int what, String templateId,
			String tid) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("templateId",templateId);
		params.set("type",tid);
		mh.post(context, params, Constants.QUERYCAREPLANITEMPREVIEW, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindCareOrderGroupByDateResponse.class);
			}
		});
	}

	/**
	 * Groups an order's care items by date for one type, with jiankang sent as type.
	 */
	@Override
	public void findCareOrderGroupByDate(Context context, Handler handler, int what, String orderId,
			String jiankang) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("type",jiankang);
		mh.post(context, params, Constants.FINDCAREORDERGROUPBYDATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindCareOrderGroupByDateResponse.class);
			}
		});
	}


	/**
	 * Shifts an order's care items of one type from oldDate (yesterdayTime) to newDate
	 * (clickDate). Only success is read back, through BaseResponse.
	 */
	@Override
	public void adjustOrderCareDate(Context context, Handler handler, int what, String orderId,
			String jiankang, String yesterdayTime, String clickDate) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("type", jiankang);
		params.set("oldDate", yesterdayTime);
		params.set("newDate", clickDate);
		mh.post(context, params, Constants.ADJUSTORDERCAREDATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});

	}

	/**
	 * Requests a link for one care item of an order at dateTime ts. groupCareItem is sent as
	 * orderCareId, and the link comes back in GenerateLinkByCarePlanResponse.
	 */
	@Override
	public void generateLinkByCarePlan(Context context, Handler handler, int what, String orderId,
			String tid, String ts, String groupCareItem) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("type", tid);
		params.set("dateTime", ts);
		params.set("orderCareId", groupCareItem);
		mh.post(context, params, Constants.GENERATELINKBYCAREPLAN, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GenerateLinkByCarePlanResponse.class);
			}
		});
	}

	/**
	 * Notifies patients of a pay order for a pack. patientIds is one string, so any list must be
	 * joined by the caller before this call. Variants 2 and 3 below send the same three fields to
	 * other endpoints.
	 */
	@Override
	public void sendPayOrderByNotice(Context context, Handler handler, int what, String packId, String patientIds,
			String groupId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId",packId);
		params.set("patientIds", patientIds);
		params.set("groupId", groupId);
		mh.post(context, params, Constants.SENDPAYORDERBYNOTICE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Loads the follow-up template detail for a pack into FindFollowUpDetailResponse, the bean
	 * shared by the next two lookups.
	 */
	@Override
	public void findFollowUpTemplateDetail(Context context, Handler handler, int what, String packId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId",packId);
		mh.post(context, params, Constants.FINDFOLLOWUPTEMPLATEDETAIL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindFollowUpDetailResponse.class);
			}
		});
	}

	/**
	 * Looks up a follow-up template for a group. The previous template id goes out under the key
	 * spelled tmplateId, so renaming that key changes the field the server receives.
	 */
	@Override
	public void findFollowUpTemplate(Context context, Handler handler, int what, String tid, String lastTemplateId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("groupId",tid);
		params.set("tmplateId", lastTemplateId);
		mh.post(context, params, Constants.FINDFOLLOWUPTEMPLATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindFollowUpDetailResponse.class);
			}
		});
	}

	/**
	 * Uses the same bean as the two lookups above but selects by orderId instead of by pack or
	 * group.
	 */
	@Override
	public void findFollowUpTemplateDetailByOrderId(Context context, Handler handler, int what, String orderId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		mh.post(context, params, Constants.FINDFOLLOWUPTEMPLATEDETAILBYORDERID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), FindFollowUpDetailResponse.class);
			}
		});
	}


	//调整好医生和患者的预约时间
	@Override
	public void adjustOrderFollowDate(Context context, Handler handler, int what, String orderId,
			String date, String dateString) {
		// orderId, date and dateString map to orderId, oldDate and newDate, and BaseResponse
		// carries the outcome.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("oldDate", date);
		params.set("newDate", dateString);
		mh.post(context, params, Constants.ADJUSTORDERFOLLOWDATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	//添加随访或关怀项链接
	@Override
	public void appendCareUrl(Context context, Handler handler, int what, String orderId,
			String type, String oppointDate, String itemId) {
		// oppointDate goes out as dateTime and itemId as careItemId. The reply reuses
		// GenerateLinkByCarePlanResponse from generateLinkByCarePlan.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("type", type);
		params.set("dateTime", oppointDate);
		params.set("careItemId", itemId);
		mh.post(context, params, Constants.APPENDCAREURL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GenerateLinkByCarePlanResponse.class);
			}
		});
	}

	//获取方案详情
	@Override
	public void findMedicalCare(Context context, Handler handler, int what, String orderId) {
		// Although named orderId, the argument is sent as carePlanId. The detail is parsed into
		// GetMedicalCareDetailResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("carePlanId",orderId);
		mh.post(context, params, Constants.FINDMEDICALCARE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetMedicalCareDetailResponse.class);
			}
		});
	}

	/**
	 * Saves medical care data from a caller-built JSON string under jsonData and attaches it to a
	 * care plan.
	 */
	@Override
	public void saveMedicalByPack(Context context, Handler handler, int what, String carePlanId, String json) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("carePlanId",carePlanId);
		params.set("jsonData",json);
		mh.post(context, params, Constants.SAVEMEDICALBYPACK, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Sends the same payload as saveMedicalByPack but attaches it to an order through orderId and
	 * posts it to SAVEMEDICALBYORDER.
	 */
	@Override
	public void saveMedicalByOrder(Context context, Handler handler, int what, String orderId, String json) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		params.set("jsonData",json);
		mh.post(context, params, Constants.SAVEMEDICALBYORDER, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	//获取检查项
	@Override
	public void getCheckTargetList(Context context, Handler handler, int what, String typeId,String patientSex){
		// This is a GET with typeId appended as a path segment, so typeId "7" gives CHECK_TARGET +
		// "/7". The client's get call takes no Context, and the token comes from the private
		// getToken. Both the URL and the raw response are logged with Log.e under the tag yt.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", getToken());
		params.set("patientSex",patientSex);
		Log.e("yt","constants:" + Constants.CHECK_TARGET+"/"+typeId);
		mh.get(Constants.CHECK_TARGET+"/"+typeId,params, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				Log.e("yt","response:" + json);
				return JsonMananger.jsonToBean(String.valueOf(json), CheckSuggestItemResponse.class);
			}
		});
	}

	//提交检测项
	@Override
	public void commitCheckProject(Context context, Handler handler, int what,
								   String patientId, String orderId,
								   String checkupId,String checkupName,
								   String indicatorIds,long checkUpTime,
								   String iconUrl) {
		// Submits suggested checks. patientId is sent as gid and iconUrl as attention, and the
		// long checkUpTime is turned into its decimal text, so 1500 becomes "1500".
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("gid",patientId);
		params.set("orderId",orderId);
		params.set("checkupId",checkupId);
		params.set("checkupName",checkupName);
		params.set("indicatorIds",indicatorIds);
		params.set("suggestCheckTime",""+checkUpTime);
		params.set("attention", iconUrl);
		Log.e("yt","constants:" + Constants.COMMIT_CHECK_PROJECT);
		mh.post(context, params, Constants.COMMIT_CHECK_PROJECT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	/**
	 * Sends the same three fields as sendPayOrderByNotice to SENDPAYORDERBYNOTICE2 and reads back
	 * only a BaseResponse.
	 */
	@Override
	public void sendPayOrderByNotice2(Context context, Handler handler, int what, String packId, String patientIds,
			String groupId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId",packId);
		params.set("patientIds", patientIds);
		params.set("groupId", groupId);
		mh.post(context, params, Constants.SENDPAYORDERBYNOTICE2, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	@Override
	public void sendPayOrderByNotice3(Context context, Handler handler, int what,//发送支付订单给指定好友
			String packId, String patientIds,
			String groupId, String type) {
		// Adds orderType to the three notice fields. It is the only one of the three variants that
		// parses a dedicated bean, SendPayOrderByNotice3Response.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("packId",packId);
		params.set("patientIds", patientIds);
		params.set("groupId", groupId);
		params.set("orderType", type);
		mh.post(context, params, Constants.SENDPAYORDERBYNOTICE3, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), SendPayOrderByNotice3Response.class);
			}
		});
		
	}

	@Override
	public void callByOrder(Context context, Handler handler, int what, String orderId) {//呼叫处方信息
		// Posts just the order id and leaves parsing to the base handler.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("orderId",orderId);
		mh.post(context, params, Constants.CALL_BY_ORDER, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	//获取检测项内指标全称数据
	@Override
	public void getCheckProject(Context context, Handler handler, int what, String checkItemId) {
		// Logs the endpoint under yt, then maps the reply to PateintDetailBean.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("checkItemId",checkItemId);
		Log.e("yt","constants:" + Constants.GET_CHECK_PROJECT);
		mh.post(context, params, Constants.GET_CHECK_PROJECT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), PateintDetailBean.class);
			}
		});
	}

	//计算方案的指标范围值
	@Override
	public void getCheckItemByClassify(Context context, Handler handler, int what, String categoryId, String patientId) {
		// categoryId is sent under the key checkUpId alongside patientId, and the reply is parsed
		// into BloodNormalModel from the patient package.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("patientId",patientId);
		params.set("checkUpId", categoryId);
		mh.post(context, params, Constants.GET_CHECKITEM_BYCLASSIFY, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), BloodNormalModel.class);
			}
		});
	}

	//根据针对我的患者ID和医生ID获取该针对该患者的病例列表
	@Override
	public void getIllRecordsByPatientId(Context context, Handler handler, int what, String patientId,
			String doctorId) {
		// Both ids go out under their own names, and the list arrives as PatientCaseListResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("patientId",patientId);
		params.set("doctorId", doctorId);
		mh.post(context, params, Constants.GET_ILL_RECORDS_BY_PATIENTID, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), PatientCaseListResponse.class);
			}
		});
	}
	
	//通过病历ID查询检测报告
	@Override
	public void getCheckReport(Context context, Handler handler, int what, String illHistoryInfoId) {
		// The argument named illHistoryInfoId is sent under the key patientId, and the reply is
		// parsed into CheckReportResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("patientId",illHistoryInfoId);
		mh.post(context, params, Constants.GET_CHECKREPORT, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), CheckReportResponse.class);
			}
		});
		
	}

	/**
	 * A GET like getCheckTargetList, but typeId is passed as the patientId field rather than as a
	 * path segment. The response is logged under yt before it is parsed into VideoGraphyResponse.
	 */
	@Override
	public void videoGraphy(Context context, Handler handler, int what, String typeId) {
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("patientId",typeId);
		mh.get(Constants.GET_VIDEOGRAPHY,params, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				Log.e("yt","response:" + json);
				return JsonMananger.jsonToBean(String.valueOf(json), VideoGraphyResponse.class);
			}
		});
	}

	/**
	 * The argument named patientId is sent as illHistoryInfoId, the reverse of the key naming in
	 * getCheckReport. The reply maps to GetPatientInfoResponse.
	 */
	@Override
	public void getPatientInfo(Context context, Handler handler, int what, String patientId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("illHistoryInfoId", patientId);
		httpClient.post(context, params, Constants.GET_PATIENTINFO, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json),GetPatientInfoResponse.class);
			}
		});
	}

	@Override
	public void findGroupFollowPlanList(Context context, Handler handler, int what, String doctorId,
			String carePlanId) {
		// Lists a group's follow-up plans for one doctor and care plan.
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", JumpHelper.method.getToken());
		params.set("doctorId", doctorId);
		params.set("carePlanId",carePlanId);
		httpClient.post(context, params, Constants.GET_FOLLOWPLANLIST, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				// Parses with a fresh Gson instead of JsonMananger. A null json becomes the text
				// "null", which Gson reads as a null result.
				Gson gson = new Gson();
				FindGroupFollowPlanListResponse response = gson.fromJson(String.valueOf(json),FindGroupFollowPlanListResponse.class);
				return response;
			}
		});
	}

	/**
	 * Fetches the doctor's patient tags. This method and the ones after it read the token either
	 * straight from ImSdk or through getToken, never through JumpHelper.
	 */
	@Override
	public void DoctorGetPatientTags(Context context, Handler handler, int what) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		httpClient.post(context, params, Constants.doctor_getPatientTags, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), DoctorGetPatientTagsResponse.class);
			}
		});
	}

	/**
	 * Loads the contact info of one user into PatientInfoBean.
	 */
	@Override
	public void GetContactInfo(Context context, Handler handler, int what, String userId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("userId", userId);
		httpClient.post(context, params, Constants.GET_CONTACT_INFO, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), PatientInfoBean.class);
			}
		});
	}

	/**
	 * Fetches one patient into UserPatientResponse, with the recipientId argument sent as
	 * patientId.
	 */
	@Override
	public void getPatientById(Context context, Handler handler, int what, String recipientId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("patientId", recipientId);
		httpClient.post(context, params, Constants.GET_PATIENT_BYID,
				new GsonHttpResponseHandler(handler, what, context) {
					@Override
					protected Object parseJson(JsonObject json) {
						return JsonMananger.jsonToBean(String.valueOf(json), UserPatientResponse.class);
					}
		});

	}

	@Override
	public void callByOrderAndUserIdToUserId(Context context, Handler handler,
			int what, String orderId, String from, String to) {
		// Places a call on an order from one user to another. from and to go out as fromUserId and
		// toUserId, and parsing is left to the base handler.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId",orderId);
		params.set("fromUserId",from);
		params.set("toUserId", to);
		mh.post(context, params, Constants.callByOrderAndUserIdToUserId, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Adds free replies to a message group. The int count is sent as text, so 3 becomes "3" and a
	 * negative count passes through unchanged.
	 */
	@Override
	public void addFreeReplyCount(Context context, Handler handler, int what, String messageGroupId, int count) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("messageGroupId", messageGroupId);
		params.set("count", ""+count);
		httpClient.post(context, params, Constants.addFreeReplyCount, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return super.parseJson(json);
			}
		});
	}

	/**
	 * Checks whether a patient has data and maps the reply to StatusResponse from the shared
	 * entity package.
	 */
	@Override
	public void hasData(Context context, Handler handler, int what, String recipientId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("patientId", recipientId);
		httpClient.post(context, params, Constants.HAS_DATA, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), StatusResponse.class);
			}
		});
	}

	/**
	 * Posts orderId to Constants.orderDetail and parses the reply into OrderDetailNewResponse, a
	 * different endpoint and bean from getOrderDetail above.
	 */
	@Override
	public void orderDetail(Context context, Handler handler, int what, String orderId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		httpClient.post(context, params, Constants.orderDetail, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), OrderDetailNewResponse.class);
			}
		});
	}


	/**
	 * Fetches the evaluation detail for a doctor into GetEvaluationDetailResponse.
	 */
	@Override
	public void evaluateGetEvaluationDetail(Context context, Handler handler, int what, String doctorId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		httpClient.post(context, params, Constants.EVALUATE_GETDETAIL, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject json) {
				return JsonMananger.jsonToBean(String.valueOf(json), GetEvaluationDetailResponse.class);
			}
		});
	}


	//获取专长
	@Override
	public void getExpertise(Context context,Handler handler, int what){
		// Sends only the token and parses the list into GetExpertiseResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token",ImSdk.getInstance().accessToken);
		mh.post(context,params,Constants.GETEXPERTISE,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), GetExpertiseResponse.class);
			}
		});

	}

	//删除专长
	@Override
	public void deleteExpertise(Context context,Handler handler, int what,String id){
		// String.valueOf on a String returns the same text, or "null" when id is null, before it
		// reaches params.set. The reply uses DiseaseDataResponse, as setExpertise does.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token",getToken());
		params.set("expertises",String.valueOf(id));
		mh.post(context,params,Constants.DELETEEXPERTISE,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
			}
		});
	}

	//设置专长
	@Override
	public void setExpertise(Context context,Handler handler, int what,String id){
		// Fills params with put rather than set, the only method here that does so; the id list
		// goes under expertises, as in deleteExpertise.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.put("access_token",getToken());
		params.put("expertises",id);
		mh.post(context,params,Constants.SETEXPERTISE,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
			}
		});
	}

	// 擅长设置
	@Override
	public void setSkill(Context context, Handler handler, int what, String id) {
		// Saves the skill text under the key skill and reads back only a BaseResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token",getToken());
		params.set("skill",id);
		mh.post(context,params,Constants.doctor_setSkill,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}

	//根据科室获取疾病
	@Override
	public void getDisease(Context context,Handler handler,int what,String parentId){
		// The reply reuses DiseaseByDeptResponse, shared with getCheckSuggest and
		// getCommonDisease.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", getToken());
		params.set("parentId",parentId);
		mh.post(context,params,Constants.GETDISEASE,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
			}
		});
	}

	//根据疾病名字搜索疾病
	@Override
	public void diseaseTypeFindByName(Context context,Handler handler,int what,String name){
		// The search text goes out under name, and results map to DiseaseByNameResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", getToken());
		params.set("name",name);
		mh.post(context,params,Constants.DISEASETYPEFINDBYNAME,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByNameResponse.class);
			}
		});
	}

	//获取常用疾病
	@Override
	public void getCommonDisease(Context context,Handler handler,int what,String doctorId) {
		// Keyed by doctorId and parsed into the same DiseaseByDeptResponse as getDisease.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", getToken());
		params.set("doctorId",doctorId);
		mh.post(context,params,Constants.GET_COMMON_DISEASE,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
			}
		});
	}

	// 通过ID找URL
	@Override
	public void getUrlById(Context context, Handler handler, int what,String id) {
		// The reply is parsed only as a plain BaseResponse, with no dedicated bean for the URL.
		MyHttpClient mh = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", getToken());
		params.set("id",id);
		mh.post(context,params,Constants.GET_URL_BY_ID,new GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject json){
				return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
			}
		});
	}


	@Override
	public void addDrugCase(Context context, Handler handler, int what,
			String illHistoryInfoId, String drugInfos, String treatment, String pics) {
		// Adds a drug record to a case. drugInfos, treatment and pics are caller-built strings
		// sent as given, and both the endpoint and the raw response are logged under yt.
		MyHttpClient mh = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", getToken());
        params.set("illHistoryInfoId", illHistoryInfoId);
        params.set("drugInfos", drugInfos);
        params.set("treatment", treatment);
        params.set("pics", pics);
		Log.e("yt", "constants:" + Constants.ADD_DRUG_CASE_NEW);
        mh.post(context, params, Constants.ADD_DRUG_CASE_NEW, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject json) {
				Log.e("yt","response:" + json);
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
	}

	@Override
	public void getDrugList(Context context, Handler handler, int what) {
		// Requests the drug list with only the token and parses it into DrugListResponse.
		MyHttpClient mh = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", getToken());
        mh.post(context, params, Constants.GET_DRUG_LIST, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DrugListResponse.class);
            }
        });
	}

}
