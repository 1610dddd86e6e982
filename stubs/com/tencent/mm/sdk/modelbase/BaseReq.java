// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (old WeChat SDK, not served here): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Request kind; 5 is a payment. */
    public abstract int getType();
}
