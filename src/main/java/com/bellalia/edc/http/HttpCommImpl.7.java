package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.http.bean.AddCheckImgResponse;
import com.bellalia.edc.http.bean.ApplyFriendListResponse;
import com.bellalia.edc.http.bean.CertPathResponse;
import com.bellalia.edc.http.bean.ConsultFriendListResponse;
import com.bellalia.edc.http.bean.ConsultPackageResponse;
import com.bellalia.edc.http.bean.ConsultationDoctorsResponse;
import com.bellalia.edc.http.bean.DoctorGetPatientsResponse;
import com.bellalia.edc.http.bean.DoctorGroupInfoReponse;
import com.bellalia.edc.http.bean.ExpiredOrderResponse;
import com.bellalia.edc.http.bean.FindByCreateUserResponse;
import com.bellalia.edc.http.bean.GetConsultationDoctorNumResponse;
import com.bellalia.edc.http.bean.GetDoctorApplyNumResponse;
import com.bellalia.edc.http.bean.GetPatientCaseListResponse;
import com.bellalia.edc.http.bean.GetUnionDoctorNumResponse;
import com.bellalia.edc.http.bean.GroupListResponse;
import com.bellalia.edc.http.bean.GroupMemberResponse;
import com.bellalia.edc.http.bean.IsConsultationResponse;
import com.bellalia.edc.http.bean.SerarchDoctorResponse;
import com.bellalia.edc.http.bean.TakeConsultResponse;
import com.bellalia.edc.http.bean.UpdateServiceResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Every request carries the access token read from ImSdk at call time, so a token replaced after
 * login is picked up by the next call. Results are not returned: each call hands its handler, arg
 * and context to a GsonHttpResponseHandler, whose parseJson turns the reply into the response bean
 * for that endpoint.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void isSpecialist(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        // The doctor id comes from the logged-in ImSdk user, not from a caller argument, so this
        // call always asks about the current user.
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.IS_SPECIALIST, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),IsConsultationResponse.class);
            }
        });
    }


    @Override
    public void getPatientCaseList(Context context, Handler hanlder, int arg, int pageIndex) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // Only the token and the current user's id are sent, and pageIndex is not added to the
        // request.
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getPatientIllcaseList, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetPatientCaseListResponse.class);
            }
        });
    }

    @Override
    public void getConsultationDoctorNum(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getConsultationDoctorNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetConsultationDoctorNumResponse.class);
            }
        });
    }

    @Override
    public void getUnionDoctorNum(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        httpClient.post(context, params, Constants.getUnionDoctorNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetUnionDoctorNumResponse.class);
            }
        });
    }



    /**
     * 申请加好友记录
     * @param applyType           为0时不传
     */
    @Override
    public void getDoctorApplyNum(Context context, Handler hanlder, int arg, int applyType) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId",ImSdk.getInstance().userId);

        // applyType 0 means "no filter": the key is left out of the request entirely rather than
        // sent as "0", so the server applies its own default.
        if(applyType != 0) {
            // The int is turned into decimal text, for example 2 becomes "2".
            params.set("applyType", "" + applyType);
        }

        httpClient.post(context, params, Constants.getDoctorApplyNum, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetDoctorApplyNumResponse.class);
            }
        });
    }

    /**
     * 更新医生服务包
     * @param price 价格
     * @param status  状态
     * @param description  服务描述
     * @param isSearched  是否被搜索
     */
    @Override
    public void updateServicePackage(Context context, Handler hanlder, int arg, String id,
                                     String price, String status, String description, int isSearched) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("id", id);
        params.set("price", price);
        params.set("status", status);
        // packType is always "8" whatever the caller passes, so this method can only update
        // packages of that one type.
        params.set("packType", "8");
        params.set("description", description);
        // The int flag is sent as decimal text, so 1 becomes "1" and 0 becomes "0". Unlike
        // applyType in getDoctorApplyNum, 0 is still sent.
        params.set("isSearched", ""+isSearched);

        httpClient.post(context, params, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), UpdateServiceResponse.class);
            }
        });
    }

    /**
     * 搜索助理医生
     */
    @Override
    public void searchAssistantDoctors(Context context, Handler hanlder, int arg, String keyword) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // The search keyword goes out under the key "number", not "keyword", so the server treats
        // it as that field.
        params.set("number", keyword);

        httpClient.post(context, params, Constants.searchAssistantDoctors, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), SerarchDoctorResponse.class);
            }
        });
    }


    /**
     * 医生详情
     */
    @Override
    public void doctorDetail(Context context, Handler hanlder, int arg, String doctorId, int roleType) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // roleType is sent as decimal text, for example 1 becomes "1".
        params.set("roleType", "" + roleType);

        httpClient.post(context, params, Constants.doctorDetail, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // The detail reply is parsed into the same bean type that searchAssistantDoctors
                // uses.
                return JsonMananger.jsonToBean(String.valueOf(json), SerarchDoctorResponse.class);
            }
        });
    }

    /**
     * 申请加好友
     */
    @Override
    public void applyFriends(Context context, Handler hanlder, int arg, String firDoctorId, String secDoctorId, int roleType,String applyMessage){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);

        // roleType 为 1 时两位医生的角色互换，申请类型也随之改变
        if(roleType == 1){
            params.set("consultationDoctorId", secDoctorId);
            params.set("unionDoctorId", firDoctorId);
            params.set("applyType", "2");
        }else{
            // Any roleType other than 1, including 0 or negative values, takes this branch, so
            // firDoctorId becomes the consultation doctor and the apply type is "1".
            params.set("consultationDoctorId", firDoctorId);
            params.set("unionDoctorId", secDoctorId);
            params.set("applyType", "1");
        }
        // applyMessage is sent in both role branches, after the doctor ids have been placed.
        params.set("applyMessage", applyMessage);
        httpClient.post(context, params, Constants.applyFriends, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Only BaseResponse is parsed, so callers get just the common response fields and
                // no endpoint-specific data.
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * 好友申请列表
     * roleType  角色类型
     * doctorId  医生ID
     */
    @Override
    public void getApplyFriendByRoleType(Context context, Handler hanlder, int arg, String roleType, String doctorId, int pageIndex, int pageSize){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("roleType", roleType);
        // pageIndex and pageSize are turned into decimal text with no range check, so zero or
        // negative values go to the server as they are.
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);


        httpClient.post(context, params, Constants.getApplyFriendByRoleType, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ApplyFriendListResponse.class);
            }
        });
    }

    /**
     * 审批好友申请
     * @param consultationApplyFriendId 申请记录ID
     * @param status 状态
     */
    @Override
    public void processFriendsApply(Context context, Handler hanlder, int arg, String consultationApplyFriendId,String status){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("consultationApplyFriendId", consultationApplyFriendId);
        params.set("status", status);

        httpClient.post(context, params, Constants.processFriendsApply, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Parsed as BaseResponse, so the reply gives only the common fields of the
                // approval result.
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }
    /**
     * 获取群聊列表
     * @param pageIndex 页数
     * @param keyword 关键字
     */
    @Override
    public void searchDoctorGroupList(Context context, Handler hanlder, int arg, int pageIndex, String keyword){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // pageIndex is sent as decimal text. There is no pageSize, so the page length is left to
        // the server.
        params.set("pageIndex", "" + pageIndex);
        params.set("keyword", keyword);
        httpClient.post(context, params, Constants.GET_DOCTOR_GROUP_LIST, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Unlike the String.valueOf calls elsewhere, json.toString() throws
                // NullPointerException when json is null instead of passing the text "null" to the
                // parser.
                return JsonMananger.jsonToBean(json.toString(), DoctorGroupInfoReponse.class);
            }
        });
    }

    /**
     * 按照角色类型获取好友列表
     * @param roleType 角色类型
     * @param doctorId 医生ID
     */
    @Override
    public void getFriendsByRoleType(Context context, Handler hanlder, int arg, String roleType, String doctorId, String pageEnterType){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        params.set("roleType", roleType);
        // pageEnterType is passed through unchanged as a string.
        params.set("pageEnterType", pageEnterType);
        httpClient.post(context, params, Constants.getFriendsByRoleType, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultFriendListResponse.class);
            }
        });
    }

    /**
     * 搜索会诊医生
     */
    @Override
    public void searchConsultationDoctors(Context context, Handler hanlder, int arg, String areaCode, String deptId, String name,int pageIndex,int pageSize){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("areaCode", areaCode);
        params.set("deptId", deptId);
        params.set("name", name);
        // Paging values go out as decimal text with no range check, the same as in
        // getApplyFriendByRoleType.
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);
        httpClient.post(context, params, Constants.searchConsultationDoctors, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultationDoctorsResponse.class);
            }
        });
    }



    /**
     * 医生的患者
     */
    @Override
    public void DoctorGetPatients(Context context, Handler hanlder,  int arg){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // Only the token is sent, so the patient list is scoped by the token alone.
        httpClient.post(context, params, Constants.GET_ALL_MYPATIENTS, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DoctorGetPatientsResponse.class);
            }
        });
    }

    @Override
    public void findByCreateUser(Context context, Handler hanlder, int arg, String userId){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("userId",userId);
        httpClient.post(context, params, Constants.findByCreateUserId, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),FindByCreateUserResponse.class);
            }
        });
    }

    @Override
    public void takeConsultation(Context context, Handler hanlder, int arg, String illHistoryInfoId, String conDoctorId){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("illHistoryInfoId",illHistoryInfoId);
        params.set("conDoctorId",conDoctorId);
        httpClient.post(context, params, Constants.takeConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json),TakeConsultResponse.class);
            }
        });
    }


    /**
     * 收藏操作接口
     */
    @Override
    public void collectOperate(Context context, Handler hanlder, int arg, String unionDoctorId, String consultationDoctorId,int operateIndex){
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("unionDoctorId",unionDoctorId);
        params.set("consultationDoctorId",consultationDoctorId);
        // operateIndex is sent as decimal text, for example 0 becomes "0".
        params.set("operateIndex", "" + operateIndex);
        httpClient.post(context, params, Constants.collectOperate, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Parsed as BaseResponse, so only the common fields of the collect result are
                // available.
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }


    @Override
    public void getConsultationMember(Context context, Handler hanlder, int arg, String orderId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        httpClient.post(context, params, Constants.getConsultationMember, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupMemberResponse.class);
            }
        });
    }

    @Override
    public void cancelConsultation(Context context, Handler hanlder, int arg, String orderId, String reason) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        params.set("reason",reason);
        httpClient.post(context, params, Constants.cancelConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // No specific bean is named here, so the result is whatever the handler's default
                // parseJson produces.
                return super.parseJson(json);
            }
        });

    }

    @Override
    public void resubmitConsultation(Context context, Handler hanlder, int arg, String orderId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        httpClient.post(context, params, Constants.resubmitConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Falls back to the handler's default parsing, the same as cancelConsultation.
                return super.parseJson(json);
            }
        });
    }


    @Override
    public void findExpiredOrder(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // Only the token is sent, so the expired orders are scoped by the token alone.
        httpClient.post(context, params, Constants.findExpiredOrder, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // The raw reply is logged at debug level before it is parsed into
                // ExpiredOrderResponse.
                Logger.d("ExpiredOrder", String.valueOf(json));
                return JsonMananger.jsonToBean(String.valueOf(json), ExpiredOrderResponse.class);
            }
        });

    }

    @Override
    public void confirmConsultation(Context context, Handler hanlder, int arg, String orderId, String groupId, long oppointTime) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("orderId",orderId);
        params.set("groupId",groupId);
        // The long is sent as its decimal text, for example 1500000000000 becomes "1500000000000".
        // No unit conversion happens here.
        params.set("oppointTime",oppointTime + "");
        httpClient.post(context, params, Constants.confirmConsultation, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Falls back to the handler's default parsing, the same as cancelConsultation and
                // resubmitConsultation.
                return super.parseJson(json);
            }
        });
    }

    @Override
    public void getGroupList(Context context, Handler hanlder, int arg, String doctorId, String consultationType) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        // The caller's consultationType is sent under the key "orderId", so the server reads it as
        // that field.
        params.set("orderId", consultationType);
        httpClient.post(context, params, Constants.getGroupList, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupListResponse.class);
            }
        });
    }

    @Override
    public void getServicePackage(Context context, Handler hanlder, int arg, String id) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("id",id);
        httpClient.post(context, params, Constants.GET_SERV_PACKAGE, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultPackageResponse.class);
            }
        });
    }

    @Override
    public void searchConsultationDoctorsByKeyword(Context context, Handler hanlder, int arg, String keyWorld,int pageIndex,int pageSize) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // The parameter keyWorld is sent under the key "keyword".
        params.set("keyword", keyWorld);
        // Paging values go out as decimal text with no range check, the same as in
        // searchConsultationDoctors.
        params.set("pageIndex", "" + pageIndex);
        params.set("pageSize", "" + pageSize);
        httpClient.post(context, params, Constants.searchConsultationDoctorsByKeyword, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ConsultationDoctorsResponse.class);
            }
        });
    }

    @Override
    public void updateIllCasetoSaved(Context context, Handler hanlder, int arg, String illCaseInfoId) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // The request key is spelled "illcaseInfoId" with a lowercase c, unlike the parameter
        // name, and must keep that exact spelling to match the server field.
        params.set("illcaseInfoId", illCaseInfoId);
        httpClient.post(context, params, Constants.updateIllCasetoSaved, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // Parsed as BaseResponse, so only the common fields of the update result are
                // available.
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }


    @Override
    public void getCertPath(Context context, Handler hanlder, int arg) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        // Only the token is sent, so the certificate path is looked up for the token's user.
        httpClient.post(context, params, Constants.GET_CERT_PATH, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // The log line calls json.toString(), so a null json throws here, before the
                // String.valueOf call below can run.
                Logger.i("HttpComm","-----------getCertPath--"+json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), CertPathResponse.class);
            }
        });
    }


    @Override
    public void addDoctorCheckImage(Context context, Handler hanlder, int arg,String doctorsImage) {
        MyHttpClient httpClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token",ImSdk.getInstance().accessToken);
        params.set("doctorsImage",doctorsImage);
        httpClient.post(context, params, Constants.ADD_DOCTOR_CHECK_IMG, new GsonHttpResponseHandler(hanlder, arg, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // As in getCertPath, logging with json.toString() throws on a null json before
                // parsing is reached.
                Logger.i("HttpComm","-----------addDoctorCheckImage--"+json.toString());
                return JsonMananger.jsonToBean(String.valueOf(json), AddCheckImgResponse.class);
            }
        });
    }


}
