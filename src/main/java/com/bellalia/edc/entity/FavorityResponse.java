/*
 * Response wrapper whose data is a FavorityModel that carries one operation string.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

public class FavorityResponse extends BaseResponse {
    private static final long serialVersionUID = 7597470584904742747L;

    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * FavorityResponse. Outside code can only create one through an existing outer object, as in
     * outer.new FavorityModel().
     */
    public class FavorityModel extends BaseModel{
        private static final long serialVersionUID = 7857024673574737123L;
        private String            operation;
        public String getOperation() {
            return operation;
        }
        public void setOperation(String operation) {
            this.operation = operation;
        }
    }
    
    private  FavorityModel data;

    public FavorityModel getData() {
        return data;
    }

    public void setData(FavorityModel data) {
        this.data = data;
    }
    
}
