/*
 * Response wrapper holding one HelpRecord, taken from the health plan library's doctor beans, as
 * its data; it is null until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.HelpRecord;
import com.bellalia.common.http.BaseResponse;

public class GetHelpRecordResponse extends BaseResponse {

    private HelpRecord data;

    public HelpRecord getData() {
        return data;
    }

    public void setData(HelpRecord data) {
        this.data = data;
    }
}
