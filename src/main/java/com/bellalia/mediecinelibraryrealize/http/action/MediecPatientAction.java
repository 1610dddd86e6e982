/*
 * Wraps a set of server endpoints for a patient-facing medicine flow: the drug collection, drug
 * shop search and recommendation, recipes, orders, order logs and delivery addresses. Every method
 * except the short getMedicineShop overload works the same way. It resolves a Constants endpoint
 * through getCommonURL, fills a fresh RequestParams from getRequestParams with string values, and
 * passes them through getSignParams. It then posts with the inherited httpManager using the stored
 * context and hands any non-empty reply to jsonToBean with the matching response class. The
 * methods share no mutable state and need no call order, but callers must handle a null result and
 * a propagated HttpException.
 */
package com.bellalia.mediecinelibraryrealize.http.action;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.entity.BaiduMapData;
import com.bellalia.mediecinelibraryrealize.entity.HotShopTagResponse;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;
import com.bellalia.mediecinelibraryrealize.model.results.AddressListResponse;
import com.bellalia.mediecinelibraryrealize.model.results.AddressResponse;
import com.bellalia.mediecinelibraryrealize.model.results.DrugShopResponse;
import com.bellalia.mediecinelibraryrealize.model.results.GetSalesLogBySalesIdResponse;
import com.bellalia.mediecinelibraryrealize.model.results.OrderDetailResponse;
import com.bellalia.mediecinelibraryrealize.model.results.StandingDrugResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;

public class MediecPatientAction extends BaseAction {

    /**
     * Kept apart from the value given to super because every request passes it to httpManager.post
     * as its first argument.
     */
    private Context mContext;

    public MediecPatientAction(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The requestId goes only to BaseAction; nothing in this class reads it.
     */
    public MediecPatientAction(Context context, String requestId) {
        super(context, requestId);
        mContext = context;
    }

    /**
     * 获取常用待选收藏药单列表
     */
    public StandingDrugResponse getDrugCollectionDetailListByUserId() throws HttpException {
        // Unlike getDefaultAddress and getAddressList, the user id here is not a parameter; it is
        // read from JumpHelper.method at call time.
        String url = getCommonURL(Constants.GET_DRUG_COLLECTION);
        RequestParams requestParams = getRequestParams();
        requestParams.put("userId", JumpHelper.method.getUserId());
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        // TextUtils.isEmpty is true for both null and "", so a missing or blank reply returns null
        // rather than throwing; only a failing post raises HttpException.
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, StandingDrugResponse.class);
        }
        return null;
    }

    /**
     * 删除常用待选收藏药单列表
     */
    public BaseResponse deleteDrug(String id) throws HttpException {
        // The id is forwarded as given; the reply maps only to BaseResponse, so no payload beyond
        // what that type holds is read.
        String url = getCommonURL(Constants.DELETE_STANDING_DRUG);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;
    }

    /**
     * 获取热门药店
     */
    public BaiduMapData getMedicineShop(String recipeId, String latitude, String longitude, int pageIndex, int pageSize) throws HttpException {
        // Sends an empty string as groupLabelId, so the groupLabelId key is still present in the
        // signed parameters.
        return getMedicineShop(recipeId, latitude, longitude, pageIndex, pageSize, "");
    }

    /**
     * 获取热门药店
     */
    public BaiduMapData getMedicineShop(String recipeId, String latitude, String longitude, int pageIndex, int pageSize, String groupLabelId) throws HttpException {
        String url = getCommonURL(Constants.GET_DRUG_SHOP_INFO);
        RequestParams requestParams = getRequestParams();
        requestParams.put("recipeId", recipeId);
        requestParams.put("longitude", longitude);
        requestParams.put("latitude", latitude);
        // Page numbers become strings by concatenation, e.g. pageIndex 2 and pageSize 20 go out as
        // "2" and "20"; no range check is made here.
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("pageSize", "" + pageSize);
        // Passed as received, so a null from a caller reaches RequestParams unchanged.
        requestParams.put("groupLabelId", groupLabelId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaiduMapData.class);
        }
        return null;
    }

    /**
     * 根据ID获取处方单
     */
    public MediceDetialResponse getDrugList(String id) throws HttpException {
        String url = getCommonURL(Constants.GET_RECIPE_BY_ID);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, MediceDetialResponse.class);
        }
        return null;
    }

    /**
     * 发送处方单详情
     */
    public MediceDetialResponse sendRecepeDeatil(String gid, String recipeId, String detailId, String userId) throws HttpException {
        // All four ids are passed through unchanged, and the reply is read into the same type that
        // getDrugList uses.
        String url = getCommonURL(Constants.SEND_RECIPE_DETAIL);
        RequestParams requestParams = getRequestParams();
        requestParams.put("gid", gid);
        requestParams.put("recipeId", recipeId);
        requestParams.put("detailId", detailId);
        requestParams.put("userId", userId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, MediceDetialResponse.class);
        }
        return null;
    }

    /**
     * 获取热门药店标签
     */
    public HotShopTagResponse getHotDrugTag() throws HttpException {
        String url = getCommonURL(Constants.GET_DRUG_TAG);
        // Only the parameters that getRequestParams supplies are sent; this call adds none of its
        // own.
        RequestParams requestParams = getRequestParams();
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, HotShopTagResponse.class);
        }
        return null;
    }

    /**
     * 搜索药店
     *
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param keyword 搜索关键字
     */
    public BaiduMapData getDrugShopList(int pageIndex, int pageSize, String keyword) throws HttpException {
        String url = getCommonURL(Constants.GET_DRUG_SHOP_LIST);
        RequestParams requestParams = getRequestParams();
        // The types value is a fixed comma-joined string sent as one parameter, whatever keyword
        // is given.
        requestParams.put("types", "4,5");
        requestParams.put("keyword", keyword);
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("pageSize", "" + pageSize);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaiduMapData.class);
        }
        return null;
    }

    /**
     * 获取推荐药店
     */
    public DrugShopResponse getDrugShopInfo(String recipeId, String drugStoreId, String latitude, String longitude) throws HttpException {
        // Takes latitude before longitude, the same order as getMedicineShop but the reverse of
        // getOrderDetail, so positional arguments must match each signature.
        String url = getCommonURL(Constants.GET_RECOMMEND_DRUG_STORE);
        RequestParams requestParams = getRequestParams();
        requestParams.put("recipeId", recipeId);
        requestParams.put("drugStoreId", drugStoreId);
        requestParams.put("latitude", latitude);
        requestParams.put("longitude", longitude);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, DrugShopResponse.class);
        }
        return null;
    }
    /**
     * 获取订单式流转日志
     */
    public GetSalesLogBySalesIdResponse getSalesLogListBySalesOrderId(String salesOrderId) throws HttpException {
        // The sales order id is the only field added, and the reply is read into
        // GetSalesLogBySalesIdResponse.
        String url = getCommonURL(Constants.GET_SALES_LOG_LIST_BY_SALES_ORDER_ID);
        RequestParams requestParams = getRequestParams();
        requestParams.put("salesOrderId", salesOrderId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, GetSalesLogBySalesIdResponse.class);
        }
        return null;
    }
    /**
     * 取消订单
     */
    public BaseResponse cancelOrder(String id) throws HttpException {
        // Differs from abandonOrder only in the endpoint constant, so the same id and the same
        // null-on-empty rule apply.
        String url = getCommonURL(Constants.CANCEL_ORDER);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;

    }
    /**
     * 废弃订单
     */
    public BaseResponse abandonOrder(String id) throws HttpException {
        // Same request shape as cancelOrder; only Constants.ABANDON_ORDER selects the different
        // server action.
        String url = getCommonURL(Constants.ABANDON_ORDER);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;

    }

    /**
     * 获取默认地址
     */
    public AddressResponse getDefaultAddress(String userId) throws HttpException {
        // Reply maps to a single AddressResponse, while getAddressList maps the same userId query
        // to AddressListResponse.
        String url = getCommonURL(Constants.GET_DEFAULT_ADDRESS);
        RequestParams requestParams = getRequestParams();
        requestParams.put("userId", userId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, AddressResponse.class);
        }
        return null;
    }

    /**
     * 获取地址列表
     */
    public AddressListResponse getAddressList(String userId) throws HttpException {
        String url = getCommonURL(Constants.GET_ADDRESS_LIST);
        RequestParams requestParams = getRequestParams();
        requestParams.put("userId", userId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, AddressListResponse.class);
        }
        return null;
    }

    /**
     * 添加地址
     */
    public BaseResponse addAddress(AddressInfo addressInfo) throws HttpException {
        // Sends only the most specific area filled in: county, otherwise city, otherwise province.
        // For example, county "" and city "X" give code "X". The province is taken even if it is
        // empty or null, and the initial "" is always overwritten.
        String code = "";
        if (!TextUtils.isEmpty(addressInfo.getAreaCounty())) {
            code = addressInfo.getAreaCounty();
        } else if (!TextUtils.isEmpty(addressInfo.getAreaCity())) {
            code = addressInfo.getAreaCity();
        } else {
            code = addressInfo.getAreaProvince();
        }
        String url = getCommonURL(Constants.ADD_ADDRESS);
        RequestParams requestParams = getRequestParams();
        requestParams.put("userId", addressInfo.getUserId());
        requestParams.put("code", code);
        requestParams.put("address", addressInfo.getAddress());
        requestParams.put("name", addressInfo.getName());
        requestParams.put("contactPhone", addressInfo.getContactPhone());
        // The int type becomes text, e.g. 1 becomes "1".
        requestParams.put("type", String.valueOf(addressInfo.getType()));
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;
    }

    /**
     * 修改地址
     */
    public BaseResponse editAddress(AddressInfo addressInfo) throws HttpException {
        // Same county-city-province choice as addAddress; a change to this rule must be made in
        // both methods to keep them consistent.
        String code = "";
        if (!TextUtils.isEmpty(addressInfo.getAreaCounty())) {
            code = addressInfo.getAreaCounty();
        } else if (!TextUtils.isEmpty(addressInfo.getAreaCity())) {
            code = addressInfo.getAreaCity();
        } else {
            code = addressInfo.getAreaProvince();
        }
        String url = getCommonURL(Constants.EDIT_ADDRESS);
        RequestParams requestParams = getRequestParams();
        // The address id is the only parameter that addAddress does not send.
        requestParams.put("id", addressInfo.getId());
        requestParams.put("userId", addressInfo.getUserId());
        requestParams.put("code", code);
        requestParams.put("address", addressInfo.getAddress());
        requestParams.put("name", addressInfo.getName());
        requestParams.put("contactPhone", addressInfo.getContactPhone());
        requestParams.put("type", String.valueOf(addressInfo.getType()));
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;
    }

    /**
     * 删除地址
     */
    public BaseResponse deleteAddress(String id) throws HttpException {
        // Only the address id is sent; no userId accompanies it, unlike addAddress and
        // editAddress.
        String url = getCommonURL(Constants.DELETE_ADDRESS);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;
    }

    /**
     * 提交订单
     *
     */
    public BaseResponse conmitOrder(String recipeId, String drugStoreId, String userId,
                                    String deliveryType, String address, String name,
                                    String contactPhone ,String areaProvince,String areaCity,String areaCounty,
                                    String detailId) throws HttpException {
        // Unlike addAddress and editAddress, the three area levels go out as separate fields
        // rather than being collapsed into one code, and every argument is forwarded unchanged.
        String url = getCommonURL(Constants.CONMIT_ORDER);
        RequestParams requestParams = getRequestParams();
        requestParams.put("recipeId", recipeId);
        requestParams.put("drugStoreId", drugStoreId);
        requestParams.put("userId", userId);
        requestParams.put("deliveryType", deliveryType);
        requestParams.put("address", address);
        requestParams.put("name", name);
        requestParams.put("contactPhone", contactPhone);
        requestParams.put("areaProvince", areaProvince);
        requestParams.put("areaCity", areaCity);
        requestParams.put("areaCounty", areaCounty);
        requestParams.put("detailId", detailId);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, BaseResponse.class);
        }
        return null;
    }

    /**
     * 获取订单详情
     */
    public OrderDetailResponse getOrderDetail(String id, String longitude, String latitude) throws HttpException {
        // Takes longitude before latitude, unlike getDrugShopInfo and getMedicineShop, so callers
        // passing coordinates positionally must follow this order.
        String url = getCommonURL(Constants.GET_ORDER_DETAIL);
        RequestParams requestParams = getRequestParams();
        requestParams.put("id", id);
        requestParams.put("longitude", longitude);
        requestParams.put("latitude", latitude);
        String result = httpManager.post(mContext, url, getSignParams(requestParams));
        if (!TextUtils.isEmpty(result)) {
            return jsonToBean(result, OrderDetailResponse.class);
        }
        return null;
    }
}
