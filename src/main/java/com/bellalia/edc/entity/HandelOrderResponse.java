/*
 * Response wrapper that adds a HandelOrderData payload to the BaseResponse fields, read and
 * replaced through getData and setData.
 */
package com.bellalia.edc.entity;

import com.bellalia.edc.http.bean.HandelOrderData;
import com.bellalia.common.http.BaseResponse;

public class HandelOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 8661419380495979965L;
    
    private HandelOrderData data;

    public HandelOrderData getData() {
        return data;
    }

    public void setData(HandelOrderData data) {
        this.data = data;
    }

}
