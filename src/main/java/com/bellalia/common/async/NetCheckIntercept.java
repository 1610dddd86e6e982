package com.bellalia.common.async;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.ui.DialogAlertActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Handles the result codes that concern the whole app: 1030101/1030102 (the login is no longer
 * valid) log the user out with a notice, and 101 (this version is no longer supported) asks for
 * the upgrade. As an OkHttp interceptor it looks at every JSON reply for those codes and passes
 * the reply on unchanged.
 */
public class NetCheckIntercept implements Interceptor {

    public static final String CODE_TOKEN_INVALID = "1030101";
    public static final String CODE_LOGIN_ELSEWHERE = "1030102";
    public static final String CODE_VERSION_ERROR = "101";

    private static final long MAX_PEEK = 1024 * 1024;

    /**
     * @return true when the code was handled here, so the caller should not treat the reply as an
     * ordinary result
     */
    public static boolean onIntercept(String resultCode, final String resultMsg) {
        if (CODE_TOKEN_INVALID.equals(resultCode) || CODE_LOGIN_ELSEWHERE.equals(resultCode)) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    DialogAlertActivity.openDialog(resultMsg, DialogAlertActivity.TYPE_NOT_CANCEL);
                }
            });
            return true;
        } else if (CODE_VERSION_ERROR.equals(resultCode)) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    DialogAlertActivity.openDialog(resultMsg, DialogAlertActivity.TYPE_UPGRADE_FOCUS);
                }
            });
            return true;
        }
        return false;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            ResponseBody peek = response.peekBody(MAX_PEEK);
            String body = peek.string();
            if (!TextUtils.isEmpty(body) && body.trim().startsWith("{")) {
                JSONObject obj = JSON.parseObject(body);
                if (obj != null && obj.containsKey("resultCode")) {
                    onIntercept(obj.getString("resultCode"), obj.getString("resultMsg"));
                }
            }
        } catch (Exception e) {
            // not a JSON reply: nothing to check
        }
        return response;
    }
}
