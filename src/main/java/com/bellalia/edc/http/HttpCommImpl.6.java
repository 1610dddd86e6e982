package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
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
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.GetEvaluationDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderDrugResponse;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Implements HttpComm by posting one form request per method through the shared MyHttpClient
 * instance. Every request carries the current access token. Each reply goes to the caller's
 * Handler together with the caller's what value, after parseJson has turned the JSON body into the
 * bean for that endpoint. Callers sharing one Handler tell replies apart by what.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void findOrderDrug(Context mContext, Handler mHandler, int what, String orderId) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        // The token is read from ImSdk on every call rather than kept in a field, so a call made
        // after the token changes sends the new one.
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", orderId);
        http.post(mContext, params, Constants.FINDORDERDRUG,
                new GsonHttpResponseHandler(mHandler, what, mContext) {

                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // String.valueOf is used rather than toString(), so a null body reaches
                        // the mapper as "null" instead of throwing in this method.
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), FindOrderDrugResponse.class);
                    }
                });
    }

    @Override
    public void addDocTime(Context mContext, Handler mHandler, int what, String doctorId,
                           String startTime) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // startTime is forwarded exactly as the caller formatted it. Nothing here parses or checks
        // it.
        params.set("startTime", startTime);
        // This URL is built from a relative path through CommonUitls.getURL rather than taken from
        // Constants. removeDocTime and getDoctorInfo build theirs the same way.
        http.post(mContext, params, CommonUitls.getURL("guide/addDocTime"),
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), AddDocTimeResponse.class);
                    }
                });
    }

    @Override
    public void removeDocTime(Context mContext, Handler mHandler, int what, String doctorId,
                              String startTime) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // The parameters match addDocTime, so a time slot is identified by the doctorId and
        // startTime pair in both calls.
        params.set("startTime", startTime);
        http.post(mContext, params, CommonUitls.getURL("guide/removeDocTime"),
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // Only the BaseResponse fields are mapped; this call reads no
                        // endpoint-specific bean.
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), BaseResponse.class);
                    }
                });
    }

    /**
     * Looks up a doctor either by gid or by doctorId, never both. The reply maps to
     * AppointDoctorInfoResponse either way.
     */
    @Override
    public void getDoctorInfo(Context mContext, Handler mHandler, int what, String doctorId, String gid) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // gid takes precedence over doctorId. When gid is non-empty, only gid is sent; doctorId
        // goes out only when gid is null or "". The request never carries both.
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

    @Override
    public void sendMessageToPatient(Context mContext, Handler mHandler, int what, String toUserId, int smsType, String text) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // toUserId is already a String, so the concatenation only changes a null, which becomes
        // "null". smsType is written in decimal, e.g. 2 becomes "2".
        params.set("toUserId", "" + toUserId);
        params.set("smsType", "" + smsType);
        params.set("text", text);
        http.post(mContext, params, Constants.SEND_MESSAGE_TO_PATIENT,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // No endpoint-specific bean is mapped here. The result is whatever the
                        // base handler's parseJson produces.
                        return super.parseJson(jsonObject);
                    }
                });
    }

    @Override
    public void getDoctorGroupInfo(Context mContext, Handler mHandler, int what, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // pageIndex is sent as decimal text, e.g. 1 becomes "1".
        params.set("pageIndex", "" + pageIndex);
        http.post(mContext, params, Constants.GET_DOCTOR_GROUP_LIST,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // This handler calls toString() directly, so a null jsonObject throws
                        // here. The String.valueOf form used by the other handlers would instead
                        // hand "null" to the mapper.
                        DoctorGroupInfoReponse res = JsonMananger.jsonToBean(jsonObject.toString(), DoctorGroupInfoReponse.class);
                        return res;
                    }
                });
    }

    @Override
    public void getGroups(Context mContext, Handler mHandler, int what) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        http.post(mContext, params, Constants.GET_GROUPS,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // getGroups and getGroupsOnDuty differ only in endpoint and both map to
                        // GetGroupResponse, so a change to that bean affects both calls.
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupResponse.class);
                    }
                });
    }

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

    @Override
    public void getDoctorApplyByGroupId(Context mContext, Handler mHandler, int what, String groupId, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        // The page index goes out as a decimal string, e.g. 0 becomes "0". No range is checked
        // here.
        params.set("pageIndex", pageIndex + "");
        http.post(mContext, params, Constants.GET_DOCTOR_GROUP_APPLY_BYGROUPID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetDoctorApplyResponse.class);
                    }
                });
    }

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

    @Override
    public void confirmByDoctorApply(Context mContext, Handler mHandler, int what, String id, boolean approve) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        // The flag is sent as the text "true" or "false".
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
     * Sends a request to join groupId. doctorId is optional, and applyMsg is always sent.
     */
    @Override
    public void sendJoinDoctorGroup(Context mContext, Handler mHandler, int what, String groupId, String doctorId, String applyMsg) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("groupId", groupId);
        // doctorId is left out of the request when it is null or empty, so the server then gets
        // only groupId and applyMsg.
        if (!TextUtils.isEmpty(doctorId))
            params.set("doctorId", doctorId);
        // Concatenating with "" turns a null applyMsg into the text "null", and that text is what
        // gets sent.
        params.set("applyMsg", applyMsg + "");
        http.post(mContext, params, Constants.SEND_MSG_JOIN_DOCTOR_GROUP,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // As in sendMessageToPatient, parsing is left to the base handler and no
                        // endpoint-specific bean is built.
                        return super.parseJson(jsonObject);
                    }
                });
    }

    @Override
    public void getGroupsOnDuty(Context mContext, Handler mHandler, int what) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        http.post(mContext, params, Constants.GET_GROUPS_ONDUTY,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        // This shares GetGroupResponse with getGroups, so both lists must keep the
                        // same shape.
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetGroupResponse.class);
                    }
                });
    }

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

    @Override
    public void findDoctorByGroup(Context mContext, Handler mHandler, int what, String docGroupId, int pageIndex) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("docGroupId", docGroupId);
        // The page index is sent as a decimal string, e.g. 3 becomes "3", with no range check.
        params.set("pageIndex", pageIndex + "");
        http.post(mContext, params, Constants.FINDDOCOTRBYGRUOPID,
                new GsonHttpResponseHandler(mHandler, what, mContext) {
                    @Override
                    protected Object parseJson(JsonObject jsonObject) {
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), DoctorByGroupResponse.class);
                    }
                });
    }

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
                        // getIllCaseInfo and getIllCaseByOrderId both map to
                        // GetIllCaseInfoResponse. One looks the case up by patient, user and
                        // doctor ids, the other by order id.
                        return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetIllCaseInfoResponse.class);
                    }
                });
    }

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
                // The reply shape is the same as getIllCaseInfo, so one bean serves both lookups.
                return JsonMananger.jsonToBean(String.valueOf(jsonObject), GetIllCaseInfoResponse.class);
            }
        });
    }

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

    @Override
    public void updateIllCasePatient(Context mContext, Handler mHandler, int what, GetIllCasePatientData data) {
        MyHttpClient http = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(mContext);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // data must be non-null, because its getters are called before anything is posted.
        params.set("illCaseInfoId", data.getIllCaseInfoId());
        params.set("patientName", data.getPatientName());
        params.set("sex", data.getSex());
        params.set("height", data.getHeight());
        params.set("weight", data.getWeight());
        params.set("area", data.getArea());
        params.set("telephone", data.getTelephone());
        params.set("job", data.getJob());
        // isMarried is the only field converted with String.valueOf. The other fields are passed
        // exactly as their getters return them.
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
     * Saves the text and images for one ill-case type in a single request. contentImages travels
     * as one string, so any joining of several images is done by the caller.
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

}
