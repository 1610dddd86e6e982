/*
 * Groups appId, timestamp, actionCode, describe, feeAmount, businessId, key, appKey and prePayId
 * into one request object.
 */
package com.bellalia.openbridges.entity;

public class SignRequest {
    public String appId;
    public long timestamp;
    public String actionCode;
    public String describe;
    public int feeAmount;
    public String businessId;
    public String key;
    public String appKey;
    public String prePayId;

}
