package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.http.bean.AddArticleResponse;
import com.bellalia.edc.http.bean.ClinicOrders;
import com.bellalia.edc.http.bean.DiseaseByNameResponse;
import com.bellalia.edc.http.bean.DocSetResponse;
import com.bellalia.edc.http.bean.FindByParentResponse;
import com.bellalia.edc.http.bean.GroupDocInfo;
import com.bellalia.edc.http.bean.QueryFollowDoctorResponse;
import com.bellalia.edc.http.bean.ServPackageQuBean;
import com.bellalia.edc.http.bean.ServPackageQuFIdBean;
import com.bellalia.edc.http.bean.ViewResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.entity.DiseaseDataResponse;
import com.bellalia.healthplanlibrary.doctor.entity.GetExpertiseResponse;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.OrderDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryFollowTemplateResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderResponse;
import com.bellalia.imsdk.ImSdk;
import com.google.gson.JsonObject;

/**
 * Every call follows one pattern. It builds a fresh MyRequestParams with an access token and posts
 * it to an endpoint. It then turns the JSON reply into the bean class named in parseJson.
 * requestCode and handler are passed straight to GsonHttpResponseHandler, so callers can tell
 * replies apart by requestCode. Most methods read the token from ImSdk. The ones taking an
 * access_token argument send exactly what the caller gives.
 */
public class HttpCommImpl implements HttpComm {
    @Override
    public void orderDisease(Context context, Handler handler, int requestCode, String id, String userid) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("orderId", id);
        // String.valueOf on a String argument turns null into the text "null". A null userid is
        // therefore still sent as a value rather than left out.
        params.set("userId", String.valueOf(userid));
        myClient.post(context, params, Constants.GET_ORDER_DETAIL, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    /**
     * This is a partial update. Each optional field is added only when it is non-null, so null
     * leaves the field out while an empty string is still sent. visitTime uses 0 to mean "not
     * given", so a time of exactly 0 cannot be sent. id and access_token are always added.
     */
    @Override
    public void updateDoctorDisease(Context context, Handler handler, int requestCode, String diseaseInfo, String id, String orderId, String telephone, String reserved, String area, String diseaseInfoNow, String diseaseInfoOld, String familyDiseaseInfo, String heigth, String isSeeDoctor, String marriage, String menstruationdiseaseInfo, String profession, String seeDoctorMsg, String weigth, String sex, long visitTime, String imagePaths) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        if(orderId != null){
            params.set("orderId", orderId);
        }
        if(diseaseInfo != null){
            params.set("diseaseInfo", diseaseInfo);
        }
        if(telephone != null){
            params.set("telephone", telephone);
        }
        if(area != null){
            params.set("area", area);
        }
        if(diseaseInfoNow != null){
            params.set("diseaseInfoNow", diseaseInfoNow);
        }
        if(diseaseInfoOld != null){
            params.set("diseaseInfoOld", diseaseInfoOld);
        }
        if(familyDiseaseInfo != null){
            params.set("familyDiseaseInfo", familyDiseaseInfo);
        }
        // "heigth" and "weigth" are the request field names exactly as written. Respelling these
        // literals changes the keys the server receives.
        if(heigth != null){
            params.set("heigth", heigth);
        }
        if(isSeeDoctor != null){
            params.set("isSeeDoctor", isSeeDoctor);
        }
        if(marriage != null){
            params.set("marriage", marriage);
        }
        if(menstruationdiseaseInfo != null){
            params.set("menstruationdiseaseInfo", menstruationdiseaseInfo);
        }
        if(profession != null){
            params.set("profession", profession);
        }
        if(seeDoctorMsg != null){
            params.set("seeDoctorMsg", seeDoctorMsg);
        }
        // Only the exact strings "男" and "女" are turned into "1" and "2". Any other non-null value
        // sends no sex field at all, the same as null.
        if(sex != null){
            if(sex.equals("男")){
                params.set("sex", "1");
            }else if(sex.equals("女")){
                params.set("sex", "2");
            }
        }
        if(weigth != null){
            params.set("weigth", weigth);
        }
        if(visitTime != 0){
            params.set("visitTime", String.valueOf(visitTime));
        }
        if(imagePaths != null){
            params.set("imagePaths", imagePaths);
        }
        // The reply is parsed as OrderDetailResponse, not as the DiseaseDataResponse returned by
        // orderDisease for the same order.
        myClient.post(context, params, Constants.UPDATE_DOCTOR_DISEASE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), OrderDetailResponse.class);
            }
        });
    }

    @Override
    public void getExpertise(Context context, Handler handler, int requestCode) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        myClient.post(context, params, Constants.GETEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GetExpertiseResponse.class);
            }
        });
    }

    @Override
    public void deleteExpertise(Context context, Handler handler, int requestCode, String expertiseId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // As in orderDisease, a null expertiseId reaches the request as "null". The single id goes
        // under the plural key "expertises", the same key setExpertise sends its value under.
        params.set("expertises", String.valueOf(expertiseId));
        // Expertise calls reuse DiseaseDataResponse as the reply type, so changes to that bean
        // affect orderDisease as well.
        myClient.post(context, params, Constants.DELETEEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    /**
     * Fields here are added with put, while the other methods use set.
     */
    @Override
    public void setExpertise(Context context, Handler handler, int requestCode, String expertises) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.put("access_token", ImSdk.getInstance().accessToken);
        params.put("expertises", expertises);
        myClient.post(context, params, Constants.SETEXPERTISE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseDataResponse.class);
            }
        });
    }

    @Override
    public void getDisease(Context context, Handler handler, int requestCode, String parentId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("parentId", parentId);
        // getDisease and diseaseTypeFindByDept both parse into DiseaseByDeptResponse, though they
        // post to different endpoints with different keys.
        myClient.post(context, params, Constants.GETDISEASE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
            }
        });
    }

    @Override
    public void getServPackage(Context context, Handler handler, int requestCode, String doctorId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorId);
        myClient.post(context, params, Constants.SEL_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuBean.class);
            }
        });
    }

    /**
     * No field is checked before it is added, so every argument is passed to the request as given.
     * Caller names map to other keys: basePrice goes as price, days as timeLimit, packageName as
     * name, packageType as packType and remark as description.
     */
    @Override
    public void newServPackage(Context context, Handler handler, int requestCode, String basePrice, String days, String packageName, String packageType, String remark) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("price", basePrice);
        params.set("timeLimit", days);
        params.set("name", packageName);
        params.set("packType", packageType);
        params.set("description", remark);

        myClient.post(context, params, Constants.ADD_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuFIdBean.class);
            }
        });
    }

    /**
     * Unlike updateDoctorDisease, the optional fields here are skipped when null or empty. An
     * empty string therefore cannot be used to send a blank value. Caller names map to other keys:
     * basePrice goes as price, days as timeLimit and sessionNum as replyCount. id is always sent.
     */
    @Override
    public void upServPackage(Context context, Handler handler, int requestCode, String id, String basePrice, String status, String days, String packType, String sessionNum) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("id", id);
        if (!TextUtils.isEmpty(basePrice)) {
            params.set("price", basePrice);
        }
        if (!TextUtils.isEmpty(status)) {
            params.set("status", status);
        }
        if (!TextUtils.isEmpty(days)) {
            params.set("timeLimit", days);
        }
        if (!TextUtils.isEmpty(packType)) {
            params.set("packType", packType);
        }
        if (!TextUtils.isEmpty(sessionNum)) {
            params.set("replyCount", sessionNum);
        }
        myClient.post(context, params, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ServPackageQuFIdBean.class);
            }
        });
    }

    /**
     * The string argument is sent as parentId.
     */
    @Override
    public void deptfindByParent(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("parentId", string);
        myClient.post(context, params, Constants.DEPTFINDBYPARENT, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), FindByParentResponse.class);
            }
        });
    }

    /**
     * The string argument is sent as name, for lookup by disease name.
     */
    @Override
    public void diseaseTypeFindByName(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("name", string);
        myClient.post(context, params, Constants.DISEASETYPEFINDBYNAME, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByNameResponse.class);
            }
        });
    }

    /**
     * The string argument is sent as deptId.
     */
    @Override
    public void diseaseTypeFindByDept(Context context, Handler handler, int requestCode, String string) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("deptId", string);
        myClient.post(context, params, Constants.DISEASETYPEFINDBYDEPT, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DiseaseByDeptResponse.class);
            }
        });
    }

    /**
     * The endpoint is whatever url the caller passes, so one request shape serves several
     * endpoints. The patientId argument is sent under the key groupId, and id under doctorId.
     */
    @Override
    public void setDocOnOrOffline(Context context, Handler handler, int requestCode, String id, String patientId, String access_token, String url) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorId", id);//医生id
        params.set("groupId", patientId);
        myClient.post(context, params, url, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * The patientId argument is sent as doctorUserId. disturbStatus goes as its decimal text under
     * troubleFree, e.g. 1 becomes "1".
     */
    @Override
    public void setMsgDisturb(Context context, Handler handler, int requestCode, String patientId, String access_token, int disturbStatus) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorUserId", patientId);
        params.set("troubleFree", "" + disturbStatus);
        myClient.post(context, params, Constants.UP_MSG_DISTURB, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * Only the caller-supplied token is sent. The reply is read as GroupDocInfo.
     */
    @Override
    public void getGroupDocInfo(Context context, Handler handler, int requestCode, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        myClient.post(context, params, Constants.GET_GROUP_DOC_INFO, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), GroupDocInfo.class);
            }
        });
    }

    /**
     * The session is identified by orderId alone, with the token supplied by the caller.
     */
    @Override
    public void finishSessServ(Context context, Handler handler, int requestCode, String orderId, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("orderId", orderId);
        myClient.post(context, params, Constants.FINISH_SESSION_SERVICE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                // The whole response body is logged under the tag "cyc" before it is parsed.
                Logger.i("cyc", "---------------finishSessServ--" + json);
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    /**
     * orderStatus and orderType are always sent as decimal text, even when 0. startCreateTime uses
     * 0 to mean "no lower bound" and is then left out of the request.
     */
    @Override
    public void getClinicOrders(Context context, Handler handler, int requestCode, String doctorId, String access_token, int orderStatus, int orderType, long startCreateTime) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("doctorId", doctorId);//医生id
        params.set("orderStatus", "" + orderStatus);
        params.set("orderType", "" + orderType);
        if (startCreateTime != 0) {
            params.set("startCreateTime", "" + startCreateTime);
        }
        myClient.post(context, params, Constants.FIND_ORDERS_GROUP_BY_DAY, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ClinicOrders.class);
            }
        });
    }

    /**
     * The same request shape as finishSessServ, posted to a different endpoint and parsed into the
     * same DocSetResponse.
     */
    @Override
    public void preTreat(Context context, Handler handler, int requestCode, String orderId, String access_token) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", access_token);
        params.set("orderId", orderId);
        myClient.post(context, params, Constants.PRE_TREAT_ORDER_SESS, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), DocSetResponse.class);
            }
        });
    }

    @Override
    public void queryFollowTemplate(Context context, Handler handler, int requestCode, String type, String docId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // Only docId is sent, under the key doctorsId.
        params.set("doctorsId", docId);//医生userId
        myClient.post(context, params, Constants.FINDFOLLOWUPTEMPLATES, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), QueryFollowTemplateResponse.class);
            }
        });
    }

    @Override
    public void saveCareTemplateByCare(Context context, Handler handler, int requestCode, String typeId, String docId, String templateTitle, String templateContent) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("categoryId", typeId);
        // The docId argument is sent as groupId, and typeId as categoryId.
        params.set("groupId", docId);//群ID
        params.set("careName", templateTitle);
        params.set("cares", templateContent);
        myClient.post(context, params, Constants.SAVECARETEMPLATEBYCARE, new GsonHttpResponseHandler(handler, requestCode, context) {
            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), FindOrderResponse.class);
            }
        });
    }

    @Override
    public void queryFollowDoctor(Context context, Handler handler, int requestCode, String docUserId, String groupId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        // groupId and docUserId are both always sent. docUserId goes under the key doctorId.
        params.set("groupId", groupId);//群ID
        params.set("doctorId", docUserId);
        myClient.post(context, params, Constants.QUERYFOLLOWDOCTOR, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), QueryFollowDoctorResponse.class);
            }
        });
    }

    @Override
    public void saveFollowPatient(Context context, Handler handler, int requestCode, String patientId, String sessionId, String docFollowId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("patientId", patientId);
        // The key is "seesionId" exactly as written, carrying the sessionId argument.
        params.set("seesionId", sessionId);
        params.set("docFollowId", docFollowId);
        myClient.post(context, params, Constants.SAVEFOLLOWPATIENT, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    @Override
    public void addFollowDoctor(Context context, Handler handler, int requestCode, String doctorid, String docGroupId, String templateId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("doctorId", doctorid);
        params.set("groupId", docGroupId);
        // The key is "tmplateId" exactly as written, carrying the templateId argument.
        params.set("tmplateId", templateId);
        myClient.post(context, params, Constants.ADDFOLLOWDOCTOR, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    /**
     * All caller fields are sent without null checks. copy_small keeps its underscore in the key.
     */
    @Override
    public void addArticle(Context context, Handler handler, int requestCode, String author, String title, String diseaseId, String isShare, String copyPath, String description, String content, String copy_small) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("author", author);
        params.set("title", title);
        params.set("diseaseId", diseaseId);
        params.set("isShare", isShare);
        // isShow and createType are fixed values, not taken from the caller. Every article added
        // here carries the same pair.
        params.set("isShow", "1");
        params.set("copyPath", copyPath);
        params.set("description", description);
        params.set("content", content);
        params.set("createType", "3");
        params.set("copy_small", copy_small);
        myClient.post(context, params, Constants.ADDARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), AddArticleResponse.class);
            }
        });
    }

    @Override
    public void sendArticle(Context context, Handler handler, int requestCode, String msgId, String articleId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("msgId", msgId);
        params.set("articleId", articleId);
        myClient.post(context, params, Constants.SENDARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), BaseResponse.class);
            }
        });
    }

    @Override
    public void collectArticle(Context context, Handler handler, int requestCode, String articleId, String userId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("createrId", userId);
        params.set("articleId", articleId);
        // createType is the same fixed "3" that addArticle sends. userId goes under the key
        // createrId.
        params.set("createType", "3");
        myClient.post(context, params, Constants.COLLECTARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), CommonResponse.class);
            }
        });
    }

    @Override
    public void viewArticle(Context context, Handler handler, int requestCode, String articleId) {
        MyHttpClient myClient = MyHttpClient.getInstance();
        MyRequestParams params = new MyRequestParams(context);
        params.set("access_token", ImSdk.getInstance().accessToken);
        params.set("articleId", articleId);
        myClient.post(context, params, Constants.VIEWARTICLE, new GsonHttpResponseHandler(handler, requestCode, context) {

            @Override
            protected Object parseJson(JsonObject json) {
                return JsonMananger.jsonToBean(String.valueOf(json), ViewResponse.class);
            }
        });
    }

}
