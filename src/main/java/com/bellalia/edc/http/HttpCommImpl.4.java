package com.bellalia.edc.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.http.bean.AdvResponse;
import com.bellalia.edc.http.bean.AppendCareUrlResponse;
import com.bellalia.edc.http.bean.ArticleResponse;
import com.bellalia.edc.http.bean.CareTemplateDetailResponse;
import com.bellalia.edc.http.bean.CommonUploadResponse;
import com.bellalia.edc.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.edc.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.edc.http.bean.SickTreeResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.doctor.http.GsonHttpResponseHandler;
import com.bellalia.healthplanlibrary.doctor.http.MyHttpClient;
import com.bellalia.healthplanlibrary.doctor.http.MyRequestParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCareTemplateStorerResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPackRespnse;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.FileUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Every method follows the same order: take the MyHttpClient singleton, build MyRequestParams with
 * the access token, add the call's own fields, then post to a fixed Constants endpoint. The token
 * is read from ImSdk at call time, so a token replaced after login is picked up by the next
 * request with nothing cached here. The handler and what code are passed unchanged to
 * GsonHttpResponseHandler; each parseJson override only decides which bean the reply becomes.
 */
public class HttpCommImpl implements HttpComm {

    @Override
    public void findArticle(Context context, Handler handler, int what,
                            String createrId, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("pageSize", pageSize);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDNEWARTICLEGROUP, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                // The parsed JsonObject is turned back into text and parsed again into the bean.
                // Whatever fields the bean class does not declare are dropped at this step.
                // String.valueOf never returns null: a null object becomes the text "null".
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    @Override
    public void findAllHotArticle(Context context, Handler handler, int what,
                                  String createrId, String diseaseId, String pageIndex, String pageSize, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("pageSize", pageSize);
        myParams.set("createType", createType);
        // Parameters and parsing match findArticle exactly; only the endpoint differs, so a change
        // to one usually belongs in both.
        client.post(context, myParams, Constants.FINDHOTARTICLEGROUOP, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    @Override
    public void findDiseaseTreeForArticle(Context context, Handler handler,
                                          int what, String groupId, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("groupId", groupId);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.FINDDISEASETREE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // The reply is a disease tree, parsed into SickTreeResponse rather than an article
                // list, though it is requested with the same groupId and createType style.
                SickTreeResponse response = (SickTreeResponse) JsonMananger.jsonToBean(str, SickTreeResponse.class);
                return response;
            }

        });
    }

    @Override
    public void getArticleByDoctor(Context context, Handler handler, int what,
                                   String createrId, String pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("pageIndex", pageIndex);
        // createType is fixed to "3" here and cannot be chosen by the caller, unlike findArticle.
        myParams.set("createType", "3");
        client.post(context, myParams, Constants.ARTICLEBYDOCTOR, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    @Override
    public void findTopArticle(Context context, Handler handler, int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        // Only the token is sent. The reply is parsed as AdvResponse rather than ArticleResponse,
        // unlike the other article lookups.
        client.post(context, myParams, Constants.FINDTOPARTICLE, new GsonHttpResponseHandler(handler, what, context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                AdvResponse response = (AdvResponse) JsonMananger.jsonToBean(str, AdvResponse.class);
                return response;
            }

        });
    }

    @Override
    public void getArticleByDisease(Context context, Handler handler, int what,
                                    String diseaseId, String pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        // As in getArticleByDoctor, createType is fixed to "3"; use the overload below to pick
        // another value.
        myParams.set("createType", "3");
        client.post(context, myParams, Constants.GETARTICLEBYDISEASE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    @Override
    public void collectArticleRemove(Context context, Handler handler,
                                     int what, String articleId, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("articleId", articleId);
        myParams.set("createType", createType);
        client.post(context, myParams, Constants.CANCELCOLLEAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // Only the BaseResponse fields are kept from this reply; any other data the server
                // returns is discarded.
                BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }

        });
    }

    @Override
    public void queryFollowPatient(Context context, Handler handler, int what, String doctorId, int pageIndex) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        // The caller's page number is treated as 1-based and sent 0-based, so pageIndex 1 goes out
        // as "0" and pageIndex 3 as "2". Passing 0 sends "-1", so callers must start counting at
        // 1.
        myParams.set("pageIndex", String.valueOf(pageIndex - 1));
        client.post(context, myParams, Constants.QUERYFOLLOWPATIENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                FollowResponse response = (FollowResponse) JsonMananger.jsonToBean(str, FollowResponse.class);
                return response;
            }

        });
    }

    @Override
    public void appendCareUrl(Context context, Handler handler, int what, String type, String followPatientId,String docFollowId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("type", type);
        myParams.set("followPatientId", followPatientId);
        myParams.set("docFollowId", docFollowId);
        client.post(context, myParams, Constants.APPENDCAREURL, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // The reply is parsed into AppendCareUrlResponse. All three of type,
                // followPatientId and docFollowId are sent even when empty.
                AppendCareUrlResponse response = (AppendCareUrlResponse) JsonMananger.jsonToBean(str, AppendCareUrlResponse.class);
                return response;
            }

        });
    }

    @Override
    public void findWeekHotArticle(Context context, Handler handler, int what, String createrId, String diseaseId, String pageIndex, String createType) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("createrId", createrId);
        myParams.set("diseaseId", diseaseId);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", createType);
        // Unlike findArticle and findAllHotArticle, no pageSize is sent, so page length is left to
        // the server.
        client.post(context, myParams, Constants.FINDWEEKHOTARTICLE, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }

        });
    }

    @Override
    public void upLoadPicture(Context context, Handler handler,
                              int what, String tag, String filepath) {
        // The upload path is fixed to "article" for every picture sent through this method.
        String path = "article";
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        // Every value in this method goes through put, the same call that attaches the File below,
        // while the other methods in this class use set. Keep the two styles apart unless
        // MyRequestParams is known to treat them alike.
        myParams.put("access_token", ImSdk.getInstance().accessToken);
        myParams.put("path", path);
        // Only the empty string skips the file. With an empty path the request still posts,
        // carrying just the token and path. A null path is not "" and reaches new File, which
        // throws NullPointerException before anything is sent.
        if (!"".equals(filepath)) {
            File file = new File(filepath);    //filePath 图片地址
            try {
                // The compressed copy returned here is what gets attached, not the file at
                // filepath. Keep the 50 as it stands unless the upload size rules change with it.
                File files = FileUtil.compressImageToFile(file.getPath(), 50);
                myParams.put("file", files);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        client.post(context, myParams, Constants.UploadArticleServlet, new GsonHttpResponseHandler(handler, what,
                context) {

            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                CommonUploadResponse response = (CommonUploadResponse) JsonMananger.jsonToBean(str,
                        CommonUploadResponse.class);
                return response;
            }

        });
    }


    /**
     * 通知服务器更新病情跟进docFollowId的状态
     */
    @Override
    public void updateFollowUp(Context context, Handler handler, int what, String docFollowId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("docFollowId", docFollowId);
        client.post(context,
                myParams,
                Constants.UPDATEFOLLOWUP,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject in) {
                        String str = String.valueOf(in);
                        BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str,
                                BaseResponse.class);
                        return response;
                    }

                });

    }

    /**
     * 查询包关注模板
     */
    @Override
    public void queryCareTemplateStore(Context context, Handler handler, int what, String dataStatus, String doctorId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        client.post(context,
                myParams,
                Constants.QUERYCARETEMPLATESTORE,
                new GsonHttpResponseHandler(handler, what, context) {

                    @Override
                    protected Object parseJson(JsonObject in) {
                        String str = String.valueOf(in);
                        QueryCareTemplateStorerResponse response = (QueryCareTemplateStorerResponse) JsonMananger.jsonToBean(str,
                                QueryCareTemplateStorerResponse.class);
                        return response;
                    }

                });
    }

    @Override
    public void packCareUpdate(Context context, Handler handler, int what,
                               String id, String name, String price, String buyTimes, String inventory, String description, String groupId, String helpTimes, String replyCount, String ifLeaveMessage) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);

        // Only id is always sent. Each optional field goes out only when it is non-null and
        // non-empty, so passing "" or null leaves that parameter out of the request entirely
        // rather than sending a blank value.
        if (!TextUtils.isEmpty(name))
            myParams.set("name", name);
        if (!TextUtils.isEmpty(price))
            myParams.set("price", price);
        if (!TextUtils.isEmpty(description))
            myParams.set("description", description);

        if (!TextUtils.isEmpty(helpTimes))
            myParams.set("helpTimes", helpTimes);
        if (!TextUtils.isEmpty(replyCount))
            myParams.set("replyCount", replyCount);
        if (!TextUtils.isEmpty(ifLeaveMessage))
            myParams.set("ifLeaveMessage", ifLeaveMessage);

        client.post(context, myParams, Constants.UPDATE_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    @Override
    public void packCareAdd(Context context, Handler handler, int what, String careTemplateId, String packType, String groupId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);

        myParams.set("careTemplateId", careTemplateId);
        myParams.set("packType", packType);
        myParams.set("groupId", groupId);
        // careTemplateId, packType and groupId are always sent, empty or not; the server gets no
        // optional handling from this method.
        client.post(context, myParams, Constants.ADD_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    @Override
    public void savePackDoctor(Context context, Handler handler, int what,
                               String addOrder) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        // The whole addOrder string is sent as the single "data" parameter, so the caller must
        // already have serialised it into the form the server expects.
        myParams.set("data", addOrder);

        client.post(context, myParams, Constants.SAVEPACKDOCTOR, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    @Override
    public void packCareQuery(Context context, Handler handler, int what,
                              String doctorId, String packType, String buyTimes) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("doctorId", doctorId);
        // status is always sent as "1", so this query cannot be widened to other statuses from the
        // caller.
        myParams.set("status", "1");
        myParams.set("packType", packType);

        client.post(context, myParams, Constants.SEL_SERV_PACKAGE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryPackRespnse response = (QueryPackRespnse) JsonMananger.jsonToBean(str, QueryPackRespnse.class);
                return response;
            }
        });
    }

    @Override
    public void packDelete(Context context, Handler handler, int what, String id) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("id", id);
        client.post(context, myParams, Constants.PACKDELETE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                BaseResponse response = (BaseResponse) JsonMananger.jsonToBean(str, BaseResponse.class);
                return response;
            }
        });
    }

    @Override
    public void queryCarePlanItem(Context context, Handler handler, int what, String templateId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.QUERYCAREPLANITEM, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryCarePlanItemResponse response = (QueryCarePlanItemResponse) JsonMananger.jsonToBean(str, QueryCarePlanItemResponse.class);
                return response;
            }
        });
    }

    @Override
    public void queryCareTemplateDetail(Context context, Handler handler, int what, String templateId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        client.post(context, myParams, Constants.QUERYCARETEMPLATEDETAIL, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                CareTemplateDetailResponse response = (CareTemplateDetailResponse) JsonMananger.jsonToBean(str, CareTemplateDetailResponse.class);
                return response;
            }
        });

    }

    @Override
    public void queryCarePlanByOne(Context context, Handler handler, int what, String packId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("packId", packId);
        client.post(context, myParams, Constants.QUERYCAREPLANBYONE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // This lookup by packId is parsed into the same CareTemplateDetailResponse as
                // queryCareTemplateDetail, so one screen can render either result.
                CareTemplateDetailResponse response = (CareTemplateDetailResponse) JsonMananger.jsonToBean(str, CareTemplateDetailResponse.class);
                return response;
            }
        });
    }

    @Override
    public void findCareTemplateById(Context context, Handler handler, int what, String careId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("careId", careId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.FINDCARETEMPLATEBYID, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // The reply is read with the same QueryCarePlanItemResponse as queryCarePlanItem,
                // even though the lookup here is by careId.
                QueryCarePlanItemResponse response = (QueryCarePlanItemResponse) JsonMananger.jsonToBean(str, QueryCarePlanItemResponse.class);
                return response;
            }
        });
    }

    /**
     * This overload posts to the same GETARTICLEBYDISEASE endpoint as the two-string version
     * above, but filters by createrId and sends no diseaseId. Its createType comes from the caller
     * instead of being fixed to "3". The two are told apart only by argument count, so adding or
     * removing a parameter can silently switch which one a call site binds to.
     */
    @Override
    public void getArticleByDisease(Context context, Handler handler, int what, String pageIndex, String createType, String createrId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("pageIndex", pageIndex);
        myParams.set("createType", createType);
        myParams.set("createrId", createrId);
        client.post(context, myParams, Constants.GETARTICLEBYDISEASE, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                ArticleResponse response = (ArticleResponse) JsonMananger.jsonToBean(str, ArticleResponse.class);
                return response;
            }
        });
    }

    @Override
    public void getPatients(Context context, Handler handler, int what) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        // Only the token is sent, so the list returned depends on which account the token belongs
        // to.
        client.post(context, myParams, Constants.GET_ALL_MYPATIENTS, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                GetPatientsResponse response = (GetPatientsResponse) JsonMananger.jsonToBean(str, GetPatientsResponse.class);
                return response;
            }
        });
    }

    @Override
    public void getTypeByParent(Context context, Handler handler, int what, String parentId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("parentId", parentId);
        client.post(context, myParams, Constants.GETTYPEBYPARENT, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                DiseaseByDeptResponse response = (DiseaseByDeptResponse) JsonMananger.jsonToBean(str, DiseaseByDeptResponse.class);
                return response;
            }
        });
    }

    @Override
    public void telConsultativeCall(Context context, Handler handler, int what, String orderId, String userId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("orderId", orderId);
        myParams.set("userId", userId);
        client.post(context, myParams, Constants.telConsultativeCall, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                // This is the only call here without a typed bean. The result is whatever the base
                // GsonHttpResponseHandler produces, so the receiving handler must not cast it to
                // one of the response classes used elsewhere.
                return super.parseJson(in);
            }


        });
    }

    @Override
    public void queryCarePlanByOrder(Context context, Handler handler, int what, String orderId) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("orderId", orderId);
        client.post(context, myParams, Constants.QUERYCAREPLANBYORDER, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                QueryCarePlanByOrderResponse response = (QueryCarePlanByOrderResponse) JsonMananger.jsonToBean(str, QueryCarePlanByOrderResponse.class);
                return response;
            }
        });
    }

    @Override
    public void queryCarePlanItemPreview(Context context, Handler handler, int what, String templateId, String type) {
        MyHttpClient client = MyHttpClient.getInstance();
        MyRequestParams myParams = new MyRequestParams(context);
        myParams.set("access_token", ImSdk.getInstance().accessToken);
        myParams.set("templateId", templateId);
        myParams.set("type", type);
        client.post(context, myParams, Constants.QUERYCAREPLANITEMPREVIEW, new GsonHttpResponseHandler(handler, what, context) {
            @Override
            protected Object parseJson(JsonObject in) {
                String str = String.valueOf(in);
                // This takes the same templateId and type as queryCarePlanItem but is parsed into
                // FindCareOrderGroupByDateResponse. Callers must not treat the two results as the
                // same type.
                FindCareOrderGroupByDateResponse response = (FindCareOrderGroupByDateResponse) JsonMananger.jsonToBean(str, FindCareOrderGroupByDateResponse.class);
                return response;
            }
        });
    }

}
