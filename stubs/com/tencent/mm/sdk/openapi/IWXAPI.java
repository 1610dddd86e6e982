// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (old WeChat SDK, not served here): WeChat Pay is billing, so the stand-in always answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** The WeChat app cannot be reached here: always false. */
    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Nothing is sent and nothing is paid: always false. */
    boolean sendReq(BaseReq req);

    /** No WeChat answer can arrive in an intent here: always false, the handler is not called. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
