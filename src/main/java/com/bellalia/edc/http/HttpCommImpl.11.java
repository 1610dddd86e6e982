package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.http.bean.DoctorGetPatientsResponse;
import com.bellalia.edc.http.bean.GroupPatientDiseaseResponse;
import com.bellalia.edc.http.bean.GroupPatientInfosResponse;
import com.bellalia.edc.http.bean.GroupPatientRegionResponse;
import com.bellalia.edc.http.bean.GroupPatientsCountResponse;
import com.bellalia.edc.http.bean.IdentifyingCodeResponse;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.edc.http.bean.PateintDetailBean;
import com.bellalia.edc.http.bean.UnReaderMyCardsData;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.DoctorGetPatientTagsResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DrugListResponse;
import com.bellalia.healthplanlibrary.doctor.entity.PatientInfoBean;
import com.bellalia.healthplanlibrary.doctor.entity.UserPatientResponse;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckInDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCaseListResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInGetSettingResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCheckInSettingResponse;
import com.bellalia.healthplanlibrary.entity.StatusResponse;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Implements HttpComm. Each call builds a MyRequestParams, sends it through the shared
 * MyHttpClient to an endpoint from Constants, and parses the JSON reply into one bean type per
 * call. The caller's handler and what code are passed unchanged into each response handler, so the
 * caller tells replies apart by what.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void unReaderMyCards(Context context, final Handler handler, final int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        // The token is read from ImSdk on every call rather than kept here, so a token replaced
        // later is used by the next request.
        param.set("access_token", ImSdk.getInstance().accessToken);
        client.post(context, param, Constants.UNREADER_MY_CARDS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                // jo + "" turns the JsonObject into its JSON text, which JsonMananger then parses
                // again into the bean class.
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
        // Unlike most calls in this class, no access_token is set here. The request carries only
        // the account, the new phone and the new password, and the reply is parsed as a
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
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        // The reply is parsed as GroupPatientsCountResponse; groupId is sent as given, with no
        // emptiness check.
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
        // Like sendAuthcode, this sends no access_token. The request key is lower-case "randcode"
        // even though the parameter is named randCode; the key text is what goes on the wire.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("groupId", groupId);
        // The three filters are sent only when non-null and non-empty, so passing null or "" for
        // province, city or diseaseTypeId drops that filter from the request. pageIndex and
        // pageSize are always sent exactly as given.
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
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // The int page index is sent as its decimal string, e.g. 2 becomes "2".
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
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("checkInId", checkInId);
        // The new state goes under the key "status", not "checkInState", and is sent as its
        // decimal string, e.g. 1 becomes "1".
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
        MyHttpClient client=MyHttpClient.getInstance();
        MyRequestParams param=new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // This sends the opposite of the status passed in. 0 becomes "1", and any other value
        // becomes "0", including 1 or an unexpected 2 or -1. Callers must pass the current state,
        // not the state they want.
        param.set("status", (status==0?1:0)+"");
        client.post(context, param, Constants.MODIFY_CHECKIN_SETTING,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                return JsonMananger.jsonToBean(jo+"", PatientCheckInSettingResponse.class);
            }
        });
    }

    /**
     * The reply is parsed as DoctorGetPatientsResponse. getAllMyPatientsBySelect posts to the same
     * endpoint but parses the reply as GetPatientsResponse.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // Uses the same endpoint as getAllMyPatients; only the bean the reply is parsed into
        // differs. Changing GET_ALL_MYPATIENTS affects both calls.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        // Every field is set even when null or empty, unlike the optional filters in
        // getGroupPatientInfos.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // The reply is parsed as a plain BaseResponse, so the handler receives no body beyond the
        // base fields.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        // The reply is parsed straight into PatientInfoBean, not into a response wrapper like most
        // other calls here.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientSex", patientSex);
        // Logs the full request URL at error level on every call.
        Log.e("yt","constants:"+Constants.CHECK_TARGET+"/"+checkTargetId);
        // Unlike the other calls, this is a GET with the target id appended as a path segment, and
        // no Context is given to the client. A null checkTargetId is concatenated as the text
        // "null", and an empty one leaves a trailing slash, e.g. CHECK_TARGET + "/".
        client.get(Constants.CHECK_TARGET+"/"+checkTargetId ,param,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                // Logs the whole response body at error level before it is parsed.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("gid", gid);
        param.set("orderId", orderId);
        param.set("checkupId", checkupId);
        param.set("checkupName", checkupName);
        param.set("indicatorIds", indicatorIds);
        // The long is sent as its decimal string, e.g. 1500000000000L becomes "1500000000000".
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("packId", packId);
        param.set("patientIds", patientIds);
        param.set("groupId", groupId);
        // patientIds is one string sent under a single key. Any list format inside it is passed
        // through untouched.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("orderId", orderId);
        client.post(context, param, Constants.CALL_BY_ORDER,new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject jo) {
                // Defers to the base handler's own parsing instead of mapping the reply to a bean.
                // Whatever GsonHttpResponseHandler produces by default is what reaches the
                // handler.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("checkItemId", checkItemId);
        Log.e("yt","constants:"+Constants.GET_CHECK_PROJECT);
        // Logs the endpoint at error level on every call. The reply is parsed as
        // PateintDetailBean, a class name spelled that way in the bean package.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        param.set("checkUpId", checkUpId);
        // Both ids are sent as given. The reply is parsed as BloodNormalModel.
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
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams param = new MyRequestParams(context);
        param.set("access_token", ImSdk.getInstance().accessToken);
        param.set("patientId", patientId);
        // The reply is parsed as StatusResponse rather than BaseResponse.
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
        // No access_token is set. Only the phone number and the template id are sent, and the
        // reply is parsed as an IdentifyingCodeResponse.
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
