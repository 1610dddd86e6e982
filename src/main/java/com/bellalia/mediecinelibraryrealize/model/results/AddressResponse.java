/*
 * Response wrapper that adds a single AddressInfo payload, read and written through data, to what
 * BaseResponse carries.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;

public class AddressResponse extends BaseResponse{
    private AddressInfo data;

    public AddressInfo getData() {
        return data;
    }

    public void setData(AddressInfo data) {
        this.data = data;
    }
}
