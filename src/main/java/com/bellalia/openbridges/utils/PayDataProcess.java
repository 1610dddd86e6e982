/*
 * Runs an in-app payment and reports each outcome as EventBus events. checkByPayKeyAndPay is the
 * entry point. It fills in the payer identity and either pays at once or first fetches an RSA
 * public key. It then encrypts a password digest and may ask PayBridgeUtils for a server signature
 * before calling pay. pay runs the password check and on success hands over to the WeChat payment
 * step. callBace and payData turn a numeric status into a PayState event, a PayStates event and a
 * JSON string. State passes between the asynchronous callbacks through the shared PayBridgeModel,
 * whose payerOpenId, rsas, sign and redisKey fields are filled in along the way.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.GsonUtil;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.MyCompanyPointInfo;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.entity.PayStates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDataProcess {
    /**
     * Status and fault codes shared with callers. Status 1 is success. -1 is a signature failure,
     * which payData reports as fault code 1. 2, 3 and 4 become fault codes of the same value. 6
     * has no branch in payData, so it yields fault code 0 with status 2.
     */
    public static int paysuccess = 1;
    public static int faultCode_wrongsignnum = -1;
    public static int faultCode_wrongsign = 1;
    public static int faultCode_nomoney = 2;
    public static int faultCode_frezzmoney = 3;
    public static int faultCode_wrongpassword = 4;
    public static int faultCode_severerr = 6;

    public static PayDataProcess payDataProcess;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static PayDataProcess getInstance() {
        if (payDataProcess == null) {
            payDataProcess = new PayDataProcess();
        }
        return payDataProcess;
    }

    /**
     * Maps a raw status to the reported fault code and status, returns them as JSON and posts an
     * equal PayStates event. For example, status 4 with message "x" and fee 100 gives faultCode 4,
     * status 2, message "x", feeAmount 100. Status 1 gives status 1, faultCode 0 and a fixed
     * success message that replaces the one passed in.
     */
    public static String payData(String prePayId, int status, String message, int feeAmount) {
        JSONObject object = new JSONObject();
        int faultCode = 0;
        int status1 = 2;
        try {
            object.put("prePayId", prePayId);

            if (status == paysuccess) {
                status1 = 1;
                message = "支付成功";
            } else if (status == faultCode_wrongsignnum) {
                faultCode = faultCode_wrongsign;
                object.put("faultCode", faultCode);
            } else if (status == faultCode_nomoney) {
                faultCode = faultCode_nomoney;
            } else if (status == faultCode_frezzmoney) {
                faultCode = faultCode_frezzmoney;
            } else if (status == faultCode_wrongpassword) {
                faultCode = faultCode_wrongpassword;
            }
            // A null or empty message is stored as "", so neither the JSON nor the event carries
            // null.
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            object.put("faultCode", faultCode);
            object.put("message", message);
            object.put("status", status1);
            object.put("feeAmount", feeAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The PayStates event copies the values already mapped above, so subscribers see the same
        // faultCode and status as the returned JSON.
        PayStates payState = new PayStates();
        payState.faultCode = faultCode;
        payState.status = status1;
        payState.message = message;
        payState.prePayId = prePayId;
        payState.feeAmount = feeAmount;
        EventBus.getDefault().post(payState);
        return object.toString();
    }

    /**
     * Posts the older PayState event first, then the PayStates event through payData, whose JSON
     * result is dropped. PayState gets status 1 only for exactly 1 and status 2 otherwise.
     * Prefixing "" turns a null message into the text "null".
     */
    public static void callBace(String prePayId, int status, String message, int feeAmount) {
        PayState payStateOld = new PayState();
        payStateOld.status = 2;
        payStateOld.message = "" + message;
        if (status == 1) {
            payStateOld.status = 1;
        }
        payStateOld.feeAmount = feeAmount;
        EventBus.getDefault().post(payStateOld);

        payData(prePayId, status, message, feeAmount);

    }

    /**
     * Tops up missing payer ids from UserInfo and fixes the free-password flag. If the model
     * already holds a verified password, an rsas value and a redisKey after a WeChat return, it
     * pays directly with them. Otherwise it fetches a public key and continues in the callback.
     */
    public void checkByPayKeyAndPay(final Context context, final PayBridgeModel model, final Handler handler) {

        if (TextUtils.isEmpty(model.payerOpenId)) {
            model.payerOpenId = UserInfo.getInstance(context).getOpenId();
        }
        if (TextUtils.isEmpty(model.payerId)) {
            model.payerId = UserInfo.getInstance(context).getId();
        }

        // Worked out before the branch, so both the direct path and the key-fetch path send the
        // same flag.
        final String freePasswordFlag = getPayPassWordFlag(model);
        model.freePasswordFlag = freePasswordFlag;

        if (model.payWeiXinBack && model.isRightPassWord && !TextUtils.isEmpty(model.rsas) && !TextUtils.isEmpty(model
                .redisKey)) {
            pay(context, model.freePasswordFlag, model.rsas, model.redisKey, model.appId, model.prePayId, model
                    .subAccountId, "" + model.feeAmount, model.remark, model.describe, model.actionCode, model.sign, model
                    .appKey, model, handler);
        } else {
            // The callback does work only for status 1. On failure PublicKeyUtils sends handler
            // message 10002 instead of calling back.
            PublicKeyUtils.getRSAPublicKey(context, model.password, handler, new
                    ManagerPyPasswordUtil.getPublicKeyCallBack() {
                @Override
                public void callback(int status, String rsas, String redisKey) {
                    // The model keeps the encrypted digest held in finalRsas once it is built.
                    if (status == 1) {
                        try {

                            // Builds a digest of the password, appId, actionCode, fee and flag,
                            // then encrypts it with the fetched key; the result becomes the "sign"
                            // passed to pay.
                            String md5Str = ManagerPyPasswordUtil.toMD5(model.password, model.appId, model.actionCode,
                                    "" + model.feeAmount,
                                    freePasswordFlag, model);
                            String sign = RSAUtils.publicEncrypt(md5Str, RSAUtils.getPublicKey(rsas));

                            // For models that PayBridgeUtils treats as new payments, the digest
                            // from toMD5_ replaces the first one before encrypting.
                            if (PayBridgeUtils.isNewPAY(model)) {
                                //新支付使用另一种摘要
                                String md5Str1 = ManagerPyPasswordUtil.toMD5_(model.password, model.appId, model
                                        .actionCode,
                                        "" + model.feeAmount, freePasswordFlag,
                                        model);
                                sign = RSAUtils.publicEncrypt(md5Str1, RSAUtils.getPublicKey(rsas));
                            }
                            final String finalRsas = sign;
                            model.rsas = finalRsas;
                            // A server signature is requested when the model has no sign, or when
                            // it has one and is a new payment, so that the two can be compared. In
                            // every other case pay runs with the existing sign.
                            if (TextUtils.isEmpty(model.sign) || (!TextUtils.isEmpty(model.sign) && PayBridgeUtils
                                    .isNewPAY(model))) {
                                PayBridgeUtils.paySign(context, getSingMap(model, model.payerId, model.payeeId), new
                                        PayBridgeUtils.QAPayCallBack() {
                                    @Override
                                    public boolean isSuccess(boolean isSuccess, String sign1) {
                                        if (isSuccess) {
                                            boolean isPay = false;
                                            // The caller's sign and the server's sign are compared
                                            // without regard to case. On a mismatch SIGN_FAIL is
                                            // written to the shared PayBridgeUtils.payBridgeModel,
                                            // status -1 is reported and no payment is made.
                                            if (!TextUtils.isEmpty(model.sign) && PayBridgeUtils.isNewPAY(model)) {
                                                if (sign1.toLowerCase().equals(model.sign.toLowerCase())) {
                                                    isPay = true;
                                                } else {
                                                    PayBridgeUtils.payBridgeModel.payErrorCode = PayBridgeUtils.PayFailCode.SIGN_FAIL.getDecription();
                                                    callBace(model.prePayId, faultCode_wrongsignnum, context
                                                            .getString(R.string
                                                                    .pay_payfail1), model.feeAmount);
                                                }
                                            }
                                            // With no caller sign, the server's sign is taken as
                                            // model.sign and the payment goes ahead.
                                            if (TextUtils.isEmpty(model.sign)) {
                                                isPay = true;
                                                model.sign = sign1;
                                            }
                                            if (isPay) {
                                                pay(context, model.freePasswordFlag, finalRsas, redisKey, model.appId,
                                                        model.prePayId, model.subAccountId, "" + model.feeAmount, model
                                                                .remark, model.describe, model.actionCode, model.sign,
                                                        model.appKey, model,
                                                        handler);
                                            }
                                        } else {
                                            // The signing request failed, so the payment is
                                            // reported as a signature failure.
                                            callBace(model.prePayId, faultCode_wrongsignnum, context.getString(R.string
                                                    .pay_payfail1), model.feeAmount);
                                        }
                                        return false;
                                    }
                                });

                            } else {
                                pay(context, model.freePasswordFlag, finalRsas, redisKey, model.appId, model.prePayId,
                                        model.subAccountId, "" + model.feeAmount, model.remark, model.describe, model
                                                .actionCode, model.sign, model.appKey, model,
                                        handler);
                            }
                        } catch (Exception e) {
                            // Any exception while digesting, encrypting or signing sends handler
                            // message 10002 and reports status -1 with the exception text.
                            e.printStackTrace();
                            handler.sendEmptyMessage(10002);
                            callBace(model.prePayId, faultCode_wrongsignnum, e.toString(), model.feeAmount);
                        }
                    }
                }
            });
        }
    }

    /**
     * Downgrades "USE" to "UNUSE" when the fee exceeds model.limit. With limit 500, fee 800 gives
     * "UNUSE" and fee 500 keeps "USE". Any other value, null included, is returned unchanged.
     */
    public static String getPayPassWordFlag(PayBridgeModel model) {
        String freePasswordFlag = model.freePasswordFlag;
        if (!TextUtils.isEmpty(freePasswordFlag) && freePasswordFlag.equals("USE") && model.limit < model.feeAmount) {
            freePasswordFlag = "UNUSE";
        }
        return freePasswordFlag;
    }

    /**
     * Saves redisKey on the model and asks PayBridgeUtils.checkPassword to verify the encrypted
     * sign. If the password is correct it posts a PayState with status -100 and passes on to
     * getWeixinPayInfo. If not, it sends 10002 and reports a wrong password.
     */
    public static void pay(final Context context, final String freePasswordFlag, final String rsas, final String
            redisKey, final String appId, final String
                                   orderId, final String subAccountId, final String
                                   feeAmount, final String remark, final String describe, final String actionCode,
                           final String paySign, final String appKey, final PayBridgeModel model, final Handler
                                   handler) {
        HashMap<String, String> map = new HashMap<>();
        // The same session value goes under both "access_token" and "access-token".
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        map.put("access-token", UserInfo.getInstance(context).getSesstion());
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("userId", UserInfo.getInstance(context).getId());
        map.put("feeAmount", feeAmount);
        map.put("remark", remark);
        map.put("reason", describe);
        map.put("sign", rsas);
        map.put("payerOpenId", model.payerOpenId);

        map.put("openId", model.payerOpenId);
        map.put("subAccountId", subAccountId);
        map.put("orderId", orderId);
        map.put("freePasswordFlag", freePasswordFlag);
        map.put("checkTime", "" + model.timestamp);
        map.put("appId", appId);
        map.put("paySign", paySign);
        map.put("actionCode", actionCode);
        map.put("actionName", actionCode);
        map.put("redisKey", redisKey);

        map.put("appKey", appKey);
        // Together with rsas set earlier, this is one of the fields the direct-pay branch of
        // checkByPayKeyAndPay checks for.
        model.redisKey = redisKey;
        PayBridgeUtils.checkPassword(rsas, context, model, new PayBridgeUtils.InterfaceGetBillInfo() {
            @Override
            public void getBillInfo(PayBridgeModel model) {
                if (model.isRightPassWord) {
                    PayState payState = new PayState();
                    payState.status = -100;
                    EventBus.getDefault().post(payState);
                    PayBridgeUtils.getWeixinPayInfo(model, context, handler);


                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(10002);
                    }
                    // Status 4 matches faultCode_wrongpassword, so payData reports faultCode 4 for a
                    // wrong password.
                    callBace(model.prePayId, faultCode_wrongpassword, model.errormessage, model.feeAmount);


                }
            }
        });

    }


    /**
     * Listener for a payment HTTP response. It turns the result into handler messages, a balance
     * refresh and callBace reports for the model it holds.
     */
    static class HttpLister implements HttpManager.OnHttpListener {
        Handler handler;
        Context context;
        PayBridgeModel model;

        public HttpLister(Handler handler, Context context, PayBridgeModel model) {
            this.handler = handler;
            this.context = context;
            this.model = model;
        }


        @Override
        public void onSuccess(Result result) {
            // resultCode 1 sends message 10001 and posts a -100 PayState. It then refreshes the
            // cached point balance and reports success with the server message.
            if (result.resultCode == 1) {
                if (handler != null) {
                    handler.sendEmptyMessage(10001);
                }

                PayState payState = new PayState();
                payState.status = -100;
                EventBus.getDefault().post(payState);
                PointUtils.getPoint(context);
                callBace(model.prePayId, paysuccess, result.resultMsg, model.feeAmount);

            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(10002);
                }
                String message = result.resultMsg;
                // The -100 PayState is posted only when the message is non-empty and contains
                // neither "密码" nor "服务器". In every failure case status 6 is then reported with the
                // raw message.
                if (!TextUtils.isEmpty(result.resultMsg) && result.resultMsg.contains("密码")) {
                } else if (TextUtils.isEmpty(result.resultMsg) || result.resultMsg.contains("服务器")) {
                } else {
                    PayState payState = new PayState();
                    payState.status = -100;
                    EventBus.getDefault().post(payState);
                }

                callBace(model.prePayId, faultCode_severerr, message, model.feeAmount);

            }

        }

        @Override
        public void onSuccess(ArrayList result) {

        }

        @Override
        public void onFailure(Exception error, String msg, int resultCode) {
            // A transport failure sends 10002 and reports status 6 with the library's message.
            if (handler != null) {
                handler.sendEmptyMessage(10002);
            }
            callBace(model.prePayId, faultCode_severerr, msg, model.feeAmount);
        }
    }

    /**
     * Fields sent to PayBridgeUtils.paySign, all as strings. The fee and timestamp become decimal
     * text, and "describe" takes model.remark.
     */
    public static HashMap getSingMap(PayBridgeModel model, String payId, String payeeUserId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", model.appId);
        map.put("actionCode", model.actionCode);
        map.put("prePayId", model.prePayId);
        map.put("businessId", model.businessId);
        map.put("feeAmount", "" + model.feeAmount);
        map.put("describe", model.remark);
        map.put("timestamp", "" + model.timestamp);

        map.put("appKey", model.appKey);

        return map;
    }

    /**
     * Sends payeeUserId when a payee is known and cashFee otherwise.
     */
    public static HashMap getPaySingMap(PayBridgeModel model, Context context) {
        HashMap map = new HashMap<>();
        map.put("appId", model.appId);
        map.put("actionCode", model.actionCode);
        map.put("orderId", model.prePayId);
        map.put("appKey", model.appKey);
        map.put("openId", UserInfo.getInstance(context).getOpenId());
        map.put("businessId", model.businessId);
        map.put("totalFee", "" + model.feeAmount);
        if (TextUtils.isEmpty(model.payeeId)) {
            map.put("cashFee", model.cashFee);
        } else {
            map.put("payeeUserId", model.payeeId);
        }
        // For a point order paid by the company, creditFee on the model itself is set to the full
        // fee; fee 300 gives "300".
        if (model.orderPayType == PayBridgeUtils.OrderPayType.POINT.getDecription() && model.choiceCompany) {
            model.creditFee = model.feeAmount + "";
        }
        map.put("creditFee", model.creditFee);
        return map;
    }


    /**
     * Asks for the current user's company currency-account balance with ownerType "1". When the
     * reply is a successful MyCompanyPointInfo with data, the account id and balance are stored in
     * UserInfo and handler message 101 is sent. Failures are ignored.
     */
    public static void getUserCompanyPointId(final Context context, final Handler handler) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", UserInfo.getInstance(context).getSesstion());
        map.put("ownerType", "1");
        map.put("companyId", UserInfo.getInstance(context).getCompanyId());
        map.put("ownerId", UserInfo.getInstance(context).getId());
        // The same fields are also serialised to JSON and sent as the last argument next to the
        // map.
        String json = GsonUtil.getGson().toJson(map);
        HttpManager<Result> httpManager = new HttpManager<>();
        String url = "/integral/companyCurrencyAccount/queryBalance";
        httpManager.post(context, url,
                MyCompanyPointInfo.class, map, new HttpManager.OnHttpListener<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result instanceof MyCompanyPointInfo) {
                            if (result.resultCode == 1) {
                                MyCompanyPointInfo model = (MyCompanyPointInfo) result;

                                if (model != null && model.data != null) {
                                    UserInfo.getInstance(context).setCompanyPointId(model.data.accountId);
                                    UserInfo.getInstance(context).setCompanyPointLastPoint(model.data.balance);
                                    if (handler != null) {
                                        handler.sendEmptyMessage(101);
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<Result> result) {
                    }

                    @Override
                    public void onFailure(Exception error, String msg, int resultCode) {

                    }
                }, false, 1, json);
    }

    /**
     * Joins the 32 hex characters of a random UUID without dashes, the current millisecond time
     * and a whole number from 0 to 99. The length is not fixed because the last part has one or
     * two digits.
     */
    public static String getBunisessId() {
        return UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis() + (int) (Math.random
                ()
                * 100);
    }

    public static String UPDATECONTACT="UPDATECONTACT";

}
