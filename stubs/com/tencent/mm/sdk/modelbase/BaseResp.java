// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (old WeChat SDK, not served here): an answer from the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 means success; the stand-in never produces a successful answer. */
    public int errCode = -1;

    /** Answer kind; 5 is a payment. */
    public abstract int getType();
}
