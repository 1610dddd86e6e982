/*
 * Result whose data reports third-party and credit pay statuses, the order pay type and a
 * ThirdPaySignResp with appid, noncestr, packageValue, partnerid, prepayid, sign, timestamp and
 * signType.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

import java.io.Serializable;

public class PaySuccessResponse extends Result {
    public Data data;

    public static class Data{
        /**
         * thirdPayStatus and creditPayStatus are boxed, so a missing value stays null and must be
         * checked before unboxing, while orderPayType falls back to 0.
         */
        public Integer thirdPayStatus;
        public Integer creditPayStatus;
        public int orderPayType;
        public ThirdPaySignResp thirdPaySignResp;

        /**
         * Serializable because PayBridgeModel, which is itself Serializable, holds it as prepay.
         */
        public static class ThirdPaySignResp implements Serializable {
            public String appid;
            public String noncestr;
            public String packageValue;
            public String partnerid;
            public String prepayid;
            public String sign;
            public String timestamp;
            public String signType;
        }
    }

}
