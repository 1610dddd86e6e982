/*
 * Carries one sales order id, set through the constructor and exposed as a public, mutable field.
 */
package com.bellalia.mediecinelibraryrealize.model.request;

import com.bellalia.common.http.BaseRequest;

public class GetSalesLogListBySalesOrderIdRequest extends BaseRequest {
    public String salesOrderId;

    public GetSalesLogListBySalesOrderIdRequest(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
}
