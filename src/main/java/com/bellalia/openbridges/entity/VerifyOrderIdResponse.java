/*
 * Result whose data is a full PayBridgeModel built from the response.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class VerifyOrderIdResponse  extends Result {
    public PayBridgeModel data;
}
