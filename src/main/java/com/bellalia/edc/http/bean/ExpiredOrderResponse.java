/*
 * Carries a reply whose payload is a list of ExpiredOrderDetails, one per expired order; getData
 * returns null if setData was never called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class ExpiredOrderResponse extends BaseResponse {
    private static final long serialVersionUID = -235985435474817384L;
    private List<ExpiredOrderDetails> data;

    public List<ExpiredOrderDetails> getData() {
        return data;
    }

    public void setData(List<ExpiredOrderDetails> data) {
        this.data = data;
    }

}
