/*
 * Response wrapper whose data is a list of ChargeServiceItemData entries; the getter returns the
 * stored list, which stays null until it is set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class ChargeServiceItemResponse extends BaseResponse {

    private static final long serialVersionUID = 2840275688228711829L;
    private List<ChargeServiceItemData> data;

    public List<ChargeServiceItemData> getData() {
        return data;
    }

    public void setData(List<ChargeServiceItemData> data) {
        this.data = data;
    }
}
