/*
 * Checks a bridge call and, for the payment method, verifies a request signature, reporting each
 * handled outcome to the callback as a JSON string with "status" and "message". The param is a
 * JSON array whose first element holds the payment fields as a JSON object. Status 1 means the
 * signature matched; status 2 covers an empty method name, a wrong signature and a parse failure.
 */
package com.bellalia.makejar;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Test {
    /**
     * Returns false on every path, so callers read the outcome from the callback, where isKill is
     * false too.
     */
    public static boolean canSuccess(String methodName, String param, OpenBridgeInterface.CallBack callBack) {
        JSONObject resultObject = new JSONObject();

        // Null and empty names both count as empty and get status "2" before anything is parsed.
        if (TextUtils.isEmpty(methodName)) {
            try {
                resultObject.put("message", "请传人方法名");
                resultObject.put("status", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callBack.callBack(false, resultObject.toString());
            return false;

        }
        // Only this method name is handled; any other name returns false here without a callback.
        if (methodName.equals("callPayModule")) {
            //支付
            try {
                // Malformed JSON throws here, and an empty array makes get(0) throw, both landing
                // in the catch below.
                JSONArray paramJsonArray = new JSONArray(param);
                if (paramJsonArray != null && paramJsonArray.get(0) != null && !TextUtils.isEmpty(paramJsonArray.get(0).toString())) {
                    String obj = paramJsonArray.get(0).toString();
                    JSONObject jsonObject = new JSONObject(obj);

                    // getString and getLong throw when a key is absent, so all nine keys must be
                    // present, e.g. a missing "sign" key goes to the catch with status 2.
                    String appId = jsonObject.getString("appId");
                    String prePayId = jsonObject.getString("prePayId");
                    long timestamp = jsonObject.getLong("timestamp");
                    String describe = jsonObject.getString("describe");
                    String actionCode = jsonObject.getString("actionCode");
                    String payerOpenId = jsonObject.getString("payerOpenId");
                    String appKey = jsonObject.getString("appKey");
                    String sign = jsonObject.getString("sign");
                    String feeAmount = jsonObject.getString("feeAmount");

                    //是否可以调用支付
                    boolean canPay = true;
                    //验签之前需要判断是否为空
                    if (TextUtils.isEmpty(feeAmount)
                            || TextUtils.isEmpty(sign)
                            || TextUtils.isEmpty(payerOpenId)
                            || TextUtils.isEmpty(describe)
                            || timestamp == 0
                            || TextUtils.isEmpty(appId)
                            || TextUtils.isEmpty(prePayId)) {
                        // A timestamp of 0 counts as missing; actionCode and appKey are not
                        // checked here.
                        canPay = false;
                    }

                    //验签
                    if (canPay) {
                        // Status 1 is provisional; the signature check below overwrites it.
                        resultObject.put("prePayId", prePayId);
                        resultObject.put("status", 1);
                        //签名参数
                        HashMap<String, Object> signMap = new HashMap<>();
                        // The map holds every field except sign itself, with timestamp as a long.
                        signMap.put("appId", appId);
                        signMap.put("actionCode", actionCode);
                        signMap.put("prePayId", prePayId);
                        signMap.put("payerOpenId", payerOpenId);
                        signMap.put("feeAmount", feeAmount);
                        signMap.put("describe", describe);
                        signMap.put("timestamp", timestamp);
                        signMap.put("appKey", appKey);

                        //签名密钥
                        String privateKey = "YOUR_SIGN_KEY";
                        String signString = MD5.getSign(signMap, privateKey);
                        //验签不成功则为签名错误
                        String result = "支付成功";
                        // The comparison is exact and case sensitive, so any difference in the
                        // signature string gives status 2.
                        if (!signString.equals(sign)) {
                            result = "sinId错误";
                            resultObject.put("status", 2);
                        } else {
                            resultObject.put("status", 1);
                        }
                        resultObject.put("message", result);
                        callBack.callBack(false, resultObject.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    // The exception text is appended to the message so the caller can see what
                    // failed to parse.
                    resultObject.put("message", "解析失败" + e.toString());
                    resultObject.put("status", 2);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // The callback still fires even if the puts above failed, carrying whatever keys
                // were added.
                callBack.callBack(false, resultObject.toString());
            }


        }


        return false;
    }
}
