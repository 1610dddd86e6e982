package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.entity.GetDoctorDutyInfoResponse;
import com.bellalia.edc.http.bean.AddCheckImgResponse;
import com.bellalia.edc.http.bean.ArticleResponse;
import com.bellalia.edc.http.bean.ConsultDataResponse;
import com.bellalia.edc.http.bean.ConsultPatientResponse;
import com.bellalia.edc.http.bean.ConsultRecordResponse;
import com.bellalia.edc.http.bean.FriendListConsultResponse;
import com.bellalia.edc.http.bean.GetIllCaseInfoResponse;
import com.bellalia.edc.http.bean.GetIllRecordListResponse;
import com.bellalia.edc.http.bean.HealthDiseaseResponse;
import com.bellalia.edc.http.bean.MedicalRepresentativeListResponse;
import com.bellalia.edc.http.bean.MedicalRepresentativeReqDetailResponse;
import com.bellalia.edc.http.bean.MemberResponse;
import com.bellalia.edc.http.bean.OrderInfoReponse;
import com.bellalia.edc.http.bean.SickTreeResponse;
import com.bellalia.edc.http.bean.getPatientsGidResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.OrderDetailNewResponse;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientDiseaseDataResponse;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Every method here follows one pattern. It builds a fresh MyRequestParams, puts the current IM
 * access token under "access_token", posts to one endpoint from Constants and maps the JSON body
 * to the bean chosen in parseJson. Keys are sent exactly as written, so they must match the
 * server's field names, including case.
 */
public class HttpCommImpl implements HttpComm {

    /**
     * 获取医生值班信息
     */
    @Override
    public void getDoctorDutyInfo(Context context, Handler handler, int what,String doctorId) {

        // The client comes from getInstance on every call, while the params object is new each
        // time.
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        // A new params object per request keeps keys set for one call from carrying into another.
        MyRequestParams myRequestParams = new MyRequestParams(context);
        // The token is read from ImSdk when the request is built. A token reassigned after this
        // line does not change the value already stored in these params.
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("doctorId", doctorId);

        // The anonymous handler captures this call's handler and what, so each request keeps its
        // own pair.
        myHttpClient.post(context, myRequestParams, Constants.GET_DUTY_INFO, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject t) {

                // String.valueOf turns a null body into the text "null" instead of throwing here,
                // so a missing body still goes on to jsonToBean.
                return JsonMananger.jsonToBean(String.valueOf(t), GetDoctorDutyInfoResponse.class);
            }

        });
    }


    /**
     * 修改医生医生执照图片
     */
    @Override
    public void updateDoctorCheckImage(Context context, Handler handler, int what,String oldImageId,String doctorsImage) {

        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("oldImageId", oldImageId);
        myRequestParams.set("doctorsImage", doctorsImage);

        myHttpClient.post(context, myRequestParams,Constants.UP_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject t) {
                // The raw body is logged under the "cyc" tag before mapping, so the log shows
                // every field, including ones the bean does not declare.
                Logger.i("cyc", "-----------updateDoctorCheckImage--" + t.toString());
                return JsonMananger.jsonToBean(String.valueOf(t), AddCheckImgResponse.class);
            }

        });
    }

    /**
     * 删除医生执照图片
     */
    @Override
    public void deleteDoctorCheckImage(Context context, Handler handler, int what,String imageId) {

        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("imageId", imageId);

        myHttpClient.post(context, myRequestParams,Constants.DEL_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject t) {
                Logger.i("cyc", "-----------deleteDoctorCheckImage--" + t.toString());
                // The result is mapped only to BaseResponse. No image bean is built for a delete.
                return JsonMananger.jsonToBean(String.valueOf(t), BaseResponse.class);
            }

        });
    }

    /**
     * Looks up a patient by id at Constants.findById and maps the result to
     * ConsultPatientResponse.
     */
    @Override
    public void getPatientInfo(Context context, Handler handler, int what, String id) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id",id);

        myHttpClient.post(context,myRequestParams, Constants.findById, new GsonHttpResponseHandler(handler,what,context) {
            @Override
            protected Object parseJson(JsonObject t) {

                return JsonMananger.jsonToBean(String.valueOf(t),ConsultPatientResponse.class);
            }
        });
    }

    /**
     * Fetches the disease tree for the given createType, which is sent unchanged.
     */
    @Override
    public void findDiseaseTreeForArticleForMoreGroup(Context context, Handler handler, int what, String createType) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("createType",createType);
        myHttpClient.post(context,myRequestParams,Constants.FINDDISEASETREEGROUP,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),SickTreeResponse.class);
            }
        });
    }

    /**
     * Unlike the all-hot and new article queries, this sends no pageSize, so the page length is
     * left to the server.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),ArticleResponse.class);
            }
        });
    }

    /**
     * pageIndex and pageSize arrive as strings and are sent unchanged, so callers do the
     * formatting. This query shares ArticleResponse with the other article queries.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),ArticleResponse.class);
            }
        });
    }

    /**
     * Takes the same parameters as findAllHotArticleForMoreGroup and differs only in the endpoint,
     * FINDNEWARTICLEGROUP.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),ArticleResponse.class);
            }
        });
    }

    /**
     * This is the only article query that sends no diseaseId.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),ArticleResponse.class);
            }
        });
    }

    /**
     * userIds is one string value. Any list of ids must already be joined by the caller in the
     * form the endpoint expects.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),getPatientsGidResponse.class);
            }
        });
    }

    /**
     * The endpoint is GET_ENTERPRISE_LIST, even though the method and its bean are named for
     * representatives.
     */
    @Override
    public void getMedicalRepresentativeList(Context context, Handler handler, int what, String keyword, int pageIndex, int pageSize) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("keyword", keyword);
        // Ints are sent as decimal text, so pageIndex 2 goes out as "2".
        myRequestParams.set("pageIndex", pageIndex + "");
        myRequestParams.set("pageSize", pageSize + "");
        myHttpClient.post(context, myRequestParams, Constants.GET_ENTERPRISE_LIST, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject t) {
                // A null body makes parseJson return null instead of a bean, so whoever receives
                // this result must allow for null.
                if (t != null) {
                    return JsonMananger.jsonToBean(t.toString(),MedicalRepresentativeListResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Removes a representative through the general DELETE_FRIEND endpoint, keyed by toUserId.
     */
    @Override
    public void deleteRepresentative(Context context, Handler handler, int what, String toUserId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("toUserId", toUserId);
        myHttpClient.post(context, myRequestParams, Constants.DELETE_FRIEND, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject t) {
                if (t != null) {
                    return JsonMananger.jsonToBean(t.toString(),BaseResponse.class);
                }
                return null;
            }
        });
    }

    @Override
    public void getRepresentativeFriendReqDetail(Context context, Handler handler, int what, String id) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id", id);
        myHttpClient.post(context, myRequestParams, Constants.GET_FRIEND_REQ_DETAIL, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject t) {
                if (t != null) {
                    return JsonMananger.jsonToBean(t.toString(),MedicalRepresentativeReqDetailResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * Both the request id and the user id are sent alongside the new status.
     */
    @Override
    public void updateRepresentativeFriendReq(Context context, Handler handler, int what, String id, String userId, int status) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("id", id);
        myRequestParams.set("userId", userId);
        // status goes out as decimal text, so 1 becomes "1". The meaning of each value is set by
        // the server.
        myRequestParams.set("status", status + "");
        myHttpClient.post(context, myRequestParams, Constants.UPDATE_FRIEND_REQ, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject t) {
                if (t != null) {
                    return JsonMananger.jsonToBean(t.toString(),BaseResponse.class);
                }
                return null;
            }
        });

    }

    @Override
    public void getIllRecordList(Context context, Handler handler, int what, String userId, String doctorId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("userId",userId);
        myRequestParams.set("doctorId",doctorId);
        myHttpClient.post(context,myRequestParams,Constants.getIllRecordList,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(t.toString(),GetIllRecordListResponse.class);
            }
        });
    }

    /**
     * No bean type is named here. The result is whatever GsonHttpResponseHandler's own parseJson
     * returns for this body.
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
            protected Object parseJson(JsonObject t) {
                return super.parseJson(t);
            }
        });
    }

    /**
     * Sends the same three ids as toCreate, but to a different endpoint, and maps the result to
     * PatientDiseaseDataResponse instead of ConsultDataResponse.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(t.toString(), PatientDiseaseDataResponse.class);
            }
        });
    }

    /**
     * Only the token is sent, and the count is read back through a CommonResponse.
     */
    @Override
    public void getFriendsNum(Context context, Handler handler, int what) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);

        myHttpClient.post(context,myRequestParams,Constants.getFriendsNum,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                if (t != null) {
                    return JsonMananger.jsonToBean(t.toString(),CommonResponse.class);
                }
                return null;
            }
        });
    }

    /**
     * The key here is "illcaseInfoId" with a lower-case c, while getIllCaseById sends
     * "illCaseInfoId". Each must stay as its own endpoint expects.
     */
    @Override
    public void getIllcaseBaseContentById(Context context, Handler handler, int what, String illcaseInfoId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("illcaseInfoId",illcaseInfoId);

        myHttpClient.post(context,myRequestParams,Constants.getIllcaseBaseContentById,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(t.toString(),PatientDiseaseDataResponse.class);
            }
        });
    }

    /**
     * enterType and doctorId are sent unchanged. The two ints are converted to text like the other
     * paged calls, e.g. pageSize 20 becomes "20".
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t), ConsultRecordResponse.class);
            }
        });
    }

    /**
     * Pages through the friend list with only the token and paging values. No user id is sent.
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
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t), FriendListConsultResponse.class);
            }
        });
    }

    /**
     * Shares GetIllCaseInfoResponse with getIllCaseById. This one looks the case up by orderId.
     */
    @Override
    public void getIllCaseByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams,Constants.getIllCaseByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),GetIllCaseInfoResponse.class);
            }
        });
    }

    /**
     * Same bean as getIllCaseByOrderId, but keyed by the ill case id.
     */
    @Override
    public void getIllCaseById(Context context, Handler handler, int what, String illCaseInfoId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("illCaseInfoId",illCaseInfoId);

        myHttpClient.post(context,myRequestParams,Constants.getIllCaseById,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),GetIllCaseInfoResponse.class);
            }
        });
    }

    /**
     * orderDetail and getOrderInfo both take only orderId but call different endpoints and map to
     * different beans. Switching one for the other changes the result type that callers receive.
     */
    @Override
    public void orderDetail(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams,Constants.orderDetail,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t) {
                return JsonMananger.jsonToBean(String.valueOf(t),OrderDetailNewResponse.class);
            }
        });
    }

    @Override
    public void getOrderInfo(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.GETORDERINFOBYID,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t)  {
                return JsonMananger.jsonToBean(String.valueOf(t),OrderInfoReponse.class);
            }
        });
    }

    /**
     * The group name comes back inside a CommonResponse rather than a dedicated bean.
     */
    @Override
    public void getGroupNameByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.getGroupNameByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t)  {
                return JsonMananger.jsonToBean(String.valueOf(t),CommonResponse.class);
            }
        });
    }

    /**
     * Posts to createOrGetInfoByOrderId and maps the result to HealthDiseaseResponse.
     */
    @Override
    public void createIllCaseInfoByOrderId(Context context, Handler handler, int what, String orderId) {
        MyHttpClient myHttpClient = MyHttpClient.getInstance();
        MyRequestParams myRequestParams = new MyRequestParams(context);
        myRequestParams.set("access_token", ImSdk.getInstance().accessToken);
        myRequestParams.set("orderId",orderId);

        myHttpClient.post(context,myRequestParams, Constants.createOrGetInfoByOrderId,new GsonHttpResponseHandler(handler,what,context){
            @Override
            protected Object parseJson(JsonObject t)  {
                return JsonMananger.jsonToBean(String.valueOf(t),HealthDiseaseResponse.class);
            }
        });

    }

    /**
     * roleType is sent as given, and the member list is mapped to MemberResponse.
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
            protected Object parseJson(JsonObject t)  {
                return JsonMananger.jsonToBean(String.valueOf(t),MemberResponse.class);
            }
        });

    }

    /**
     * Sends patientId, userId and doctorId to Constants.toCreate and maps the result to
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
            protected Object parseJson(JsonObject t)  {
                return JsonMananger.jsonToBean(String.valueOf(t),ConsultDataResponse.class);
            }
        });
    }
}
