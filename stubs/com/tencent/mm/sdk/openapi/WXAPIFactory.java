// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (old WeChat SDK, not served here): WeChat Pay is billing, so its API always answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new UnpaidWXAPI(appId);
    }

    /** WeChat is never installed, so no request goes out and no payment succeeds. */
    private static final class UnpaidWXAPI implements IWXAPI {
        private static final String TAG = "WXAPI";
        private String mAppId;

        UnpaidWXAPI(String appId) {
            mAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            mAppId = appId;
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w(TAG, "WeChat is not available; request not sent (app " + mAppId + ")");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
