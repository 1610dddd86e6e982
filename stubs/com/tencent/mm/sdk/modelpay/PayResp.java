// Stand-in for com.tencent.mm.sdk.modelpay.PayResp (old WeChat SDK, not served here): WeChat Pay answer.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** The stand-in IWXAPI never delivers one, so no payment is ever reported as made. */
public class PayResp extends BaseResp {

    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
