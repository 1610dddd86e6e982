/*
 * Wraps four server calls for the doctor drug library: adding and deleting a collected drug,
 * fetching the drug unit list and submitting a recipe. Each call builds its URL from a Constants
 * path and posts through the inherited httpManager with mContext. It then parses non-empty
 * response text into the matching response type. Three calls pass a parameter map through
 * getSignParams, while addRecipe posts the request object's own parameters. HttpException
 * propagates to the caller, and an empty response yields null.
 */
package com.bellalia.mediecinelibraryrealizedoctor.http.action;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.model.request.AddRecipeRequest;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.AddDrugResponse;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.AddRecipeResponse;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.DrugUnitDataResponse;

public class MediecDoctorAction extends BaseAction {

    /**
     * Kept because every httpManager.post call in this class takes a Context.
     */
    private Context mContext;

    public MediecDoctorAction(Context context, String imie) {
        super(context, imie);
        this.mContext = context;
    }

    public MediecDoctorAction(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 加入收藏药品
     * @param goodsId
     * @return
     * @throws HttpException
     */
    public AddDrugResponse addDrugCollection(String goodsId, String type) throws HttpException {
        String url = getCommonURL(Constants.ADD_STANDING_DRUG);
        RequestParams params = getRequestParams();
        // The user id comes from JumpHelper at call time rather than from the caller, so it
        // reflects whoever is logged in when the request is built.
        params.put("userId", JumpHelper.method.getUserId());
        params.put("userType", type);
        params.put("goodsId", goodsId);
        String response = httpManager.post(mContext, url, getSignParams(params));
        // TextUtils.isEmpty is true for null too, so a missing or empty body returns null; callers
        // must check for null as well as catch HttpException.
        if (!TextUtils.isEmpty(response))
            return jsonToBean(response, AddDrugResponse.class);
        else
            return null;
    }

    /**
     * 删除收藏药品
     * @param goodsId
     * @return
     * @throws HttpException
     */
    public BaseResponse deleteDrug(String goodsId) throws HttpException {
        String url = getCommonURL(Constants.DELETE_DRUG_BY_ID);
        RequestParams params = getRequestParams();
        params.put("userId", JumpHelper.method.getUserId());
        params.put("goodsId", goodsId);
        String response = httpManager.post(mContext, url, getSignParams(params));
        if (!TextUtils.isEmpty(response))
            return jsonToBean(response, BaseResponse.class);
        else
            return null;
    }

    /**
     * 获取药品单位字典表数据
     * @return
     * @throws HttpException
     */
    public DrugUnitDataResponse getUnitData() throws HttpException {
        String url = getCommonURL(Constants.GET_UNIT_DATA);
        RequestParams params = getRequestParams();
        // No fields are added beyond what getRequestParams supplies, since the unit list needs no
        // user or drug id.
        String response = httpManager.post(mContext, url, getSignParams(params));
        if (!TextUtils.isEmpty(response))
            return jsonToBean(response, DrugUnitDataResponse.class);
        else
            return null;
    }

    /**
     * 添加处方
     * @param addRecipeRequest
     * @throws HttpException
     */
    public AddRecipeResponse addRecipe(AddRecipeRequest addRecipeRequest) throws HttpException {
        String url = getCommonURL(Constants.ADD_RECIPE);
        // This call skips getRequestParams and getSignParams and posts whatever
        // addRecipeRequest.getRequestParams builds, so all request fields must be set first; a
        // null request throws NullPointerException here.
        String responseStr = httpManager.post(mContext, url, addRecipeRequest.getRequestParams());
        if (!TextUtils.isEmpty(responseStr))
            return jsonToBean(responseStr, AddRecipeResponse.class);
        else
            return null;
    }
}
