/*
 * Wraps a create-group reply: BaseResponse supplies the shared reply fields and this class adds
 * the CreateGroupData payload.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CreateGroupResponse extends BaseResponse {

    private CreateGroupData data;

    public CreateGroupData getData() {
        return data;
    }

    public void setData(CreateGroupData data) {
        this.data = data;
    }

}
