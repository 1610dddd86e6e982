package com.bellalia.mediecinelibraryrealizedoctor.entity;

/**
 * Server paths of the drug library (relative to the configured environment; the HTTP helpers put
 * the environment's address in front).
 */
public class Constants {
    /* ---------- 医生端 ---------- */
    /** 添加常用药（收藏） */
    public static final String ADD_STANDING_DRUG = "drug/drugCollection/addDrugCollection";
    /** 删除常用药（取消收藏） */
    public static final String DELETE_DRUG_BY_ID = "drug/drugCollection/deleteDrugCollectionById";
    /** 常用药列表 */
    public static final String GET_DRUG_COLLECTION = "drug/drugCollection/getDrugCollection";
    /** 最近使用的药品 */
    public static final String GET_DRUG_RECENTS = "drug/recipe/getRecentDrugs";
    /** 药品标签 */
    public static final String GET_DRUG_TAG = "drug/goods/getDrugTag";
    /** 用量单位 */
    public static final String GET_UNIT_DATA = "drug/goods/getUnitData";
    /** 添加处方 */
    public static final String ADD_RECIPE = "drug/recipe/addRecipe";
    /** 发送处方详情 */
    public static final String SEND_RECIPE_DETAIL = "drug/recipe/sendRecipeDetail";
    /** 处方详情 */
    public static final String GET_RECIPE_BY_ID = "drug/recipe/getRecipeById";
    /** 护理计划的处方（医嘱） */
    public static final String GET_RECIPE_BY_CARE_PLAN = "drug/recipe/getRecipeByCarePlanId";
    /** 设置用药提醒 */
    public static final String SAVE_REMINDER = "drug/reminder/saveReminder";
    /** 联盟药店药品列表 */
    public static final String LIST_UNION_GOODS = "drug/unionGoods/listUnionGoods";
    /** 添加联盟药店药品 */
    public static final String ADD_UNION_GOODS = "drug/unionGoods/addUnionGoods";
    /** 药品详情（说明书） */
    public static final String GET_GOODS_BY_ID = "drug/goods/getGoodsById";

    /* ---------- 患者端 ---------- */
    /** 推荐药店 */
    public static final String GET_RECOMMEND_DRUG_STORE = "drug/drugStore/getRecommendDrugStore";
    /** 药店列表 */
    public static final String GET_DRUG_SHOP_LIST = "drug/drugStore/getDrugStoreList";
    /** 药店详情 */
    public static final String GET_DRUG_SHOP_INFO = "drug/drugStore/getDrugStoreInfo";
    /** 公众号下的药店 */
    public static final String GET_DRUG_STORE_BY_PUB_ACCT = "drug/drugStore/getDrugStoreByPubAcct";
    /** 提交订单 */
    public static final String CONMIT_ORDER = "drug/salesOrder/commitOrder";
    /** 取消订单 */
    public static final String CANCEL_ORDER = "drug/salesOrder/cancelOrder";
    /** 放弃订单 */
    public static final String ABANDON_ORDER = "drug/salesOrder/abandonOrder";
    /** 订单详情 */
    public static final String GET_ORDER_DETAIL = "drug/salesOrder/getOrderDetail";
    /** 订单日志 */
    public static final String GET_SALES_LOG_LIST_BY_SALES_ORDER_ID = "drug/salesLog/getSalesLogListBySalesOrderId";
    /** 地址列表 */
    public static final String GET_ADDRESS_LIST = "drug/address/getAddressList";
    /** 默认地址 */
    public static final String GET_DEFAULT_ADDRESS = "drug/address/getDefaultAddress";
    /** 添加地址 */
    public static final String ADD_ADDRESS = "drug/address/addAddress";
    /** 修改地址 */
    public static final String EDIT_ADDRESS = "drug/address/editAddress";
    /** 删除地址 */
    public static final String DELETE_ADDRESS = "drug/address/deleteAddress";
    /** 用药提醒 */
    public static final String GET_REMINDER = "drug/reminder/getReminder";
    /** 服药打卡 */
    public static final String EAT_MEDICINE = "drug/reminder/eatMedicine";
    /** 删除常备药 */
    public static final String DELETE_STANDING_DRUG = "drug/standingDrug/deleteStandingDrug";
    /** 药品信息 */
    public static final String GET_VIEW_GOODS = "drug/goods/viewGoods";
    /** 用户积分 */
    public static final String GET_USER_POINTS = "drug/points/getUserPoints";
    /** 积分明细 */
    public static final String GET_POINTS_DETAIL = "drug/points/getPointsDetail";
    /** 有积分的药品 */
    public static final String GET_GOODS_HAS_POINTS = "drug/points/getGoodsHasPoints";
    /** 扫码得积分 */
    public static final String SCAN_DRUG_CODE_POINTS = "drug/points/scanDrugCode";
    /** 积分说明页面（相对于社区地址） */
    public static final String WEB_URL_POINTS_INFO = "web/points/pointsInfo.html";
}
