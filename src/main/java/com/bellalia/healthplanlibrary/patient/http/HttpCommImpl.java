/*
 * Implements each request the same way: take the shared MyHttpClient, build MyRequestParams with
 * the access_token from JumpHelper.method.getToken() plus the call's own fields, and send them to
 * a URL from Constants. The anonymous response handler overrides parseJson so that, when the
 * server's resultCode is 1, msg.obj holds a bean from JsonMananger.jsonToBean rather than raw
 * text. If that bean comes back null, the caller instead gets arg1 -1 and the error_response text.
 * Results reach the caller's Handler as a Message with the given what; network and parse failures
 * arrive with arg1 -1.
 */
package com.bellalia.healthplanlibrary.patient.http;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseByNameResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderDrugResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GenerateLinkByCarePlanResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetPatientInfoResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.VideoGraphyResponse;
import com.google.gson.JsonObject;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;

public class HttpCommImpl implements HttpComm{
	@Override
	public void videoGraphy(Context context, Handler handler, int what, String patientId) {
		// A new response handler is created for each call, and each one owns its Message, what
		// code and target Handler.
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("patientId", patientId);

		// Sent with GET rather than the custom post, so no Activity check is made and the
		// handler's mParams and mUrl stay unset.
		client.get(Constants.GET_VIDEOGRAPHY,reqParams, new GsonHttpResponseHandler(handler,what, context){

			@Override
			protected Object parseJson(JsonObject response) {
				Log.e("yt", "response:" + response);
				return JsonMananger.jsonToBean(String.valueOf(response), VideoGraphyResponse.class);
			}
		});
	}

	@Override
	public void getPatientInfo(Context context, android.os.Handler handler, int what, String illHistoryInfoId) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("illHistoryInfoId",illHistoryInfoId);
		// post throws a RuntimeException unless context is an Activity. This call uses the doctor
		// http package's GsonHttpResponseHandler class instead of this package's, and the object
		// is mapped to GetPatientInfoResponse.
		client.post(context,reqParams,Constants.GET_PATIENTINFO,new com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject response){
				return JsonMananger.jsonToBean(String.valueOf(response), GetPatientInfoResponse.class);
			}
		});

	}

	@Override
	public void getCheckReport(Context context, Handler handler, int what, String patientId) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("patientId",patientId);
		// Also uses the doctor package's handler class; the reply is mapped to
		// CheckReportResponse.
		client.post(context,reqParams,Constants.GET_CHECKREPORT,new com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler(handler,what,context){
			@Override
			protected Object parseJson(JsonObject response){
				return JsonMananger.jsonToBean(String.valueOf(response), CheckReportResponse.class);
			}
		});
	}

	@Override
	public void queryBindBankAccount(Context context, Handler handler, int what) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		client.post(context, reqParams, "", new GsonHttpResponseHandler(handler, what, context) {

			@Override
			protected Object parseJson(JsonObject response) {
				return null;
			}
		});
	}

	@Override
	public void registerDeviceToken(Context context, Handler handler, int what, String deviceToken, String serial, String model) {

		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("serial", serial);
		reqParams.set("model", model);
		//上传设备号信息
		client.post(context, reqParams, Constants.REGISTER_DEVICE_TOKEN, new GsonHttpResponseHandler(handler,what,context){
			// Keeps the base behaviour, so msg.obj is the response's JSON text rather than a bean.
			@Override
			protected Object parseJson(JsonObject response){
				return super.parseJson(response);
			}
		});
	}

	@Override
	public void getCheckSuggest(Context context, Handler handler, int what, String parentId) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("parentId", parentId);
		// The reply is mapped to DiseaseByDeptResponse; searchCheckSuggest below sends its
		// keywords under the key text and maps to DiseaseByNameResponse instead.
		client.post(context,reqParams,Constants.GET_CHECKSUGGEST,
				new GsonHttpResponseHandler(handler,what,context){
	             @Override
				protected Object parseJson(JsonObject response){
					return JsonMananger.jsonToBean(String.valueOf(response),DiseaseByDeptResponse.class);
             }
		});
	}

	@Override
	public void searchCheckSuggest(Context context, Handler handler, int what, String keyWords) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("text", keyWords);
		client.post(context,reqParams,Constants.SEARCH_CHECKSUGGEST,
				new GsonHttpResponseHandler(handler,what,context){
					@Override
					protected Object parseJson(JsonObject response){
						return JsonMananger.jsonToBean(String.valueOf(response),DiseaseByNameResponse.class);
					}
				});
	}

	@Override
	public void commitCheckProject(Context context, Handler handler, int what, String checkId, String orderId, String checkupId,String checkupName, long checkTime,String result,String pics) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		// The checkId argument is sent under the key gid.
		reqParams.set("gid", checkId);
		reqParams.set("orderId", orderId);
		reqParams.set("checkupId",checkupId);
		reqParams.set("checkupName",checkupName);
		// Concatenation turns the long into its decimal string, e.g. 90000 becomes "90000".
		reqParams.set("checkTime",checkTime+"");// 毫秒
		reqParams.set("result",result);//结果
		reqParams.set("pics",pics);
		Log.e("yt", "constants:" + Constants.COMMIT_CHECK_PROJECT);
		client.post(context,reqParams,Constants.COMMIT_CHECK_PROJECT,
				new GsonHttpResponseHandler(handler,what,context){
					@Override
					protected Object parseJson(JsonObject response){
						Log.e("yt", "response:" + response);
						// Mapped to the generic BaseResponse rather than a call-specific bean.
						return JsonMananger.jsonToBean(String.valueOf(response), BaseResponse.class);
					}
				});
	}

	@Override
	public void getCheckItemByClassify(Context context,Handler handler,int what, String checkUpId,String patientId){
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		//获取bloodNormal值
		reqParams.set("patientId", patientId);
		reqParams.set("checkUpId", checkUpId);
		client.post(context,reqParams,Constants.GET_CHECKITEM_BYCLASSIFY,
				new GsonHttpResponseHandler(handler,what,context){
					@Override
					protected Object parseJson(JsonObject response){
						return JsonMananger.jsonToBean(String.valueOf(response), BloodNormalModel.class);
					}
				});
	}

	@Override
	public void generateLinkByCarePlan(Context context, Handler handler, int what, String orderId, String type, String dateTime,String orderCareId) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("orderId", orderId);
		reqParams.set("type",type);
		reqParams.set("dateTime",dateTime);
		reqParams.set("orderCareId",orderCareId);

		// The four string arguments are sent unchanged, and the reply is mapped to
		// GenerateLinkByCarePlanResponse.
		client.post(context,reqParams, Constants.GENERATELINKBYCAREPLAN,
				new GsonHttpResponseHandler(handler,what,context){
					@Override
					protected Object parseJson(JsonObject response){
						return JsonMananger.jsonToBean(String.valueOf(response), GenerateLinkByCarePlanResponse.class);
					}
				});
	}

	@Override
	public void findOrderDrug(Context context, Handler handler, int what, String orderId) {
		MyHttpClient client = MyHttpClient.getInstance();
		MyRequestParams reqParams = new MyRequestParams(context);
		reqParams.set("access_token", JumpHelper.method.getToken());
		reqParams.set("orderId", orderId);
		// Mapped to FindOrderDrugResponse.
		client.post(context,reqParams, Constants.FINDORDERDRUG,
				new GsonHttpResponseHandler(handler,what,context){
					@Override
					protected Object parseJson(JsonObject response){
						return JsonMananger.jsonToBean(String.valueOf(response), FindOrderDrugResponse.class);
					}
				});
	}
}
