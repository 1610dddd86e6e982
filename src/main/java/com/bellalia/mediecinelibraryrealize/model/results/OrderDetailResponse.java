/*
 * Response wrapper adding one OrderDetailInfo payload, read and written through getData and
 * setData, to the BaseResponse fields.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.mediecinelibraryrealize.entity.OrderDetailInfo;

public class OrderDetailResponse extends BaseResponse {

    private OrderDetailInfo data;

    public OrderDetailInfo getData() {
        return data;
    }
    public void setData(OrderDetailInfo data) {
        this.data = data;
    }

}
