/*
 * Response wrapper that adds one GetMessageData payload to BaseResponse's fields and declares its
 * own fixed serialVersionUID; the accessors store and return the payload reference unchanged.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class LeaveMessageResponse extends BaseResponse {

    private static final long serialVersionUID = -83332487246764L;

    private GetMessageData data;

    /**
     * @return the data
     */
    public GetMessageData getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(GetMessageData data) {
        this.data = data;
    }

}
