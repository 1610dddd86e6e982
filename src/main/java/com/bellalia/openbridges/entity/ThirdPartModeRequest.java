/*
 * Request object gathering app, user, device, amount and third-party pay fields; every field is a
 * string except orderPayType, an int that defaults to 0 when not set.
 */
package com.bellalia.openbridges.entity;

public class ThirdPartModeRequest {
    public String appId;
    public String appKey;
    public String actionCode;
    public String orderId;
    public String appName;
    public String userId;
    public String companyId;
    public String deviceId;
    public String payeeUserId;
    /**
     * totalFee, cashFee and creditFee are strings, so any arithmetic on them needs parsing first.
     */
    public String totalFee;
    public String deviceType;
    public String thirdPayType;
    public String deviceIp;
    public String cashFee;
    public String remark;
    public String payChannelCode;
    public String openId;
    public String body;
    public String detail;
    public String sign;
    public String redisKey;
    public String creditFee;
    public String creditType;
    public int orderPayType;
    public String businessId;
    public String freePasswordFlag;

}
