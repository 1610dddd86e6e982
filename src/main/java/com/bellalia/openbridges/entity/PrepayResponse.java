/*
 * Result whose Prepay data holds a noPay flag and the string fields appid, sign, partnerid,
 * prepayid, packageValue, noncestr, timestamp, signType, codeUrl, mweb_url and aliSignature, all
 * null when not sent.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PrepayResponse extends Result {

    public Prepay data;


    public static class Prepay{
        public boolean noPay;
        public String appid;
        public String sign;
        public String partnerid;
        public String prepayid;
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String signType;
        public String codeUrl;
        public String mweb_url;
        public String aliSignature;
    }
}
