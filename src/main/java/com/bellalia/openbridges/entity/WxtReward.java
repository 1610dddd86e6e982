/*
 * BaseResponse whose data carries errCode, errCodeDesc and resultCode strings.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.http.BaseResponse;

public class WxtReward extends BaseResponse {

    public Data data;

    public class Data {
        public String errCode;
        public String errCodeDesc;
        public String resultCode;
    }
}
