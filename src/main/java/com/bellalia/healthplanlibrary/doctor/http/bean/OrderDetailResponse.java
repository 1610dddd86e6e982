/*
 * Wraps a drug order detail reply around one OrderDetailData object and carries a fixed
 * serialization id of its own.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * 药物订单详情
 */
public class OrderDetailResponse extends BaseResponse {
    private static final long serialVersionUID = 5781645835114866304L;

    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }

    public void setData(OrderDetailData data) {
        this.data = data;
    }
}
