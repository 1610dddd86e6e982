package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.entity.DoctorIntroResponse;
import com.bellalia.edc.http.bean.ApplyAddResponse;
import com.bellalia.edc.http.bean.AppointmentServiceResponse;
import com.bellalia.edc.http.bean.ChargeServiceItemResponse;
import com.bellalia.edc.http.bean.ConsultDataResponse;
import com.bellalia.edc.http.bean.DoctorInfoBean;
import com.bellalia.edc.http.bean.FindUser2Bean;
import com.bellalia.edc.http.bean.GetByIdResponse;
import com.bellalia.edc.http.bean.GetGroupHospitalResponse;
import com.bellalia.edc.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.edc.http.bean.GetUserInfo2Bean;
import com.bellalia.edc.http.bean.IdentifyingCodeResponse;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.edc.http.bean.OperationHospitalResponse;
import com.bellalia.edc.http.bean.QueryFeeBillByOrderResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.UserPatientResponse;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.util.SpUtils;
import com.google.gson.JsonObject;

/**
 * Nearly every method follows one pattern. It reads the access token from ImSdk at call time,
 * fills a MyRequestParams, and posts to an endpoint from Constants. Then it maps the reply in
 * parseJson to a response type. The handler and what are passed unchanged to
 * GsonHttpResponseHandler. Because the token is read on each call, a token replaced after login is
 * used by all later requests.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void getIllcaseBaseById(Context context, Handler handler, int what,
                                   String illcaseInfoId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // The key spelling "illcaseInfoId" is what this endpoint receives; see sendIllCaseCardInfo
        // for the other spelling.
        params.set("illcaseInfoId", illcaseInfoId);
        mHttpClient.post(context, params, Constants.getIllcaseBaseById, new GsonHttpResponseHandler(handler, what, context) {
            // The JsonObject is turned back into text and then mapped to the bean. A null object
            // becomes the text "null" through String.valueOf before it reaches jsonToBean.
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                              valueOf(jsonObject), ConsultDataResponse.class);
            }
        });
    }

    @Override
    public void addHospital(Context context, Handler handler, int what, String provinceId,
                            String cityId, String countryId, String name) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // All four location and name fields are always set, even when a value is null or empty.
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

    @Override
    public void getUserGet(Context context, Handler handler, int what, String userId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        // The reply from user_get is mapped to UserPatientResponse here.
        mHttpClient.post(context, params, Constants.user_get, new GsonHttpResponseHandler(handler,
                what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        UserPatientResponse.class);
            }
        });

    }

    @Override
    public void getDoctorFriend(Context context, Handler handler, int what, String doctorId,
                                String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // groupId is added only when it is neither null nor empty, so in that case the key is left
        // out of the request entirely.
        if (!TextUtils.isEmpty(groupId)) {
            params.set("groupId", groupId);
        }
        // The reply is mapped to DoctorInfoBean.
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

    @Override
    public void deleteFriend(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        instance.post(context, params, Constants.DELETE_FRIEND, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {
                // Only the common BaseResponse fields are read from the reply.
                return JsonMananger.jsonToBean(String
                        .valueOf(content), BaseResponse.class);
            }

        });
    }

    @Override
    public void applyAdd(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("toUserId", toUserId);
        instance.post(context, params, Constants.APPLY_ADD, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject content) {

                // The reply is mapped to ApplyAddResponse, the same type addGroupFriend uses.
                return JsonMananger.jsonToBean(String
                        .valueOf(content), ApplyAddResponse.class);
            }

        });
    }

    @Override
    public void addGroupFriend(Context context, Handler handler, int what, String toUserId,
                               String userId) {
        MyHttpClient instance = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Both toUserId and userId are sent, so the request names both sides of the friendship.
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

    @Override
    public void getDoctorSkill(Context aty, Handler handler, int what, String doctorId) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(aty);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // The doctor's id is sent under the key "userId", not "doctorId".
        params.set("userId", doctorId);
        // The reply is mapped to DoctorInfoBean, the same type getDoctorFriend uses.
        mMyHttpClient.post(aty, params, Constants.GET_CONTACT_INFO, new
                GsonHttpResponseHandler(handler, what, aty) {

                    @Override
                    protected Object parseJson(JsonObject content) {

                        return JsonMananger.jsonToBean(String
                                .valueOf(content), DoctorInfoBean.class);
                    }

                });
    }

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

                        // The reply is not mapped to a bean. The handler receives the raw JSON
                        // text as a String, so callers must not cast it to a response type.
                        return String.valueOf(content);
                    }

                });
    }

    @Override
    public void userSearch(Context context, Handler handler, int what, String telephone,
                           String userType) {
        MyHttpClient mMyHttpClient  = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // telephone and userType are both sent, so the search is limited to the given user type.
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

                        // Only the common BaseResponse fields are read from the reply.
                        return JsonMananger.jsonToBean(String
                                .valueOf(content), BaseResponse.class);
                    }

                });
    }

    @Override
    public void replyAddGetUserInfo(Context context, Handler handler, int what, String userId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        // The reply from user_get is mapped to GetUserInfo2Bean.
        mHttpClient.post(context, params, Constants.user_get, new GsonHttpResponseHandler(handler,
                what, context) {
            @Override
            protected Object parseJson(JsonObject content) {

                // This posts the same user_get request as getUserGet, with the same parameters,
                // but maps the reply to GetUserInfo2Bean instead of UserPatientResponse.
                return JsonMananger.jsonToBean(String.valueOf(content), GetUserInfo2Bean.class);
            }
        });

    }

    @Override
    public void setRemindVoice(Context context, Handler handler, int what, String remindVoice) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // remindVoice is passed through unchanged as text.
        params.set("remindVoice", remindVoice);
        mHttpClient.post(context, params, Constants.SETREMINDVOICE, new GsonHttpResponseHandler
                (handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                // Only the common BaseResponse fields are read from the reply.
                return JsonMananger.jsonToBean(String.
                             valueOf(jsonObject), BaseResponse.class);
            }
        });
    }

    @Override
    public void chooseOperationHospital(Context context, Handler handler, int what,
                                        String groupId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Only groupId is sent; the reply is mapped to OperationHospitalResponse.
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

    @Override
    public void getGroupServiceItem(Context context, Handler handler, int what, String groupId,
                                    String hospitalId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        // Both groupId and hospitalId are sent, so the items returned belong to that group at that
        // hospital.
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

    @Override
    public void getById(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // The key is spelled "Id" with a capital I. Parameter names go out exactly as written
        // here.
        params.set("Id", id);
        mHttpClient.post(context, params, Constants.getById, new GsonHttpResponseHandler(handler
                , what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject), GetByIdResponse.class);
            }
        });
    }

    @Override
    public void queryFeeBillByOrder(Context context, Handler handler, int what, String orderId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Bills are looked up by orderId alone.
        params.set("orderId", orderId);
        mHttpClient.post(context, params, Constants.QUERYFEEBILLBYORDER, new
                 GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                          valueOf(jsonObject), QueryFeeBillByOrderResponse.class);
            }
        });
    }

    @Override
    public void getGroupHospital(final Context context, Handler handler, int what, String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Only groupId is sent; the reply is mapped to GetGroupHospitalResponse.
        params.set("groupId", groupId);
        mHttpClient.post(context, params, Constants.GETGROUPHOSPITAL, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        GetGroupHospitalResponse.class);
            }
        });
    }

    @Override
    public void getDoctorAppointment(Context context, Handler handler, int what, String doctorId,
                                     String groupId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        // Both groupId and doctorId are sent. Parameter order does not matter to MyRequestParams
        // keys.
        params.set("doctorId", doctorId);
        mHttpClient.post(context, params, Constants.GETAPPOINTMENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        AppointmentServiceResponse.class);
            }
        });
    }

    @Override
    public void sendDoctorCardInfo(Context context, Handler handler, int what, String doctorId,
                                   String msgId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // msgId names the chat message the doctor card belongs to.
        params.set("msgId", msgId);  //msg的id
        mHttpClient.post(context, params, Constants.SENDDOCTORCARDINFO, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        BaseResponse.class);
            }
        });
    }

    @Override
    public void sendIllCaseCardInfo(Context context, Handler handler, int what, String orderId,
                                    String illCaseInfoId, String msgId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // orderId and msgId tie this case card to an order and to the chat message that carries
        // it.
        params.set("orderId", orderId); //订单id
        // This key is spelled "illCaseInfoId", while getIllcaseBaseById sends "illcaseInfoId".
        // Each spelling belongs to its own endpoint.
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

    @Override
    public void logOut(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // userKey is always sent, and always empty.
        params.set("userKey", "");
        // The serial is read from shared preferences; if it was never stored, an empty value is
        // sent instead of leaving the key out.
        params.set("serial", SpUtils.getSp().getString("xiaomiTOken", ""));
        mHttpClient.post(context, params, Constants.LOGOUT, new GsonHttpResponseHandler(handler, what, context) {
            // The override only delegates to super, so the handler's default parsing is kept.
            @Override protected Object parseJson(JsonObject jsonObject) {
                return super.parseJson(jsonObject);
            }
        });
    }

    @Override
    public void findMedicalCare(Context context, Handler handler, int what, String carePlanId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Only carePlanId selects the plan; the reply is mapped to GetMedicalCareDetailResponse.
        params.set("carePlanId", carePlanId);
        mHttpClient.post(context, params, Constants.FINDMEDICALCARE, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        GetMedicalCareDetailResponse.class);
            }
        });
    }

    @Override
    public void saveMedicalByPack(Context context, Handler handler, int what, String carePlanId,
                                  String jsonstr) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("carePlanId", carePlanId);
        // jsonstr is sent as-is under "jsonData" without checking it here. Callers must pass text
        // that is already serialized.
        params.set("jsonData", jsonstr);
        mHttpClient.post(context, params, Constants.SAVEMEDICALBYPACK, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf(jsonObject),
                        BaseResponse.class);
            }
        });
    }

    @Override
    public void saveMedicalByOrder(Context context, Handler handler, int what, String orderId,
                                   String jsonstr) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        // jsonstr is sent as-is under "jsonData" without checking it here. Callers must pass text
        // that is already serialized.
        params.set("jsonData", jsonstr);
        mHttpClient.post(context, params, Constants.SAVEMEDICALBYORDER, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                                valueOf( jsonObject),
                        BaseResponse.class);
            }
        });
    }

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

    @Override
    public void autoLogin(Context context, Handler handler, int what, String userId, String serial) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("userId", userId);
        // The stored userId and the serial stand in for the telephone and password that login
        // sends. The access token is also included.
        params.set("serial", serial);
        mHttpClient.post(context, params, Constants.USER_LORGIN_AUTO, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return JsonMananger.jsonToBean(String.
                               valueOf( jsonObject),
                        LoginResponse.class);
            }
        });
    }

    @Override
    public void connectBaidu(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        // This is a plain GET with no request parameters, so neither the access token nor any
        // MyRequestParams are sent. The reply is parsed by the handler's default parseJson.
        mHttpClient.get("https://baidu.com", null, new GsonHttpResponseHandler(handler, what, context) {
            @Override protected Object parseJson(JsonObject jsonObject) {
                return super.parseJson(jsonObject);
            }
        });
    }

    @Override
    public void setPhoneGetSMSCode(Context context, Handler handler, int what, String phone,
                                   String userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // The phone and userType are sent together, so a code is requested for that phone under
        // that user type.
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

    @Override
    public void setPhoneGetVoiceCode(Context context, Handler handler, int what, String phone,
                                     String userType) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // The phone and userType are sent together, and the reply is mapped to
        // IdentifyingCodeResponse.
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
}
