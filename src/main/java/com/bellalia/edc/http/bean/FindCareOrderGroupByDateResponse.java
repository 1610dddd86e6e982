/*
 * Adds a FindCareOrderGroupByDateData payload, holding the care name, status and order groups, to
 * the common BaseResponse fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindCareOrderGroupByDateResponse extends BaseResponse {

    private FindCareOrderGroupByDateData data;

    public FindCareOrderGroupByDateData getData() {
        return data;
    }

    public void setData(FindCareOrderGroupByDateData data) {
        this.data = data;
    }
}
