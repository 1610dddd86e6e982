/*
 * Carries the server's answer with the delivery addresses next to BaseResponse's common fields;
 * data is null until set and is returned without copying.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;

import java.util.List;

/**
 * The patient's delivery addresses.
 */
public class AddressListResponse extends BaseResponse {
    private List<AddressInfo> data;

    public List<AddressInfo> getData() {
        return data;
    }

    public void setData(List<AddressInfo> data) {
        this.data = data;
    }
}
