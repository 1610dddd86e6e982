package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.http.bean.CreatePubMsgBean;
import com.bellalia.edc.http.bean.DiseaseByNameResponse;
import com.bellalia.edc.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.edc.http.bean.GenerateLinkByCarePlanResponse;
import com.bellalia.edc.http.bean.GroupInfo;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindFollowUpDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetGroupFeeResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdResponsne;
import com.bellalia.healthplanlibrary.doctor.http.bean.UsageDataResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindPackDrugViewResponse;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.entity.SendMessageResult;
import com.google.gson.JsonObject;

/**
 * Every method here follows one pattern. A fresh MyRequestParams carrying access_token plus the
 * call's own fields is posted to a URL from Constants. The reply is parsed in parseJson and handed
 * to the given Handler under the given what code. Nothing is returned, so results reach the caller
 * only through that Handler.
 */
public class HttpCommImpl implements HttpComm{

	@Override
	public void findCareOrderGroupByDate(Context context, Handler handler, int what, String orderId, String type) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		// The token is read from ImSdk on every call and not cached here, so a token replaced
		// after login applies from the next request on.
		requestParams.set("access_token", ImSdk.getInstance().accessToken);

		// No argument is checked here before it is set; null or empty IDs reach the request as
		// given.
		requestParams.set("orderId", orderId);
		requestParams.set("type", type);

		// Each request gets its own anonymous handler, so parseJson can choose the bean type for
		// this endpoint; handler, what and context are forwarded unchanged.
		httpClient.post(context, requestParams, Constants.FINDCAREORDERGROUPBYDATE, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				// The JsonObject is turned back into text because JsonMananger parses from a
				// String. A null object becomes the literal text "null" through String.valueOf.
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindCareOrderGroupByDateResponse.class);
			}
		});
	}
	
	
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
				// The reply is parsed straight into GroupInfo, not into a Response type like most
				// calls here.
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), GroupInfo.class);
			}
		});
	}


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

	
	@Override
	public void sendPayOrderByNotice(Context context, Handler handler,
			int what, String packId, String patientIds, String groupId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId", packId);
		// patientIds is a single string, so a list of patients must be joined by the caller in
		// whatever form the endpoint expects.
		requestParams.set("patientIds", patientIds);
		requestParams.set("groupId", groupId);
		httpClient.post(context, requestParams, Constants.SENDPAYORDERBYNOTICE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});	
	}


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
				// No bean type is named, so the reply is whatever the base handler's parseJson
				// yields; callers cannot rely on a specific response class for this what code.
				return super.parseJson(jsonObject);
			}
		});
	}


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
	 * docIds is one string, like patientIds elsewhere, and the reply is parsed only as
	 * BaseResponse.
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
	 * The three follow-up lookups, keyed by pack, by group and template, and by order, all parse
	 * into FindFollowUpDetailResponse.
	 */
	@Override
	public void findFollowUpTemplate(Context context, Handler handler,
			int what, String groupId, String tmplateId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("groupId", groupId);
		// The key is sent exactly as tmplateId, matching the parameter name; renaming it changes
		// what the request carries.
		requestParams.set("tmplateId", tmplateId);
		httpClient.post(context, requestParams, Constants.FINDFOLLOWUPTEMPLATE, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindFollowUpDetailResponse.class);
			}
		});
	}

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
	 * Unlike adjustOrderCareDate, no type is sent; only the order and the two dates are passed.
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
	 * This mirrors generateLinkByCarePlan and parses into the same response type, but it sends
	 * careItemId where that method sends orderCareId.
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
	 * getCheckSuggest, getDiseaseThree and getCommonDisease all parse into DiseaseByDeptResponse,
	 * while searchCheckSuggest and searchDisease share DiseaseByNameResponse.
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


	@Override
	public void createPubMsg(Context context, Handler handler, int what, String pubId,
			String title, String pic, String digest) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		// The token goes inside the JSON body here, not as a form field, because postJson sends a
		// raw JSON string instead of MyRequestParams.
		String access_token = ImSdk.getInstance().accessToken;
		// The constructor takes digest before pic, the reverse of this method's parameter order;
		// keep that order when changing either side.
		CreatePubMsgBean bean = new CreatePubMsgBean(access_token, pubId, title, digest, pic);
		String json = JSON.toJSONString(bean);
		// This is the only method here that posts a JSON body; every other request goes out as
		// form parameters.
		httpClient.postJson(context, json, Constants.CREATE_PUB_MSG,  new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), SendMessageResult.class);
			}
		});
	}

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
	 * This uses the same endpoint and parameters as getUsageByDrugId. Only the bean the reply is
	 * parsed into differs, so pick the method by the type the caller expects in the message.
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
		// The same digest value fills both the digest and content fields, so the two always match;
		// there is no separate content argument.
		requestParams.set("content",digest);
		requestParams.set("url",url);
		httpClient.post(context, requestParams,Constants.SEND_PUB_SHARE_MSG,new GsonHttpResponseHandler(handler,what,context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return  JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}

	@Override
	public void savePackDrug(Context context, Handler handler, int what,String packId, String drugIds) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token", ImSdk.getInstance().accessToken);
		requestParams.set("packId", packId);
		// drugIds is sent as one string; splitting and joining the IDs is left to the caller.
		requestParams.set("drugIds", drugIds);
		httpClient.post(context, requestParams, Constants.SAVEPACKDRUG, new GsonHttpResponseHandler(handler, what, context) {
			@Override
			protected Object parseJson(JsonObject jsonObject) {
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
			}
		});
	}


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

	@Override
	public void addOrderDrug(Context context, Handler handler, int what,String orderId, String drugReiceJson) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams requestParams = new MyRequestParams(context);
		requestParams.set("access_token",ImSdk.getInstance().accessToken);
		requestParams.set("orderId",orderId);
		// The key drugReiceJson is sent exactly as spelled, and the value is passed through as an
		// already serialized string, not built here.
		requestParams.set("drugReiceJson",drugReiceJson);
		httpClient.post(context, requestParams, Constants.ADDORDERDRUG, new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject jsonObject) {
				// The reply is parsed into the same type as findPackDrugView.
				return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindPackDrugViewResponse.class);
			}
		});
	}

}
