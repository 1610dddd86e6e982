/*
 * Adds a CashDetail payload from the app's entity package to the common BaseResponse fields, with
 * a fixed serialVersionUID for Java serialization.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.CashDetail;

public class GetCashResponse extends BaseResponse {

    private static final long serialVersionUID = -1225090943225560514L;

    private CashDetail data;

    public CashDetail getData() {
        return data;
    }

    public void setData(CashDetail data) {
        this.data = data;
    }
}
