package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.http.bean.AddArticleResponse;
import com.bellalia.edc.http.bean.AddKnowModel;
import com.bellalia.edc.http.bean.CategoryResponse;
import com.bellalia.edc.http.bean.DynamicResponse;
import com.bellalia.edc.http.bean.GetAssistantInfoResponse;
import com.bellalia.edc.http.bean.GetDeptsWithDocResponse;
import com.bellalia.edc.http.bean.GetGroupAddrBookRespose;
import com.bellalia.edc.http.bean.GetGroupExistRegionResponse;
import com.bellalia.edc.http.bean.GetGroupResponse;
import com.bellalia.edc.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.edc.http.bean.GroupInfoResponse;
import com.bellalia.edc.http.bean.IdentifyingCodeResponse;
import com.bellalia.edc.http.bean.KnowledgeResponse;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Every method follows the same steps. It builds a fresh MyRequestParams, so no fields leak
 * between requests, and fills in string fields. It posts them to a URL from Constants and hands
 * the caller's Handler and what code to a GsonHttpResponseHandler. That handler turns the reply
 * into the bean named in parseJson. No method returns a result to its caller.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void setPhoneVerifyCode(Context context, Handler handler, int what,String _phone, String _userType, String _smsID, String _ranCode) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        // The token is read from ImSdk at call time, not cached. Whatever ImSdk holds at that
        // moment is sent, including a token from a previous user if it was never replaced.
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("phone", _phone);
        myParams.set("userType", _userType);
        myParams.set("smsid", _smsID);
        myParams.set("ranCode", _ranCode);
        mHttpClient.post(context, myParams, Constants.SET_PHONE_VERIFY_CODE,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        // The JsonObject is turned back into text with String.valueOf and then
                        // mapped onto the bean. A field the bean does not declare is not carried
                        // into the result.
                        return JsonMananger.jsonToBean(String.valueOf(json),
                                BaseResponse.class);
                    }
                });
    }

    @Override
    public void setPhoneUpdate(Context context, Handler handler, int what,String _userId, String _telephone) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        // The user id comes from the caller, not from ImSdk, so this may name a user other than
        // the one whose token is sent.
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

    @Override
    public void getAssistantByDoctor(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        // doctorId is taken from the signed-in ImSdk user, not from a parameter, so this always
        // asks about the current user.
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
     * Same fields as verifyTelephone but with no access_token and a different URL. Callers that
     * have no session must use this one, not verifyTelephone.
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
     * Filters by group, area and department, and pages by index and size. All six fields are sent
     * on every call.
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
        // Page numbers arrive as ints and are sent as decimal text, e.g. 2 and 20 become "2" and
        // "20". The field name is "pageSize" even though the parameter is spelled _pagesize.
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

    @Override
    public void getDoctorMedicalKnowledgeList(Context context, Handler handler, int what, String doctorId,String pageIndex,String pageSize) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId",doctorId);
        // Unlike getGroupAddrBook, paging values arrive already as strings and are sent unchanged,
        // so the caller must format them.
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

    @Override
    public void setTop(Context context, Handler handler, int what, String type,String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        // The argument named type goes out under "bizId" and id under "id". cancelTop uses the
        // same mapping, so change both together.
        myParams.set("bizId",type);
        mHttpClient.post(context, myParams, Constants.SET_KNOWLEDGE_TOP,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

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
     * Every field comes from the model's getters. The request is built from whatever the model
     * holds when this is called.
     */
    @Override
    public void addKnowledge(Context context, Handler handler, int what, AddKnowModel model) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("title", model.getTitle());
        // String concatenation turns isShow into its text form before sending. Every other model
        // field is passed as returned by its getter.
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
     * Sends the tk value received by the caller together with the session token.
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
                        // Parsing is left to GsonHttpResponseHandler's own parseJson. This
                        // override picks no bean class, unlike most calls in this file.
                        return super.parseJson(json);
                    }
                });
    }

    @Override
    public void addShareCount(Context context, Handler handler, int what, String id) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("bizId",id);
        // bizType is always the fixed text "1". Only bizId varies with the caller's id.
        myParams.set("bizType", "1");
        mHttpClient.post(context, myParams, Constants.ADD_SHARE_COUNT,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
                    }
                });
    }

    @Override
    public void findUserInfo(Context context, Handler handler, int what) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        mHttpClient.post(context, myParams, Constants.FIND_USER_INFO,
                new GsonHttpResponseHandler(handler, what, context) {
                    @Override
                    protected Object parseJson(JsonObject json) {
                        // As in wxQrScanning, the base handler's parsing is used and no response
                        // bean is chosen here.
                        return super.parseJson(json);
                    }
                });
    }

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
     * Takes no arguments besides the token. The server decides which groups are returned for the
     * signed-in user.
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
     * Fetches one group's details by id, parsed as GroupInfoResponse.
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



    @Override
    public void addFreeReplyCount(Context context, Handler handler, int what,
                                  String messageGroupId, int count) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("messageGroupId", messageGroupId);
        // The int count is sent as decimal text, e.g. 3 becomes "3".
        myParams.set("count", "" + count);
        mHttpClient.post(context, myParams, Constants.addFreeReplyCount,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject json) {
                        // The base handler's parsing is used; no response bean is chosen for this
                        // call.
                        return super.parseJson(json);
                    }
                });
    }

    /**
     * The reply is parsed as GetScoreByCareItemSourceIdResponse, not a bean named after this
     * method. Consumers of this call read that type.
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
     * Sends no access_token and never touches ImSdk, so it works before any session exists. The
     * overload below hits the same SEND_AUTH_CODE URL and only adds templateId. Keep both on the
     * same endpoint and response bean.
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
     * Same endpoint and bean as the one-argument getIdentifyingCode, with templateId added. The
     * two differ only in that field.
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
     * Voice code request. It takes the same phone field as getIdentifyingCode and needs no
     * access_token, but goes to GETVOICECODE.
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
     * Adds templateId to the voice code request. The URL and response bean are the same as the
     * one-argument form.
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
     * Login by code. None of the fields comes from ImSdk, because the token is what this call is
     * expected to produce. The result is parsed as LoginResponse, unlike the other calls here that
     * take a phone number.
     */
    @Override
    public void identifyingCodeLogin(Context context, Handler handler, int what, String _phone, String _userType, String _serial, String _code) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("telephone", _phone);
        myParams.set("userType", _userType);
        myParams.set("serial", _serial);
        // The device model is always the fixed text "android". It is not read from the device.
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
     * The device model is sent as the fixed text "android", as in identifyingCodeLogin.
     */
    @Override
    public void setPasswordWithoutCode(Context context, Handler handler, int what, String _phone, String userType, String _psd,String _smsId) {
        MyHttpClient mHttpClient = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("phone", _phone);
        myParams.set("userType",userType);
        myParams.set("password",_psd);
        myParams.set("model", "android");
        // The access_token field here carries the caller's _smsId, not ImSdk's session token. This
        // request never reads ImSdk, so it can be sent without a signed-in session. Keep the value
        // coming from _smsId unless the endpoint's contract changes.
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


}
