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

/**
 * Every method follows one pattern. It builds MyRequestParams for the context, attaches an access
 * token and posts to a single endpoint. parseJson then turns the JSON reply into the object the
 * base handler works with. The handler and action are passed on unchanged to
 * GsonHttpResponseHandler, so callers can tell replies apart only by the action value they
 * supplied.
 */
public class HttpCommImpl implements HttpComm {

	@Override
	public void addDrugCase(Context context, Handler handler, int action,
			String orderId, String drugCaseJson, String fileUrls) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		// The token is read from the ImSdk singleton at call time, not stored in this class. A
		// request therefore uses the token current at the moment it is built.
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", orderId);
		params.set("drugInfos", drugCaseJson);
		// The file URLs are sent under the key "treatment".
		params.set("treatment", fileUrls);

		// The endpoint and, in parseJson, the whole reply are written to the log at error level
		// under the tag "yt".
		Log.e("yt", "constants:" + Constants.ADD_DRUG_CASE_NEW);
		httpClient.post(context, params, Constants.ADD_DRUG_CASE_NEW,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						Log.e("yt", "response:" + jsonObject);
						// String.valueOf turns a null reply into the text "null" instead of
						// throwing. With no null branch here, jsonToBean always runs, and its
						// result for "null" decides what reaches the handler.
						BaseResponse response = JsonMananger.jsonToBean(
								String.valueOf(jsonObject),
								BaseResponse.class);
						return response;
					}
				});
	}

	@Override
	public void addDrugCaseAndSendMsg(Context context, Handler handler,
			int action, String drugIds, String drugCase, String treatment,
			String orderId, String gid, String time) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("drugIds", drugIds);
		params.set("drugCase", drugCase);
		// The treatment argument is sent under the key "pics", not "treatment" as in addDrugCase.
		params.set("pics", treatment);
		params.set("orderId", orderId);
		params.set("gid", gid);
		params.set("time", time);

		// The endpoint and the whole reply are logged at error level under the tag "yt", as in
		// addDrugCase.
		Log.e("yt", "constants:" + Constants.ADD_DRUG_CASE);
		httpClient.post(context, params, Constants.ADD_DRUG_CASE,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						Log.e("yt", "response:" + jsonObject);
						// As in addDrugCase, a null reply reaches jsonToBean as the text "null"
						// rather than stopping before the parse.
						BaseResponse response = JsonMananger.jsonToBean(
								String.valueOf(jsonObject), BaseResponse.class);
						return response;
					}
				});
	}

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
						if (jsonObject != null) {
							GetHelpRecordResponse response = JsonMananger
									.jsonToBean(jsonObject.toString(),
											GetHelpRecordResponse.class);
							return response;
						}
						// On a null reply, the base handler's parseJson decides the result. The
						// friends, department and income methods return null themselves instead.
						// Keep this split in mind when moving code between the two groups.
						return super.parseJson(jsonObject);
					}
				});
	}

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

	@Override
	public void confirmDealWarning(Context context, Handler handler,
			int action, String careItemId, String remark) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("careItemId", careItemId);
		// The remark text is sent under the key "handler".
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

	@Override
	public void getCheckItemDetail(Context context, Handler handler,
			int action, String careItemId, String type) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// The care item id travels under the key "fromId", not "careItemId" as in the neighbouring
		// detail calls. The server reads it by that key.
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
						// Overriding only to call super keeps the base parsing. The reply is never
						// mapped to a typed bean here, so whatever the base class returns is what
						// arrives for this action.
						return super.parseJson(jsonObject);
					}
				});
	}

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
						// Same as updateStartTime: the reply is left to the base parsing.
						return super.parseJson(jsonObject);
					}
				});
	}

	@Override
	public void beginService4Plan(Context context, Handler handler, int action,
			String carePlanId, String startDate) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// The carePlanId argument is sent under the key "orderId".
		params.set("orderId", carePlanId);
		params.set("startDate", startDate);

		httpClient.post(context, params, Constants.BEGIN_SERVICE4PLAN,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						// Same as updateStartTime: the reply is left to the base parsing.
						return super.parseJson(jsonObject);
					}
				});
	}

	@Override
	public void queryBindBankAccount(Context context, Handler handler,
			int action, String accessToken) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		// The token comes from the caller, not from ImSdk. This request carries whatever token the
		// caller holds, which need not match the one the other methods read at call time.
		params.set("access_token", accessToken);

		httpClient.post(context, params, Constants.GET_BANK_CARDS,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						// All parsing, including the handling of a null reply, is left to
						// ParseJsonObjectUtil.getBankCards.
						return ParseJsonObjectUtil.getBankCards(jsonObject);
					}

				});

	}

	@Override
	public void getAllDataById(Context context, Handler handler, int action,
			String doctorId) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		// The path is appended to API_BASE_URL here rather than taken from a Constants entry. It
		// follows base URL changes, but the path itself must be edited in this method if it moves.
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
					// A null reply yields null directly, not the base handler's result, so whoever
					// receives this action must accept a null object.
					return null;
				}
			}
		});
	}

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
						// All parsing, including the handling of a null reply, is left to
						// ParseJsonObjectUtil.getBankInfos.
						return ParseJsonObjectUtil.getBankInfos(jsonObject);
					}

				});

	}

	@Override
	public void getFriends(Context context, Handler handler, int action) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// The path is built from API_BASE_URL here, as in getAllDataById, and is repeated verbatim
		// in getDoctorFriends.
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

	@Override
	public void getDoctorFriends(Context context, Handler handler, int action) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// This posts to the same path as getFriends, but the reply is read as
		// DoctorGetDoctorsResponse instead of GetFriendsResponse. Moving the endpoint in one
		// method does not move it in the other.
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

	@Override
	public void addBankCard(Context context, Handler handler, int action,
			String accessToken, String cardNum, String expiredTime,
			String bankName, String idCardNum, String cardHolder) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("bankNo", cardNum);
		params.set("bankName", expiredTime);
		params.set("subBank", bankName);
		params.set("personNo", idCardNum);
		params.set("userRealName", cardHolder);
		httpClient.post(context, params, Constants.ADD_BANK_CARD,
				new GsonHttpResponseHandler(handler, action, context) {

					@Override
					protected Object parseJson(JsonObject jsonObject) {
						// The reply is written to the log before being handed to the base parsing.
						Logger.i("cyc", "-----------addBankCard---"
								+ jsonObject.toString());
						return super.parseJson(jsonObject);
					}

				});
	}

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
						// All parsing, including the handling of a null reply, is left to
						// ParseJsonObjectUtil.GetIncomeInfo.
						return ParseJsonObjectUtil.GetIncomeInfo(jsonObject);
					}
				});
	}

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
							// Null reply gives a null result, the same as the other income list
							// calls.
							return null;
						}
					}
				});
	}

	@Override
	public void getIncomeHistoryList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, int pageSize,
			int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("doctorId", doctorId);
		// Paging ints are sent as their decimal text, so pageSize 20 becomes "20". No range check
		// happens here, so zero or negative values go to the server unchanged.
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

	@Override
	public void getInComeMonthList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, String time,
			int pageSize, int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		params.set("doctorId", doctorId);
		params.set("time", time);
		// Same decimal-text conversion as the history list; time is passed through as given.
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

	@Override
	public void getIncomePaidList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, int pageSize,
			int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		// The doctor id is sent under the key "userId" here, while getIncomeInfo and
		// getIncomeHistoryList send it as "doctorId".
		params.set("userId", doctorId);
		// Same decimal-text conversion; no range check on pageSize or pageIndex.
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

	@Override
	public void getIncomePaidItemList(final Context context, Handler handler,
			int action, String accessToken, String doctorId, String serviceNo,
			int pageSize, int pageIndex) {
		MyHttpClient httpClient = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", accessToken);
		// As in getIncomePaidList, the doctor id goes under "userId".
		params.set("userId", doctorId);
		// serviceNo is sent under the key "id".
		params.set("id", serviceNo);
		// Same decimal-text conversion; no range check on pageSize or pageIndex.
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
						// All parsing, including the handling of a null reply, is left to
						// ParseJsonObjectUtil.getIncomeMonth.
						return ParseJsonObjectUtil.getIncomeMonth(jsonObject);
					}
				});
	}

}
