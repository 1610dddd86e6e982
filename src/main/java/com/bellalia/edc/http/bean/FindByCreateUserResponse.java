/*
 * Holds a list of FindByCreateUserData as its payload; it extends BaseModel, not BaseResponse.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class FindByCreateUserResponse extends BaseModel {

    private List<FindByCreateUserData> data;

    public List<FindByCreateUserData> getData() {
        return data;
    }

    public void setData(List<FindByCreateUserData> data) {
        this.data = data;
    }
}
