/*
 * BaseResponse subtype whose data payload is one BalanceModel, read and replaced only through its
 * getter and setter.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.http.BaseResponse;

public class BalanceResponse extends BaseResponse{
    private BalanceModel data;

    public BalanceModel getData() {
        return data;
    }

    public void setData(BalanceModel data) {
        this.data = data;
    }

}
