/*
 * Holds the relative endpoint paths and identifiers used by the payment bridge, built by joining
 * service prefixes such as INTEGRAL_SERVER, PAYGATE, Server and QA with fixed paths. Most fields
 * are non-final statics. Every derived path is computed once, when the class initialises, so
 * reassigning a prefix later does not change the paths already built from it.
 */
package com.bellalia.openbridges.app;

public class Constants {
    public static String INTEGRAL_SERVER = "integral";
    public static String PAYGATE = "paygate";
    public static String Server = "securitypay";
    public static String QA = "/qora";
    public static String TEST_SERVER = "";
    public static final String URL_POINT_BALABCE = "/integral/user/queryBalance";
    public static final String companypointid = "/integral/companyCurrencyAccount/queryBalance";
    /**
     * Resolves to "integral/pay/transferOfDrugorg", the same string as URL_RECORDLIST.
     */
    public static final String URL_BASE_REWARD_REWARD = INTEGRAL_SERVER + "/pay/transferOfDrugorg";
    public static final String URL_RECORDLIST = INTEGRAL_SERVER + "/pay/transferOfDrugorg";
    public static String GET_PUBLIC_KEY = Server + "/userPay/getPublicKey";
    public static String GET_PAY_PREPAY = "/paygate/pay/prepayId";
    public static String GET_PAY_SIGN = "/drugorg/sign/getSign";
    public static String GET_ACTION_CODE = INTEGRAL_SERVER + "/pay/getActionType";
    public static String PRIVATE2PRIVATE = "/paygate/pay/transferPay";
    /**
     * Joined as TEST_SERVER, then PAYGATE, then the path; the free-password paths below place
     * TEST_SERVER after INTEGRAL_SERVER instead.
     */
    public static String THIRDPAYAPPNOTIFY = TEST_SERVER + PAYGATE + "/pay/thirdPayAppNotify";
    public static String WeiXinAppID = "YOUR_WEIXIN_APP_ID";
    public static String CANCEL_ORDER = TEST_SERVER + PAYGATE + "/pay/cancelPay";
    //获取免密的列表
    public static String GET_NOPASSWORDLIST = INTEGRAL_SERVER + TEST_SERVER + "/free/list";
    //设置免密
    public static String SET_NOPASSWORD = INTEGRAL_SERVER + TEST_SERVER + "/free/setting";
    public static String IS_PASSWORD_SET = Server + TEST_SERVER + "/userPay/isSetPwd";
    //取消免密
    public static String CANCEL_NOPASSWORDLIST = INTEGRAL_SERVER + TEST_SERVER + "/free/cancel";
    //设置paypassword
    public static String SET_PAY_PASSWORD = Server + TEST_SERVER + "/userPay/setPassWord";
    //PAY
    public static String PAY = INTEGRAL_SERVER + TEST_SERVER + "/user/userChangeIntegral";
    public static String PAYTYPE1 = INTEGRAL_SERVER + TEST_SERVER + "/pay/transferUser";
    public static String ORDERINFO = TEST_SERVER + PAYGATE + "/pay/queryOrderPay";
    public static String CHECK_ORDERINFO = TEST_SERVER + PAYGATE + "/pay/checkOrderExist";
    public static String WEIXINPAYINFO = TEST_SERVER + PAYGATE + "/pay/orderPay";
    public static String CHECKPASSWORD = TEST_SERVER + PAYGATE + "/pay/checkPassword";
    /**
     * The reward paths hang off the QA prefix, giving "/qora/reward/rank" and similar.
     */
    public static final String URL_REWARD_RANK = QA + "/reward/rank";
    public static final String URL_REWARD_REWARD = QA + "/reward/reward";
    public static final String URL_REWARD_DETAIL = QA + "/reward/question/list";
    /**
     * A relative page path with no leading slash, unlike most of the paths here.
     */
    public static final String BUSINESS_INFO = "drugorg/web/h5/attachments/payDesc.html";
}
