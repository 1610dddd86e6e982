/*
 * Result whose data returns transactionId, num, payid and resultCode, all as strings.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PayEncrytKey  extends Result {

    public Data data;

    public class Data{
        public  String transactionId ;
        public  String num;
        public  String payid;
        public  String resultCode;
    }
}
