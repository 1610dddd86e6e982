/*
 * Response wrapper holding a list of DrugBean entries in data, which stays null until setData
 * assigns it.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.mediecinelibraryrealize.entity.DrugBean;

import java.util.List;

public class GetSalesLogBySalesIdResponse extends BaseResponse {

    private static final long serialVersionUID = 5217987846201052242L;

    private List<DrugBean> data;

    public List<DrugBean> getData() {
        return data;
    }

    public void setData(List<DrugBean> data) {
        this.data = data;
    }
}
