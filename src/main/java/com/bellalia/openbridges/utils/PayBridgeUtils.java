/*
 * Routes a payment request that arrives through the open-bridge interface to one of several
 * payment screens, and runs the server calls around that payment: prepay id, signature check,
 * order validity, creating the WeChat order and checking the payment password. The selection logic
 * turns the accountType and cashStatus lists and the payType on a PayBridgeModel into a
 * PayMethodUi screen code and an OrderPayType. The static payBridgeModel holds the payment in
 * progress, and most entry points and callbacks read, mutate or replace it, so the steps of one
 * payment must finish before another payment starts. After a third-party payment,
 * thirdPayAppNotify stores the context and schedules the static handler, which polls the order
 * status up to five times with growing delays. Results leave through PayDataProcess.callBace,
 * EventBus, and the local PayBridgeModelDao table that records which app actions are
 * password-free.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.GsonUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.makejar.DCOpenBridgeManager;
import com.bellalia.makejar.OpenBridgeInterface;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.activity.OpenIntegralRewardActivity;
import com.bellalia.openbridges.activity.PayActivity;
import com.bellalia.openbridges.activity.PayBridgeActivity;
import com.bellalia.openbridges.activity.PayCompanyActivity;
import com.bellalia.openbridges.activity.PayMixActivity;
import com.bellalia.openbridges.activity.PayMulWXALIActivity;
import com.bellalia.openbridges.activity.PayOnlyCompanyPointActivity;
import com.bellalia.openbridges.activity.PayOnlySelfPointActivity;
import com.bellalia.openbridges.activity.PaylandActivity;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.app.PayUserInfo;
import com.bellalia.openbridges.db.PayBridgeModelDao;
import com.bellalia.openbridges.entity.AppInfos;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayEncrytKey;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.entity.PaySuccessResponse;
import com.bellalia.openbridges.entity.PrePayKey;
import com.bellalia.openbridges.entity.ThirdPartModeRequest;
import com.bellalia.openbridges.entity.ThirdPayNotifyRespose;
import com.bellalia.openbridges.entity.VerifyOrderIdResponse;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static, so the class keeps no per-instance state and all callers share the same
 * payment fields.
 */
public class PayBridgeUtils {
    /**
     * Counts the status polls of the current payment round; getWeixinPayInfo resets it to 0, each
     * handler message increments it, and verify uses it to lengthen the delay before the next
     * poll.
     */
    public static int time = 0;
    public static PayUserInfo.Pay userInfo;
    /**
     * Set to false when thirdPayAppNotify starts a round and to true once the handler's poll
     * callback has handled a result.
     */
    public static boolean request = false;
    public static final String PAYTYPE = "1";
    /**
     * The bridge method name that initLibrary compares against to decide whether to keep the
     * caller's callback on PayBridgeActivity.
     */
    public static final String PayBridgeModel_Method = "model";
    public static final String PAYNUMBUSSINESS = "http://payservice.example/question/get/prepayNumBussiness/{prepayNum}";
    public static final String PAYNUMQUESSTION = "http://payservice.example/question/get/prepayNumQuestion/{prepayNum}";
    public static final String PAYNUMTWOPEOPLE = "http://payservice.example/question/get/prepayNumBussiness/{prepayNum}";
    /**
     * Context the polling handler uses for its status request; thirdPayAppNotify sets it, and
     * while it is null the handler does nothing.
     */
    public static Context contexts;
    /**
     * The payment in progress, shared across every step; getOrderPayType, startTypeActivity and
     * vertifyEffectOrder replace it, and the server callbacks write their error codes and messages
     * into it.
     */
    public static PayBridgeModel payBridgeModel = new PayBridgeModel();
    /**
     * Screen codes that getPayMethod and getPayType return and startTypeActivity compares against;
     * callers compare the int field, not the ordinal.
     */
    public enum PayMethodUi{
        PAY_MIX_CATCH_ALI_WEIXIN(3),
        PAY_ONLY_WEIXIN(7),
        PAY_ONLY_ALI(8),
        PAY_MIX_POINT_CATCH(4),
        PAY_MIX_POINT_COMPANY_SELFOINT(2),
        PAY_SELF_POINT(5),
        PAY_COMPANY_POINT(13),
        PAY_REWARD(1),
        PAY_REWARD_COMPANY_POINT(11),
        PAY_REWARD_SELF_POINT(12);
        public int payui;
        PayMethodUi(int Payui) {
            this.payui = Payui;
        }
        /**
         * Returns the numeric screen code given to the constant.
         */
        public int getDecription(){
            return payui;
        }
    }

    /**
     * Order payment kinds stored in orderPayType and sent to the server: 1 mixed cash and points,
     * 2 points only, 3 cash only.
     */
    public enum OrderPayType{
        MIXPAY(1),
        POINT(2),
        CASH(3);
        public int orderPayType;
        OrderPayType(int orderPayType) {
            this.orderPayType = orderPayType;
        }
        public int getDecription(){
            return orderPayType;
        }
    }
    /**
     * Channel codes sent as payChannelCode; the code here uses only the WeChat channel.
     */
    public enum PayChannel{
        PayChannelWx("pay_channel_wx"),
        PayChannelAlipay("pay_channel_alipay");

        public String payChannel;
        PayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getDecription(){
            return payChannel;
        }
    }
    /**
     * Point kinds sent as creditType; getWeixinPayInfo sends either SELF_POINT or COMPANY_POINT.
     */
    public enum  CreditType{
        SELF_POINT(1),
        COMPANY_POINT(2),
        POINT_STUDY(3),
        POINT_HEALTH(4);
        public int creditType;
        CreditType(int creditType) {
            this.creditType = creditType;
        }
        public int getDecription(){
            return creditType;
        }
    }
    /**
     * Status values the server reports for the cash leg (thirdPayStatus) and the point leg
     * (creditPayStatus) of an order.
     */
    public enum ThirdPayStatus{
        NOTPAY(0),
        PAYSUCCESS(1),
        PAYFAIL(2);
        public int thirdPayStatus;
        ThirdPayStatus(int thirdPayStatus) {
            this.thirdPayStatus = thirdPayStatus;
        }
        public int getDecription(){
            return thirdPayStatus;
        }
    }
    public static String PAYFAILT1 = "-110";
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * first initializes this class. Every message is one poll of the order status for the shared
     * payBridgeModel; verify and thirdPayAppNotify send them.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Incremented before the check, so a round runs at most five polls: time values 1 to 5
            // pass, and a message that brings time to 6 does nothing.
            time++;
            if (contexts != null && time <= 5) {
                // vertifyEffect copies the server's status fields into the shared model and
                // returns it here, or returns null if the request failed.
                vertifyEffect(contexts, payBridgeModel, new InterfaceGetBillInfo() {
                    @Override
                    public void getBillInfo(PayBridgeModel payBridgeModel) {
                        // A null model means the status request failed.
                        if (payBridgeModel != null) {
                            PayState state = new PayState();
                            if (payBridgeModel != null) {
                                // Order status 1 means the order is complete and is reported as
                                // success with no further poll; time is moved to 4 so that a
                                // message already queued can run at most one more poll.
                                if (payBridgeModel.status == 1) {
                                    state.status = 1;
                                    time = 4;
                                } else {
                                    state.status = 2;
                                    // The cash leg succeeded but the point leg did not: report
                                    // failure at once with code 102 and finishAll set, without
                                    // retrying.
                                    if (payBridgeModel.thirdPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription() && payBridgeModel.creditPayStatus != ThirdPayStatus.PAYSUCCESS.getDecription()) {
                                        PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.WX_SUCCESS_POINT_FAIL.getDecription();
                                        PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.WX_SUCCESS_POINT_FAIL.getName();
                                        PayBridgeUtils.payBridgeModel.finishAll = true;
                                        state.status = 2;
                                    } else if (payBridgeModel.thirdPayStatus != ThirdPayStatus.PAYSUCCESS.getDecription()) {
                                        // The cash leg is not paid yet: polls 1 to 4 schedule
                                        // another poll through verify and return without
                                        // reporting; poll 5 reports WX_FAIL. With the 1200 ms
                                        // first delay and verify's 3000+2000*time, polls run at
                                        // about 1.2 s, then 5 s, 7 s, 9 s and 11 s apart.
                                        if (time <= 4) {
                                            verify();
                                            return;
                                        } else if (time > 4) {
                                            PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.WX_FAIL.getDecription();
                                            PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.WX_FAIL.getName();
                                            PayBridgeUtils.payBridgeModel.finishAll = true;
                                            state.status = 2;
                                        }
                                    } else if (payBridgeModel.thirdPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription() && payBridgeModel.creditPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription()) {
                                        // Both legs succeeded even though the order status is not
                                        // 1, so this is also reported as success.
                                        state.status = 1;
                                    }
                                }
                                // Reports status 1 (success) or 2 (failure) for the shared prepay
                                // id and amount; the early return above skips it while polls
                                // remain.
                                PayDataProcess.callBace(PayBridgeUtils.payBridgeModel.prePayId, state.status, "", PayBridgeUtils.payBridgeModel.feeAmount);
                            }
                        } else if (time < 3) {
                            // A failed request is retried only after polls 1 and 2; from poll 3 on
                            // a failed request ends the round without any report.
                            verify();
                        }
                        // Reached after every handled result except the early return that
                        // schedules another poll.
                        request = true;
                    }
                });
            }
        }
    };

    /**
     *如果是积分支付将不在判断是否设置现金支付，否则还是走原来的流程
     */
    public static int getPayMethod(PayBridgeModel info) {
        // Reward orders (payType 2) look only at accountType: {2} alone gives 12, {1} alone gives
        // 11, and both give 1. Ordinary orders (payType 1) delegate to getPayType, which may
        // return -1. A null info, any other payType, or a reward order whose accountType is null
        // or holds neither value falls through to 0.
        if(info != null){
            if(info.payType == 2){
                if (info.accountType != null && info.accountType.contains(2) && !info.accountType.contains(1)) {
                    return PayMethodUi.PAY_REWARD_SELF_POINT.getDecription();
                }else if(info.accountType != null && info.accountType.contains(1) && !info.accountType.contains(2)){
                    return PayMethodUi.PAY_REWARD_COMPANY_POINT.getDecription();
                }else if(info.accountType != null && info.accountType.contains(1) && info.accountType.contains(2)){
                    return PayMethodUi.PAY_REWARD.getDecription();
                }
            }else  if(info.payType == 1 ){
               return getPayType(info);
            }
        }
        return  0;
    }
    /**
     *获取支付方式
     */
    public static int getPayType(PayBridgeModel info) {
        // Point-only case: accountType is set and cashStatus is missing, or holds a single null
        // element as a deserialized list can. {1} alone gives 5, {2} alone gives 13, and both give
        // 2; for example accountType [1,2] with cashStatus null returns 2. If none match, the
        // else-if branches below are skipped and the method returns -1.
        if(info.accountType != null && (info.cashStatus == null|| ((info.cashStatus.size()==1)&&(info.cashStatus.get(0)== null)))){
            if (!info.accountType.contains(2) && info.accountType.contains(1)) {
                return PayMethodUi.PAY_SELF_POINT.getDecription();
            }else if(info.accountType.contains(2) && !info.accountType.contains(1)){
                return PayMethodUi.PAY_COMPANY_POINT.getDecription();
            }else if(info.accountType.contains(2) && info.accountType.contains(1)){
                return PayMethodUi.PAY_MIX_POINT_COMPANY_SELFOINT.getDecription();
            }
        }else if(info.accountType == null && info.cashStatus != null){
            // Cash-only case: with no accountType, a cashStatus containing 1 gives 7; a cashStatus
            // without 1 falls through to -1.
            if(info.cashStatus.contains(1)){
                return PayMethodUi.PAY_ONLY_WEIXIN.getDecription();
            }
        }else if(info.cashStatus != null && info.accountType != null){
            // Both lists present: any 2 in accountType gives 13 whatever cashStatus holds;
            // otherwise 1 in both lists gives 4, so accountType [1] with cashStatus [1] returns 4.
            if(info.accountType.contains(2)){
                return PayMethodUi.PAY_COMPANY_POINT.getDecription();
            }else if(info.accountType.contains(1) && info.cashStatus.contains(1)){
                return PayMethodUi.PAY_MIX_POINT_CATCH.getDecription();
            }
        }
        // Returned when nothing matches, including when accountType and cashStatus are both null.
        return -1;
    }
    public static  PayBridgeModel getOrderPayType(PayBridgeModel payBridgeModel){
        // Uses getPayType directly, so payType is ignored. Point-only methods move the whole
        // amount to points: feeAmount 50 with accountType [2] gives orderPayType 2, choiceCompany
        // true, cashFee "0" and creditFee "50". Cash-only and mixed methods leave the fee fields
        // as they were.
        int paymethod = getPayType(payBridgeModel);
        // Cleared first because only the company-point branch sets it, so a value from an earlier
        // pass does not carry over.
        payBridgeModel.choiceCompany = false;
        if(paymethod == PayMethodUi.PAY_SELF_POINT.getDecription()){
            payBridgeModel.orderPayType = OrderPayType.POINT.getDecription();
            payBridgeModel.cashFee = "0";
            payBridgeModel.creditFee = payBridgeModel.feeAmount+"";
        }else if(paymethod == PayMethodUi.PAY_COMPANY_POINT.getDecription()){
            payBridgeModel.orderPayType = OrderPayType.POINT.getDecription();
            payBridgeModel.choiceCompany = true;
            payBridgeModel.cashFee = "0";
            payBridgeModel.creditFee = payBridgeModel.feeAmount+"";
        }else if(paymethod == PayMethodUi.PAY_ONLY_WEIXIN.getDecription()){
            payBridgeModel.orderPayType = OrderPayType.CASH.getDecription();
        }else if(paymethod == PayMethodUi.PAY_MIX_POINT_CATCH.getDecription()){
            payBridgeModel.orderPayType = OrderPayType.MIXPAY.getDecription();
        }else{
            // Unmatched methods, including -1 and the mixed self-and-company code 2, fall back to
            // 2, which equals OrderPayType.POINT.
            payBridgeModel.orderPayType = 2;
        }
        // The passed model becomes the shared payment, and later steps read it from there.
        PayBridgeUtils.payBridgeModel = payBridgeModel;
        return payBridgeModel;
    }
    /**
     * 初始化桥接回调
     */
    public static void initLibrary(final Context context, final CallBridgeInterface callBridgeInterface){
        // Replaces the bridge manager's handler with one that prints each call to standard output
        // and forwards it to callBridgeInterface; the method name must be non-null because equals
        // is called on it.
        DCOpenBridgeManager.manger = new OpenBridgeInterface() {
            @Override
            public void callDCAppBridge(String method, String args, CallBack callback) {
                System.out.print("-----"+method+"-----"+args+"-----");
                if(method.equals(PayBridgeModel_Method)){
                    // The callback for a "model" call is kept so that later failures, such as
                    // those in the password-free list requests, can answer the caller.
                    PayBridgeActivity.callback = callback;
                }
                callBridgeInterface.processLitterApp(method,args,callback);
            }
        };
    }
    public static void payTo(Context context , PayBridgeModel payBridgeModel, OpenBridgeInterface.CallBack callback, Handler handler){
       // Goes straight to the payment screen through startPayDialog.
       startPayDialog(context,payBridgeModel);
    }
    /**
     *请求免密支付列表，并更新本地记录
     */
    public static void isSetFreePassword(final Context context, final PayBridgeModel bridgeModel){
        // The request names the app action and the user; the user id and the session token are
        // each sent under two key spellings.
        HashMap<String,String> mapStrings = new HashMap<String, String>();
        mapStrings.put("actionName",bridgeModel.actionCode);
        mapStrings.put("actionCode",bridgeModel.actionCode);
        mapStrings.put("appId",bridgeModel.appId);
        mapStrings.put("usrId", UserInfo.getInstance(context).getId());
        mapStrings.put("userId", UserInfo.getInstance(context).getId());
        mapStrings.put("access-token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("access_token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("companyId", UserInfo.getInstance(context).getCompanyId());
        // On success the local table is rewritten: stored rows are saved back as UNUSE, and then
        // the server's list is saved with USE, so the server-listed entries are written last.
        new HttpManager().post(context, Constants.GET_NOPASSWORDLIST, AppInfos.class, mapStrings, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(ArrayList<Result> list) {

            }


            @Override
            public void onSuccess(Result result) {
                if(result instanceof AppInfos){
                    PayBridgeModelDao dao = new PayBridgeModelDao((Context)context);
                    AppInfos appInfos  = (AppInfos) result;
                    if(appInfos.data != null && dao != null){
                        List<PayBridgeModel> bridgeModels = dao.queryAll();
                        // When the table query returns null, the requesting model is stored first.
                        if(bridgeModels==null){
                            dao.add(bridgeModel);
                        }
                        if(bridgeModels != null){
                            for(int i=0;i<bridgeModels.size();i++){
                                bridgeModels.get(i).freePasswordFlag = "UNUSE";
                            }
                        }
                        dao.addAll(bridgeModels);

                        if(appInfos.data.size()>0){
                            for(int i=0;i<appInfos.data.size();i++){
                                appInfos.data.get(i).freePasswordFlag = "USE";
                                dao.addAll(appInfos.data);
                            }
                        }
                    }

                }
            }


            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // A failed request answers the stored bridge callback with false and an empty
                // message, if a callback was kept.
                if(PayBridgeActivity.callback != null){
                    PayBridgeActivity.callback.callBack(false,"");
                }
            }
        },false,1);
    }
    /**
     * 请求免密支付列表，并更新全部本地记录
     */
    public static void isSetFreePasswordAll(final Context context) {
        // This variant sends only user and company fields, so the server list covers every app
        // action of the user.
        PayBridgeModelDao dao = new PayBridgeModelDao((Context) context);
        List<PayBridgeModel> bridgeModels = dao.queryAll();
        HashMap<String, String> mapStrings = new HashMap<String, String>();
        mapStrings.put("usrId", UserInfo.getInstance(context).getId());
        mapStrings.put("userId", UserInfo.getInstance(context).getId());
        mapStrings.put("access-token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("access_token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("companyId", UserInfo.getInstance(context).getCompanyId());
        new HttpManager().post(context, Constants.GET_NOPASSWORDLIST, AppInfos.class, mapStrings, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(ArrayList<Result> list) {

            }


            @Override
            public void onSuccess(Result result) {
                if (result instanceof AppInfos) {
                    PayBridgeModelDao dao = new PayBridgeModelDao((Context) context);
                    AppInfos appInfos = (AppInfos) result;
                    if (appInfos.data != null && dao != null) {
                        List<PayBridgeModel> bridgeModels = dao.queryAll();
                        // An empty local table just receives the server list marked USE.
                        if (bridgeModels == null || bridgeModels.size() == 0) {
                            for (int i = 0; i < appInfos.data.size(); i++) {
                                appInfos.data.get(i).freePasswordFlag = "USE";
                            }
                            dao.addAll(appInfos.data);
                        } else {
                            // Otherwise every stored row is saved as UNUSE before the server list
                            // is saved as USE; an empty server list leaves every stored row UNUSE.
                            if (bridgeModels != null && bridgeModels.size() != 0) {
                                for (int i = 0; i < bridgeModels.size(); i++) {
                                    bridgeModels.get(i).freePasswordFlag = "UNUSE";
                                }
                            }
                            dao.addAll(bridgeModels);
                            if (appInfos.data.size() > 0) {
                                for (int i = 0; i < appInfos.data.size(); i++) {
                                    appInfos.data.get(i).freePasswordFlag = "USE";
                                }
                                dao.addAll(appInfos.data);
                            }
                        }
                    }
                }
            }


            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // Same failure reply as isSetFreePassword.
                if (PayBridgeActivity.callback != null) {
                    PayBridgeActivity.callback.callBack(false, "");
                }
            }
        }, false, 1);
    }
    public static void requestPaytype(final Context context, final PayBridgeModel payBridgeModel, boolean isNetCall){
        HashMap<String,String> mapStrings = new HashMap<String, String>();
        mapStrings.put("actionName",payBridgeModel.actionCode);
        mapStrings.put("actionCode",payBridgeModel.actionCode);
        mapStrings.put("appId",payBridgeModel.appId);
        mapStrings.put("access-token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("access_token", "" + UserInfo.getInstance(context).getSesstion());
        mapStrings.put("companyId", UserInfo.getInstance(context).getCompanyId());
        final PayBridgeModelDao dao = new PayBridgeModelDao((Context)context);
        // The stored row for this appId and actionCode decides whether the payment is
        // password-free.
        PayBridgeModel model = dao.queryByAppidandActionCode(payBridgeModel.appId,payBridgeModel.actionCode);

        // Reset first so the flag is USE only when the stored row says so; a stored row's flag
        // must be non-null, since equals is called on it.
        payBridgeModel.freePasswordFlag ="UNUSE";
        // Refreshes the user's own point balance before the screen is chosen.
        payBridgeModel.leftPoint = PointUtils.getUserPoint((Context)context);
        if(dao != null && model != null){
            if(model.freePasswordFlag.equals("USE")){
                payBridgeModel.freePasswordFlag ="USE";
            }
        }
        // Saves the model so later lookups by appId and actionCode find it.
        dao.add(payBridgeModel);
        // Dispatches on the payType the bridge caller supplied.
        startTypeActivity(context,payBridgeModel,payBridgeModel.payType);
    }
    public static void startPayAccordTypeActivity(Context context,PayBridgeModel payBridgeModel){
        PayBridgeModelDao dao = new PayBridgeModelDao((Context)context);

        payBridgeModel.freePasswordFlag ="UNUSE";//为下一次回调数据，做最初的初始化设置

        // Both balances are refreshed because the point screens show them.
        payBridgeModel.leftPoint = PointUtils.getUserPoint(context);
        payBridgeModel.leftCompanyPoint = UserInfo.getInstance(context).getCompanyPointLastPoint();
        //切换类型后重新查询之前的是否是免支付

        PayBridgeModel model = dao.queryByAppidandActionCode(payBridgeModel.appId,payBridgeModel.actionCode);
        // Copies the stored password-free flag and limit onto the model before dispatching through
        // requestPaytype, which reads the stored row again.
        if(dao != null && model != null){
            if(model.freePasswordFlag.equals("USE")){
                payBridgeModel.freePasswordFlag ="USE";
            }
            payBridgeModel.limit = model.limit;
        }
        requestPaytype(context,payBridgeModel,false);
    }
    /**
     * 获取用户选择的支付类型，进入对应的支付
     * @param context
     * @param payBridgeModel
     * @param payType
     */
    public static void startTypeActivity(Context context, PayBridgeModel payBridgeModel, int payType) {
        // Reads the stored row once more so the flag and limit reflect the latest saved state,
        // even when the model arrives from another path.
        PayBridgeModelDao dao = new PayBridgeModelDao((Context) context);
        PayBridgeModel model = dao.queryByAppidandActionCode(payBridgeModel.appId,payBridgeModel.actionCode);

        payBridgeModel.freePasswordFlag ="UNUSE";//为下一次回调数据，做最初的初始化设置
        if(model!= null){
            if(model.freePasswordFlag.equals("USE")){
                payBridgeModel.freePasswordFlag ="USE";
            }
            payBridgeModel.limit = model.limit;

        }
        // From here on the screens and server callbacks use this model as the shared payment.
        PayBridgeUtils.payBridgeModel = payBridgeModel;
        // Reward payments need at least one of payeeId, payerOpenId, payerId or payeeOpenId; if
        // all four are empty the user sees a failure toast, the caller gets faultCode_severerr,
        // and no screen opens.
        if (payType == 2) {
            if(TextUtils.isEmpty(payBridgeModel.payeeId)&&TextUtils.isEmpty(payBridgeModel.payerOpenId)&& TextUtils.isEmpty(payBridgeModel.payerId)&&TextUtils.isEmpty(payBridgeModel.payeeOpenId)) {
                ToastUtil.showToast(context,context.getString(R.string.pay_payfail1));
                PayDataProcess.callBace(payBridgeModel.prePayId, PayDataProcess.faultCode_severerr,"", payBridgeModel.feeAmount);
                return;
            }
            Intent intent = new Intent(context, OpenIntegralRewardActivity.class);
            // Every screen is started with FLAG_ACTIVITY_NEW_TASK because the context may not be
            // an Activity, and Android requires a new task in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", payBridgeModel);
            context.startActivity(intent);
        }else if(payType == 3){
            // payType 3 fills in the order pay type and fee split, then opens the payment dialog
            // only if a payment password is set; otherwise ManagerPyPasswordUtil.isPasswordSet
            // takes over with the prepared model.
            PayBridgeModel bridgepayModel = getOrderPayType(payBridgeModel);
            bridgepayModel.showLeftPointOnPay = true;
            if (ManagerPyPasswordUtil.getInstance().isSetPassword(context)) {
                startPayDialog(context,bridgepayModel);
            }else {
                ManagerPyPasswordUtil.isPasswordSet(context, bridgepayModel, true, true);
            }
        }else if(payType == 4){
            // payType 4 goes straight to the company payment screen, with no method check.
            Intent intent = new Intent(context, PayCompanyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", payBridgeModel);
            context.startActivity(intent);
        }else{

            // Any other payType is routed by getPayMethod: 2 opens PayBridgeActivity, 4 opens
            // PayMixActivity, 7 opens PayMulWXALIActivity, 5 opens PayOnlySelfPointActivity and 13
            // opens PayOnlyCompanyPointActivity. A result of 0 or -1, or a reward code, opens
            // nothing and reports nothing.
            if(getPayMethod(payBridgeModel) == PayMethodUi.PAY_MIX_POINT_COMPANY_SELFOINT.getDecription()){
                Intent intent = new Intent(context, PayBridgeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", payBridgeModel);
                context.startActivity(intent);
            }else if(getPayMethod(payBridgeModel) == PayMethodUi.PAY_MIX_POINT_CATCH.getDecription()){
                // Mixed payment needs a non-zero amount; for example payType 1, accountType [1],
                // cashStatus [1] and feeAmount 0 give method 4 and end here with
                // faultCode_severerr.
                if(payBridgeModel.feeAmount==0){
                    ToastUtil.showToast(context,context.getString(R.string.pay_payfail1));
                    PayDataProcess.callBace(payBridgeModel.prePayId, PayDataProcess.faultCode_severerr,"", payBridgeModel.feeAmount);
                    return;
                }
                Intent intent = new Intent(context, PayMixActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", payBridgeModel);
                context.startActivity(intent);
            }else if(getPayMethod(payBridgeModel) == PayMethodUi.PAY_ONLY_WEIXIN.getDecription()){
                Intent intent = new Intent(context, PayMulWXALIActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", payBridgeModel);
                context.startActivity(intent);
            }else  if(getPayMethod(payBridgeModel) == PayMethodUi.PAY_SELF_POINT.getDecription()){
                Intent intent = new Intent(context, PayOnlySelfPointActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", payBridgeModel);
                context.startActivity(intent);
            }else  if(getPayMethod(payBridgeModel) == PayMethodUi.PAY_COMPANY_POINT.getDecription()){
                Intent intent = new Intent(context, PayOnlyCompanyPointActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", payBridgeModel);
                context.startActivity(intent);
            }
        }
    }
    public static void startPayActivity(Context context, PayBridgeModel payBridgeModel){
          // Public entry that refreshes balances and the password-free state before dispatching.
          startPayAccordTypeActivity(context,payBridgeModel);
    }

    /**
     * 普通支付直接进入支付
     * @param context
     * @param payBridgeModel
     */
    public static void startPayDialog(Context context, PayBridgeModel payBridgeModel){
        PayBridgeModelDao dao = new PayBridgeModelDao((Context) context);
        // Reset first so the flag is USE only when the stored row says so.
        payBridgeModel.freePasswordFlag ="UNUSE";
        PayBridgeModel model = dao.queryByAppidandActionCode(payBridgeModel.appId,payBridgeModel.actionCode);
        if(model!= null){
            if(model.freePasswordFlag.equals("USE")){
                payBridgeModel.freePasswordFlag ="USE";
            }
            payBridgeModel.limit = model.limit;
        }else{
            // With no stored row, PayState 6 is posted on the default EventBus, and the flow still
            // goes on to open the screen.
            PayState state = new PayState();
            state.status = 6;
            EventBus.getDefault().post(state);
        }
        // A zero amount is rejected before any screen opens, and the caller gets
        // faultCode_severerr.
        if(payBridgeModel.feeAmount==0){
            ToastUtil.showToast(context,context.getString(R.string.pay_payfail1));
            PayDataProcess.callBace(payBridgeModel.prePayId, PayDataProcess.faultCode_severerr,"", payBridgeModel.feeAmount);
            return;
        }
        Intent intent = new Intent(context, PayActivity.class);
        // screenState 2 selects the landscape payment screen; any other value keeps PayActivity.
        if(payBridgeModel.screenState == 2){
             intent = new Intent(context, PaylandActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("model",payBridgeModel);
        context.startActivity(intent);
    }

    /**
     * Result callback for the server calls below: on success the string is the signature or prepay
     * id, and on failure it is a message or error code. The shown callers all return false.
     */
    public interface QAPayCallBack {
        boolean isSuccess(boolean isSucess, String preId);
    }
    /**
    * 请求服务端生成签名
    */
    public static void paySign(Context context, Map<String,String> parMap, final QAPayCallBack callBack){
        Gson gson = GsonUtil.getGson();
        // The parameters go out as a JSON body as well as in the map.
        final String param = gson.toJson(parMap);
        new HttpManager().post(context, Constants.GET_PAY_SIGN, PrePayKey.class, parMap, new HttpManager.OnHttpListener<Result>() {

            @Override
            public void onSuccess(Result result) {
                if (result != null) {
                    // resultCode 1 means the server computed the signature, which comes back in
                    // resultMsg. A null result calls neither branch, so the caller gets no answer.
                    if (result.resultCode == 1) {
                        callBack.isSuccess(true, result.resultMsg.toString());
                    }
                    else {
                        callBack.isSuccess(false, result.resultMsg.toString());
                    }
                }
            }


            @Override
            public void onSuccess(ArrayList<Result> list) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                callBack.isSuccess(false, arg1);
            }
        },false,1,param);
    }
    /**
     *获取订单号
     */
    public static void payPreid(Context context,final QAPayCallBack callBack,String businessId,String amount){
        HashMap<String, String> parMap = new HashMap<String, String>();
        // The session token is sent under both key spellings.
        parMap.put("access_token", UserInfo.getInstance(context).getSesstion());
        parMap.put("access-token", UserInfo.getInstance(context).getSesstion());
        parMap.put("businessId", businessId);
        new HttpManager().post(context, Constants.GET_PAY_PREPAY, PrePayKey.class, parMap, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(Result result) {
                    // On success only a PrePayKey with data yields the prepay id; resultCode 1
                    // without data, or of another type, calls nothing back.
                    if(result.resultCode == 1){
                        if (result instanceof PrePayKey) {
                            PrePayKey objfd = (PrePayKey) result;
                            if( objfd.data != null){
                                callBack.isSuccess(true, objfd.data.prepayId);
                            }

                        }
                    }else{
                        callBack.isSuccess(false, result.resultMsg);
                    }
            }

            @Override
            public void onSuccess(ArrayList<Result> list) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // The failure passes the numeric error code as text, not the message.
                callBack.isSuccess(false, arg2+"");
            }
        }, false, 1);
    }
    /**
    *校验订单是否合法
    */
    public static void vertifyEffectOrder(Context context,PayBridgeModel payBridgeModel,InterfaceGetBillInfo interfaceGetBillInfo){
        HashMap<String, String> parMap = new HashMap<String, String>();
        // The order is identified by its prepay id.
        parMap.put("orderId", payBridgeModel.prePayId);
        new HttpManager().post(context, Constants.CHECK_ORDERINFO, VerifyOrderIdResponse.class, parMap, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(Result result) {
                // With order data present, the server's status fields overwrite the model and
                // payHalf is set.
                if (result instanceof VerifyOrderIdResponse) {
                    VerifyOrderIdResponse objarr = (VerifyOrderIdResponse) result;
                    if (objarr.data != null) {
                            payBridgeModel.payHalf = true;
                            payBridgeModel.status = objarr.data.status;
                            payBridgeModel.thirdPayStatus = objarr.data.thirdPayStatus;
                            payBridgeModel.creditPayStatus = objarr.data.creditPayStatus;
                            payBridgeModel.orderPayType = objarr.data.orderPayType;
                            payBridgeModel.cashFee = objarr.data.cashFee;
                            payBridgeModel.creditFee = objarr.data.creditFee;
                            payBridgeModel.thirdPayErrCode = objarr.data.thirdPayErrCode;
                            payBridgeModel.thirdPayErrCodeDesc = objarr.data.thirdPayErrCodeDesc;
                            // Status 2 orders are accepted only when the cash leg succeeded and
                            // the point leg did not, or when the cash leg failed; for example
                            // status 2 with thirdPayStatus 1 and creditPayStatus 0 gives true, and
                            // status 2 with both legs at 0 gives false. Any other status is
                            // accepted.
                            if(payBridgeModel.status == 2){
                                payBridgeModel.isCorrectOrder = false;
                                if(objarr.data.thirdPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription() && objarr.data.creditPayStatus != ThirdPayStatus.PAYSUCCESS.getDecription()){
                                    payBridgeModel.isCorrectOrder = true;
                                }else if(objarr.data.thirdPayStatus == ThirdPayStatus.PAYFAIL.getDecription()){
                                    payBridgeModel.isCorrectOrder = true;
                                }
                            }else{
                                payBridgeModel.isCorrectOrder = true;
                            }

                    }else{
                        // Without data, resultCode 1 alone accepts the order and goes on to the
                        // signature check.
                        if(result.resultCode == 1){
                            payBridgeModel.isCorrectOrder = true;
                        }else if(result.resultCode != 1){
                            payBridgeModel.isCorrectOrder = false;
                            // Raw server codes 3, 2 and 4 map to 103, 104 and 113 in the shared
                            // model, while the passed model keeps the raw code; both are the same
                            // object only when the caller passed the shared model.
                            payBridgeModel.payErrorCode = objarr.resultCode;
                            payBridgeModel.errormessage = objarr.resultMsg;
                            if(payBridgeModel.payErrorCode==3) {
                                PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.NO_EFFECT_ORDER.getDecription();
                                PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.NO_EFFECT_ORDER.getName();
                            }else if(payBridgeModel.payErrorCode==2){
                                PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.HAVE_PAY.getDecription();
                                PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.HAVE_PAY.getName();
                            }else if(payBridgeModel.payErrorCode==4) {
                                PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.ORDER_PRE_CANCEL_.getDecription();
                                PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.ORDER_PRE_CANCEL_.getName();
                            }else{
                                PayBridgeUtils.payBridgeModel.payErrorCode = payBridgeModel.payErrorCode;
                                PayBridgeUtils.payBridgeModel.errormessage = payBridgeModel.errormessage;
                            }
                            // A rejected order is reported at once and skips the signature check.
                            interfaceGetBillInfo.getBillInfo(payBridgeModel);
                            return;
                        }
                    }
                }
                // Accepted orders, and results of another type, become the shared payment and
                // continue to verySign, which makes the callback.
                PayBridgeUtils.payBridgeModel = payBridgeModel;
                verySign(payBridgeModel,(Context)context,interfaceGetBillInfo);
            }

            @Override
            public void onSuccess(ArrayList<Result> list) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // A network failure marks the order invalid and reports it.
                payBridgeModel.isCorrectOrder = false;
                interfaceGetBillInfo.getBillInfo(payBridgeModel);
            }
        }, false, 1);
    }
    /**
     *查询订单状态
     */
    public static void vertifyEffect(Context context,PayBridgeModel payBridgeModel,InterfaceGetBillInfo interfaceGetBillInfo){
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("orderId", payBridgeModel.prePayId);
        new HttpManager().post(context, Constants.ORDERINFO, VerifyOrderIdResponse.class, parMap, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(Result result) {

                // Only the five status fields are refreshed; amounts and pay type stay as they
                // are.
                if (result instanceof VerifyOrderIdResponse) {
                    VerifyOrderIdResponse objarr = (VerifyOrderIdResponse) result;
                    if(objarr.data != null){
                        payBridgeModel.status = objarr.data.status;
                        payBridgeModel.thirdPayStatus = objarr.data.thirdPayStatus;
                        payBridgeModel.creditPayStatus = objarr.data.creditPayStatus;
                        payBridgeModel.thirdPayErrCode = objarr.data.thirdPayErrCode;
                        payBridgeModel.thirdPayErrCodeDesc = objarr.data.thirdPayErrCodeDesc;
                    }
                }
                // Called even when the response carries no data, so the caller sees the model
                // unchanged.
                interfaceGetBillInfo.getBillInfo(payBridgeModel);
            }

            @Override
            public void onSuccess(ArrayList<Result> list) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // Null tells the polling handler that the request failed.
                interfaceGetBillInfo.getBillInfo(null);
            }
        }, false, 1);
    }
    /**
     *校验签名，签名为空时直接回调
     */
    public static void verySign(PayBridgeModel payBridgeModel, final Context context, InterfaceGetBillInfo interfaceGetBillInfo) {
        // The signature is checked only when sign is non-empty and the model has accountType or a
        // non-empty cashStatus. A non-empty sign without either list matches neither branch, so
        // the callback is never called.
        if (!TextUtils.isEmpty(payBridgeModel.sign) && (payBridgeModel.accountType != null || (payBridgeModel.cashStatus != null && payBridgeModel.cashStatus.size() > 0))) {
            // The server computes the expected signature over PayDataProcess.getSingMap for this
            // payer and payee.
            paySign(context, PayDataProcess.getSingMap(payBridgeModel, payBridgeModel.payerId, payBridgeModel.payeeId), new QAPayCallBack() {
                @Override
                public boolean isSuccess(boolean isSucess, String key) {
                    if (isSucess) {
                        // Compared case-insensitively, so a sign of "AB12" matches "ab12". Only a
                        // match continues to the callback.
                        if (!TextUtils.isEmpty(payBridgeModel.sign) && !TextUtils.isEmpty(key) && TextUtils.equals(payBridgeModel.sign.toLowerCase(), key.toLowerCase())) {
                            interfaceGetBillInfo.getBillInfo(payBridgeModel);
                        } else {
                            // A mismatch stores SIGN_FAIL in the shared model and reports
                            // faultCode_wrongsignnum; the callback is not called.
                            PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.SIGN_FAIL.getDecription();
                            PayDataProcess.callBace(payBridgeModel.prePayId, PayDataProcess.faultCode_wrongsignnum, context.getString(R.string.pay_payfail1), payBridgeModel.feeAmount);
                        }
                    } else {
                        // A failed signature request is reported the same way.
                        PayDataProcess.callBace(payBridgeModel.prePayId, PayDataProcess.faultCode_wrongsignnum, context.getString(R.string.pay_payfail1), payBridgeModel.feeAmount);
                    }
                    return false;
                }

            });
        } else if (TextUtils.isEmpty(payBridgeModel.sign)) {
                // With no sign to check, the flow continues directly.
                interfaceGetBillInfo.getBillInfo(payBridgeModel);
        }
    }

    /**
     * 获取微信支付信息，请求调用服务器数据
     * @param paybridgeModel
     * @param context
     */
    public static void getWeixinPayInfo(final PayBridgeModel paybridgeModel, final Context context, final Handler handler){
        // Starts a new payment round, so the polling handler gets its full five polls.
        time = 0;
        // The server signs the payment fields from PayDataProcess.getPaySingMap first, and that
        // signature goes into the order request as sign.
        paySign(context,PayDataProcess.getPaySingMap(paybridgeModel,context),new QAPayCallBack() {
            @Override
            public boolean isSuccess(boolean isSucess, String signKey) {
                if (isSucess) {
                    HashMap<String, String> parMap = new HashMap<String, String>();
                    parMap.put("access_token", UserInfo.getInstance(context).getSesstion());
                    parMap.put("access-token", UserInfo.getInstance(context).getSesstion());
                    ThirdPartModeRequest bodys = new ThirdPartModeRequest();
                    bodys.appId = paybridgeModel.appId;
                    bodys.actionCode = paybridgeModel.actionCode;
                    bodys.body = paybridgeModel.describe;
                    bodys.orderId = paybridgeModel.prePayId;
                    // The order always asks for the app-payment form of the third-party payment.
                    bodys.thirdPayType = "wx_app";
                    bodys.creditFee = paybridgeModel.creditFee;
                    bodys.cashFee = paybridgeModel.cashFee;
                    // Cash orders send only the WeChat channel; mixed orders add self points;
                    // point orders send no channel and choose company or self points. For example
                    // feeAmount 30, orderPayType 2 and choiceCompany true send creditType "2" and
                    // creditFee "30".
                    if(paybridgeModel.orderPayType == OrderPayType.CASH.getDecription()){//现金
                        bodys.payChannelCode = PayChannel.PayChannelWx.getDecription();
                    }else if(paybridgeModel.orderPayType == OrderPayType.MIXPAY.getDecription()){//现金+积分
                        bodys.payChannelCode = PayChannel.PayChannelWx.getDecription();
                        bodys.creditType = CreditType.SELF_POINT.getDecription()+"";
                    }else if(paybridgeModel.orderPayType == OrderPayType.POINT.getDecription()){
                        if(paybridgeModel.choiceCompany){
                            bodys.creditType = CreditType.COMPANY_POINT.getDecription()+"";
                            bodys.creditFee = paybridgeModel.feeAmount + "";
                        }else{
                            bodys.creditType = CreditType.SELF_POINT.getDecription()+"";
                        }
                    }
                    // totalFee is always the full amount, whatever the cash and credit split.
                    bodys.totalFee = paybridgeModel.feeAmount + "";
                    bodys.orderPayType = paybridgeModel.orderPayType;
                    bodys.freePasswordFlag = paybridgeModel.freePasswordFlag;
                    bodys.redisKey = paybridgeModel.redisKey;
                    bodys.openId =  UserInfo.getInstance(context).getOpenId();
                    bodys.userId = UserInfo.getInstance(context).getId();
                    bodys.companyId = UserInfo.getInstance(context).getCompanyId();
                    bodys.businessId = paybridgeModel.businessId;
                    bodys.appName = paybridgeModel.appName;
                    bodys.sign = signKey;
                    bodys.appKey = paybridgeModel.appKey;
                    // Copied into the shared model because the response handler, polling and
                    // notify steps read the amounts and pay type from there.
                    PayBridgeUtils.payBridgeModel.orderPayType = bodys.orderPayType;
                    PayBridgeUtils.payBridgeModel.cashFee = bodys.cashFee ;
                    PayBridgeUtils.payBridgeModel.creditFee = bodys.creditFee;
                    PayBridgeUtils.payBridgeModel.feeAmount = paybridgeModel.feeAmount;
                    String payurl =  Constants.WEIXINPAYINFO;
                    // A payee id switches to the person-to-person endpoint, which takes
                    // payeeUserId and no cash fee.
                    if(!TextUtils.isEmpty(paybridgeModel.payeeId)){//有收款人时走个人对个人支付
                        payurl = Constants.PRIVATE2PRIVATE;
                        bodys.payeeUserId = paybridgeModel.payeeId;
                        bodys.cashFee = null;
                    }
                    Gson gson = GsonUtil.getGson();
                    final String param = gson.toJson(bodys);
                    // The tokens travel in the map, and the order itself goes as the JSON body.
                    new HttpManager().post((Context) context, payurl, PaySuccessResponse.class, parMap, new HttpManager.OnHttpListener<Result>() {

                        @Override
                        public void onSuccess(Result result) {
                            // Any exception while handling the response is reported as status 2.
                            try {
                                // Cleared for each response; only the failure paths below set it
                                // again.
                                PayBridgeUtils.payBridgeModel.finishAll = false;
                                if (result instanceof PaySuccessResponse) {
                                    // The server's code and message are kept before branching, so
                                    // later steps can see them even on success.
                                    PayBridgeUtils.payBridgeModel.payErrorCode = result.resultCode;
                                    PayBridgeUtils.payBridgeModel.errormessage = result.resultMsg;
                                    PaySuccessResponse contentObj = (PaySuccessResponse) result;
                                    PaySuccessResponse.Data orderPay = null;
                                    if (contentObj.data != null) {
                                        orderPay = contentObj.data;
                                    }
                                    // With resultCode 1, server pay type 2 means the points were
                                    // charged on the server, so the result is final: success only
                                    // when creditPayStatus is 1, failure with finishAll otherwise.
                                    if(result.resultCode == 1){
                                        if(orderPay != null && orderPay.orderPayType == 2){//判断类型是否是积分支付成功;
                                            PayState state = new PayState();
                                            if(orderPay.creditPayStatus != null  && orderPay.creditPayStatus != ThirdPayStatus.NOTPAY.getDecription() && orderPay.creditPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription()){
                                                state.status = 1;
                                            }else{
                                                PayBridgeUtils.payBridgeModel.finishAll = true;
                                                state.status = 2;
                                            }
                                            PayDataProcess.callBace(payBridgeModel.prePayId, state.status, "", PayBridgeUtils.payBridgeModel.feeAmount);
                                        }else if(orderPay != null && orderPay.orderPayType == 1 && orderPay.thirdPayStatus != null && orderPay.thirdPayStatus ==ThirdPayStatus.PAYSUCCESS.getDecription()){
                                            // Pay type 1 with the cash leg already paid is also
                                            // final, and its success again depends on the point
                                            // leg.
                                            PayState state = new PayState();
                                            if(orderPay.creditPayStatus != null  && orderPay.creditPayStatus != ThirdPayStatus.NOTPAY.getDecription() && orderPay.creditPayStatus == ThirdPayStatus.PAYSUCCESS.getDecription()){
                                                state.status = 1;
                                            }else{
                                                PayBridgeUtils.payBridgeModel.finishAll = true;
                                                state.status = 2;
                                            }
                                            PayDataProcess.callBace(payBridgeModel.prePayId, state.status, "", PayBridgeUtils.payBridgeModel.feeAmount);
                                        }else {
                                            //调起微信支付
                                            PayBridgeUtils.payBridgeModel.prepay = orderPay.thirdPaySignResp;//发起的payId;
                                            // Otherwise the client must start the WeChat payment
                                            // from thirdPaySignResp; if the server sent no data
                                            // here, the access throws and the catch reports status
                                            // 2.
                                            final PaySuccessResponse.Data.ThirdPaySignResp signResp = orderPay.thirdPaySignResp;
                                            final IWXAPI iwxapi;
                                            final PayReq request = new PayReq();
                                            request.appId = signResp.appid;
                                            request.partnerId = signResp.partnerid;
                                            request.prepayId = signResp.prepayid;
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = signResp.noncestr;
                                            request.timeStamp = signResp.timestamp;
                                            request.sign = signResp.sign;
                                            // The API object is created without an app id and
                                            // registered with the id from the server response,
                                            // which is also stored in Constants.WeiXinAppID.
                                            iwxapi = WXAPIFactory.createWXAPI(context,null);
                                            Constants.WeiXinAppID = signResp.appid;
                                            iwxapi.registerApp(Constants.WeiXinAppID);
                                            boolean isInstalled = false;
                                            // WeChat must be installed and support the API;
                                            // otherwise the user sees a toast and the screen gets
                                            // message 8.
                                            if(iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI()){
                                                isInstalled = true;
                                            }
                                            if(isInstalled){
                                                // After sending the request, message 10001 goes to
                                                // the handler passed in, not to the static polling
                                                // handler.
                                                iwxapi.sendReq(request);
                                                if(handler != null){
                                                    handler.sendEmptyMessage(10001);
                                                }
                                            }else{
                                                ToastUtil.showToast(context, "未安装微信");
                                                if(handler != null){
                                                    handler.sendEmptyMessage(8);
                                                }
                                            }
                                        }
                                    }else{
                                        // A non-1 result is a failure; raw codes 3 and 4 become
                                        // 103 and 113, and any other code is kept as is.
                                        PayState state = new PayState();
                                        state.status = 2;
                                        if(PayBridgeUtils.payBridgeModel.payErrorCode==3) {
                                            PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.NO_EFFECT_ORDER.getDecription();
                                            PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.NO_EFFECT_ORDER.getName();
                                        }else if(PayBridgeUtils.payBridgeModel.payErrorCode==4) {
                                            PayBridgeUtils.payBridgeModel.payErrorCode = PayFailCode.ORDER_PRE_CANCEL_.getDecription();
                                            PayBridgeUtils.payBridgeModel.errormessage = PayFailCode.ORDER_PRE_CANCEL_.getName();
                                        }else{
                                            PayBridgeUtils.payBridgeModel.payErrorCode = result.resultCode;
                                            PayBridgeUtils.payBridgeModel.errormessage = result.resultMsg;
                                        }
                                        // finishAll is set for every failure code except 101.
                                        if(PayBridgeUtils.payBridgeModel.payErrorCode != PayFailCode.WX_FAIL.getDecription()){
                                            PayBridgeUtils.payBridgeModel.finishAll = true;
                                        }
                                        PayDataProcess.callBace(payBridgeModel.prePayId, state.status, result.resultMsg, PayBridgeUtils.payBridgeModel.feeAmount);

                                    }
                                }

                                // Point balances are refreshed after any response handled without
                                // an exception.
                                PointUtils.getPoint(context);//获取我的积分
                                PayDataProcess.getUserCompanyPointId(context, null);//获取公司积分
                            }catch (Exception e){
                                PayDataProcess.callBace(payBridgeModel.prePayId, 2, "", PayBridgeUtils.payBridgeModel.feeAmount);
                            }
                        }

                        @Override
                        public void onSuccess(ArrayList<Result> list) {

                        }

                        @Override
                        public void onFailure(Exception arg0, String arg1, int arg2) {
                            // A network failure is reported as status 2 with the error text.
                            PayState state = new PayState();
                            state.status =  2;
                            PayDataProcess.callBace(payBridgeModel.prePayId, state.status, arg1, PayBridgeUtils.payBridgeModel.feeAmount);

                        }
                    }, false, 1, param);
                }else{
                    // Failure to get the signature ends the payment with faultCode_wrongsignnum.
                    PayDataProcess.callBace(paybridgeModel.prePayId,PayDataProcess.faultCode_wrongsignnum,context.getString(R.string.pay_payfail1),paybridgeModel.feeAmount);

                }
                return false;
            }
        });
    }
    public static void  payUserToUser(Context context,PayBridgeModel payBridgeModel){
        HashMap<String, String> parMap = new HashMap<String, String>();
        String url  =  Constants.PAY;
        // Posts an empty map to the pay endpoint and hands the response to
        // PayDataProcess.HttpLister together with the static polling handler.
        new HttpManager().post(context, "" + url, PayEncrytKey.class, parMap, new PayDataProcess.HttpLister(handler, context,payBridgeModel), false, 1);

    }
    /**
     * Receives the model after a check; vertifyEffect passes null when its request fails.
     */
    public interface InterfaceGetBillInfo{
        void getBillInfo(PayBridgeModel payBridgeModel);
    }
    public static void thirdPayAppNotify(Context context, String paystatus, final InterfaceGetBillInfo interfaceGetBillInfo) {//第三方支付失败时通知服务端，否则延时查询订单状态
        // Every reported field comes from the shared payBridgeModel, so the third-party result
        // must be written there before this call.
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("orderId", payBridgeModel.prePayId);
        parMap.put("orderPayType", payBridgeModel.orderPayType + "");
        parMap.put("thirdPayErrCode", payBridgeModel.thirdPayErrCode + "");
        parMap.put("thirdPayErrCodeDesc", payBridgeModel.thirdPayErrCodeDesc);
        parMap.put("thirdPayStatus", "" + payBridgeModel.thirdPayStatus);

        Gson gson = GsonUtil.getGson();
        final String param = gson.toJson(parMap);
        // Storing the context enables the polling handler, which skips its work while contexts is
        // null.
        request = false;
        PayBridgeUtils.contexts = context;

            // Code 101 sends the failure notice to the server, and either outcome of that request
            // reports status 2.
            if(payBridgeModel.payErrorCode == PayFailCode.WX_FAIL.getDecription()){
                new HttpManager().post(context, Constants.THIRDPAYAPPNOTIFY, ThirdPayNotifyRespose.class, parMap, new HttpManager.OnHttpListener<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        PayState state = new PayState();
                        state.status = 2;
                        PayDataProcess.callBace(payBridgeModel.prePayId, state.status, result.resultMsg, PayBridgeUtils.payBridgeModel.feeAmount);
                    }

                    @Override
                    public void onSuccess(ArrayList<Result> list) {

                    }

                    @Override
                    public void onFailure(Exception arg0, String arg1, int arg2) {
                        PayState state = new PayState();
                        state.status = 2;
                        PayDataProcess.callBace(payBridgeModel.prePayId, state.status, arg1, PayBridgeUtils.payBridgeModel.feeAmount);
                    }
                }, false, 1, param);
            }else if(payBridgeModel.payErrorCode != PayFailCode.ORDER_BACK.getDecription()){
                if(handler != null){
                    // Any other code except 3 starts polling with a first check after 1200 ms;
                    // code 3 ends here with nothing reported.
                    handler.sendEmptyMessageDelayed(1,1200);
                }
            }

    }
    public static void checkPassword(final String sign,Context context, final PayBridgeModel payBridgeModel, final InterfaceGetBillInfo interfaceGetBillInfo) {
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("actionCode", payBridgeModel.actionCode);
        parMap.put("appId", payBridgeModel.appId);
        // The request carries the password-free flag and redisKey so the server can check against
        // the pending payment.
        parMap.put("freePasswordFlag", payBridgeModel.freePasswordFlag);
        parMap.put("companyId",UserInfo.getInstance(context).getCompanyId());
        parMap.put("redisKey",payBridgeModel.redisKey);
        parMap.put("sign",sign);
        parMap.put("userId",UserInfo.getInstance(context).getId());
        Gson gson = GsonUtil.getGson();
        final String param = gson.toJson(parMap);
        // The parameters are sent as a JSON body.
        new HttpManager().post(context, Constants.CHECKPASSWORD, PaySuccessResponse.class, parMap, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(Result result) {
                 payBridgeModel.isRightPassWord = false;
                // resultCode 1 means the password is right. Otherwise, if payWeiXinBack is false,
                // the password is wrong and the server's message and code are copied; if it is
                // true, the check is still treated as right, so for example resultCode 5 with
                // payWeiXinBack true gives true.
                if(result.resultCode == 1){
                    payBridgeModel.isRightPassWord = true;
                }else if(!payBridgeModel.payWeiXinBack){
                    PayBridgeUtils.payBridgeModel.errormessage =  result.resultMsg;
                    payBridgeModel.errormessage = result.resultMsg;
                    payBridgeModel.payErrorCode = result.getResultCode();
                }else{
                    payBridgeModel.isRightPassWord = true;
                }
                // The outcome is mirrored into the shared model because later steps read it from
                // there.
                PayBridgeUtils.payBridgeModel.isRightPassWord =  payBridgeModel.isRightPassWord;
                PayBridgeUtils.payBridgeModel.errormessage = payBridgeModel.errormessage;
                PayBridgeUtils.payBridgeModel.payErrorCode = payBridgeModel.payErrorCode;
                interfaceGetBillInfo.getBillInfo(payBridgeModel);
            }

            @Override
            public void onSuccess(ArrayList<Result> list) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {
                // A network failure counts as a wrong password and is mirrored the same way.
                payBridgeModel.isRightPassWord = false;
                PayBridgeUtils.payBridgeModel.isRightPassWord = false;
                interfaceGetBillInfo.getBillInfo(payBridgeModel);
            }
        }, false, 1, param);
    }
    /*
    *查询是否支付成功
    */
    public static void verify(){
        if(handler != null){
            // The delay grows with the poll count: after poll 1 it is 5000 ms, and after poll 4 it
            // is 11000 ms.
            handler.sendEmptyMessageDelayed(1,3000+2000*time);
        }
    }

    public static boolean isQORA(String appId){
        // True only for an exact, case-sensitive match; a null or empty appId gives false.
        if(!TextUtils.isEmpty(appId) && appId.equals( "QORA")){
            return true;
        }
        return false;
    }
    public static boolean isNewPAY(PayBridgeModel payBridgeModel){
        if(payBridgeModel != null && !TextUtils.isEmpty(payBridgeModel.appId) && !payBridgeModel.appId.equals( "QORA")){
            return true;
        }
        return true;
    }
    /**
     * Failure codes written into payErrorCode and errormessage. Raw server codes 2, 3 and 4 are
     * remapped elsewhere to 104, 103 and 113, while 101 and 3 steer thirdPayAppNotify.
     */
    public enum PayFailCode{
        ORDER_CANCEL(2,"取消"),
        ORDER_BACK(3,"回退"),
        POINT_NOTENOUGH(100,"余额不足"),
        WX_FAIL(101, "第三方支付失败"),
        WX_SUCCESS_POINT_FAIL(102, "第三方支付成功，积分支付失败"),
        NO_EFFECT_ORDER(103,"支付请求已失效"),
        HAVE_PAY(104,"订单已支付"),
        NO_EFFECT_SCENE(105,"支付场景无效"),
        NO_EFFECT_APPID(106,"应用Id无效"),
        NO_EFFECT_AMOUNT(107,"金额无效"),
        NO_EXIT_ORDER(108,"业务单号和预付单号对应不上"),
        REPEAT_ORDER(109,"有正在支付的业务,不能重复支付"),
        SIGN_FAIL(110,"签名sign验证失败"),
        NO_EXIT_PREORDER(111,"预付单号不存在"),
        POINT_ORDER_PAY_FAIL(112,"积分支付失败"),
        ORDER_PRE_CANCEL_(113,"订单已被取消"),
        NO_ＫNOW_EORDER(10000,"服务器繁忙"),
        PASSWORD_WRONG(-100,"密码错误");
        public int payFailCode;
        public String name;

        PayFailCode(int payFailCode,String name) {
            this.payFailCode = payFailCode;
            this.name = name;
        }
        /**
         * Returns the numeric failure code.
         */
        public int getDecription(){

            return payFailCode;
        }
        /**
         * Returns the message text given to the constant, not the constant's identifier from
         * name().
         */
        public String getName() {
            return name;
        }
    }
}
