/*
 * Response wrapper whose data is an array of CherkImg; the getter returns the stored array itself.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.CherkImg;

public class CertPathResponse extends BaseResponse {

    private CherkImg[] data;

    public CherkImg[] getData() {
        return data;
    }

    public void setData(CherkImg[] data) {
        this.data = data;
    }
}
