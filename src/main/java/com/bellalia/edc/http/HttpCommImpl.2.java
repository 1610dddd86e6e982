package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.http.bean.CreateGroupResponse;
import com.bellalia.edc.http.bean.FindBankNameResponse;
import com.bellalia.edc.http.bean.GetCashResponse;
import com.bellalia.edc.http.bean.GetMyInviteListByIdResponse;
import com.bellalia.edc.http.bean.HandelOrderResponse;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.http.bean.IncomeDetailsResponse;
import com.bellalia.edc.http.bean.IncomeHistoryListResponse;
import com.bellalia.edc.http.bean.IncomeMonthListResponse;
import com.bellalia.edc.http.bean.NewFriendsResponse;
import com.bellalia.edc.http.bean.PushMsgResponse;
import com.bellalia.edc.http.bean.SendNoteInviteResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.ParseJsonObjectUtil;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.OrderDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderResponse;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.PollingURLs;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Every method follows one pattern: it builds the request, posts it, and lets a
 * GsonHttpResponseHandler built from handler and commonCode deliver the result. What parseJson
 * returns is the parsed result for that call. Most methods read the token from ImSdk when they are
 * called. deleteBankCard, updateBankCard, findBankName and the month-only getIncomeDetail send the
 * caller's access_token argument instead.
 */
public class HttpCommImpl implements HttpComm {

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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", access_token);
		params.set("month", month);
		// This overload posts to the month-detail endpoint and parses through ParseJsonObjectUtil.
		// The overload that also takes doctorId and pageIndex uses a different endpoint and
		// response class.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("doctorId", doctorId);
		// pageIndex and pageSize are sent unchanged as decimal strings, so page 2 of 20 goes out
		// as "2" and "20".
		params.set("pageIndex", pageIndex+"");
		params.set("pageSize", pageSize+"");
		http.post(context,params, Constants.GET_UNBALANCE_DETAIL,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				// The unwithdrawn and withdrawn balance lists share IncomeDetailsResponse. Only
				// the endpoint differs between them.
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
	 * This overload is told apart from the one above only by its parameters. It adds doctorId and
	 * pageIndex and maps the reply to IncomeMonthListResponse.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", access_token);
		params.set("id", id);
		http.post(context,params, Constants.DELET_EBANK_CARD,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				// This delegates to the base handler, so the result is whatever
				// GsonHttpResponseHandler produces by default.
				return super.parseJson(resp);
			}
		});
	}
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
	@Override
	public void setBankStatus(Context context, Handler handler,
	                              int commonCode,  String id,int status) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("id", id);
		// status is sent as its decimal string under the isDefault key.
		params.set("isDefault",status+"");
		http.post(context,params, Constants.SET_BANK_DEAULT,new GsonHttpResponseHandler(handler, commonCode,context) {
			@Override
			protected Object parseJson(JsonObject resp) {
				// Only the common BaseResponse fields are read from this reply.
				return JsonMananger.jsonToBean(resp.toString(), BaseResponse.class);
			}
		});


	}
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
		MyHttpClient http = MyHttpClient.getInstance();
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("access_token", ImSdk.getInstance().accessToken);
		// The JSON keys are filled by argument position, not by argument name. The third argument
		// becomes fromUserId, doctorId becomes toUserId, the fifth becomes gtype and the last
		// becomes type. Callers must pass values in that order.
		data.put("fromUserId", type);
		data.put("toUserId", doctorId);
		data.put("gtype", doctorName);
		data.put("type", doctorPic);

		// The IM calls send a JSON body through postIm instead of form parameters. fastjson by
		// default leaves out map entries whose value is null, so a null argument drops that key
		// from the body.
		http.postIm(context,JSON.toJSONString(data), PollingURLs.createGroup(),new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				// A null response yields a null result rather than an exception from the JSON
				// mapper.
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
		MyHttpClient http = MyHttpClient.getInstance();
		// Unlike createGroup, this body carries no access token. The access_token argument is not
		// put into it.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		// The caller's pageNo is 1-based and the server gets it shifted down by one, so pageNo 1
		// is sent as "0" and pageNo 3 as "2". Subtraction runs before the string concatenation
		// because they are evaluated left to right, so the result is never "31".
		params.set("pageIndex", pageNo-1+"");
		params.set("pageSize", pageSize+"");
		params.set("groupId", doctorId);
		// The path is joined to API_BASE_URL with no separator, so the base URL has to end with a
		// slash.
		http.post(context,params, Constants.API_BASE_URL + "friends/getFriendReq",new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				if (resp!=null){
					// The rename is plain text replacement over the whole JSON string. It changes
					// "_id" keys to "id", but also any other key or value containing "_id", for
					// example "user_id" becomes "userid".
					return JsonMananger.jsonToBean(
							String.valueOf(resp).replace("_id", "id"), NewFriendsResponse.class);
				}
				return null;
			}
		});
	}

	@Override
	public void getReplyAdd(Context context, Handler handler,
							 int commonCode,   String id) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("id", id);
		// result is always sent as "2". This method has no way to send any other value.
		params.set("result", "2");
		// Same joining rule as getFriendReq: API_BASE_URL must end with a slash.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("serial",  serial);
		params.set("model",  model);
		http.post(context,params, Constants.REGISTER_DEVICE_TOKEN,new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				// Device registration keeps the base handler's default parsing.
				return super.parseJson(resp);
			}
		});
	}


	@Override
	public void modifyPush(Context context, Handler handler, int commonCode ,String accessToken,String serial,int isPush) {
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("serial",  serial);
		// isPush is sent as its decimal string under the ispushflag key.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		http.post(context,params, Constants.HASPERMISSIONBYINVITE, new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				// A null response yields a null result, as in the other group calls.
				if (resp!=null){
					return JsonMananger.jsonToBean(
							String.valueOf(resp), HasPermissionByInviteResponse.class);
				}
				return null;
			}
		});
	}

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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);;
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("groupId", groupId);
		params.set("userId", userId);
		params.set("type", type);
		params.set("msgId", msgId);
		params.set("cnt", cnt);
		// The message request uses the same base-URL joining as the friends calls.
		http.post(context,params, Constants.API_BASE_URL+"im/msg/get", new GsonHttpResponseHandler(handler, commonCode,context) {

			@Override
			protected Object parseJson(JsonObject resp) {
				// The reply is mapped only to BaseResponse, so any message payload beyond the
				// common fields is not kept here.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// String.valueOf turns a null orderStatus or doctorId into the four-letter text "null",
		// not an omitted field.
		params.set("orderStatus", String.valueOf(orderStatus));
		// Like getFriendReq, this takes a 1-based page and sends it 0-based: pageIndex 1 goes out
		// as "0". The income and balance lists send pageIndex unchanged, so callers must not
		// assume one convention for every list.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token",  ImSdk.getInstance().accessToken);
		// A null orderId or userId is likewise sent as the text "null".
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// String concatenation turns a null orderId into "null".
		params.set("orderId", ""+ orderId);
		// appointTime is sent as the plain decimal form of the long, for example 1500000000000
		// becomes "1500000000000".
		params.set("appointTime", "" + appointTime);
		// hospitalId is sent only when it is neither null nor empty. Otherwise the field is left
		// out of the request entirely.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// The int order id is sent as its decimal text, for example 42 becomes "42".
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		// Only the order id and the three advice texts go into the request. Null texts are passed
		// to params.set as they are.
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
		MyHttpClient http = MyHttpClient.getInstance();
		MyRequestParams params = new MyRequestParams(context);
		params.set("access_token", ImSdk.getInstance().accessToken);
		params.set("orderId", "" + orderId);
		// recordId is sent under the key id, next to orderId, to identify which record is updated.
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



}
