/*
 * Wraps a disease-data reply: the payload is a DiseaseDataModel holding a description text, an
 * array of image path strings and an OrderVo order object.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.entity.OrderVo;
import com.bellalia.common.http.BaseResponse;

public class DiseaseDataResponse extends BaseResponse {

    private static final long serialVersionUID = -4987641001175362971L;
    private DiseaseDataModel data;

    public DiseaseDataModel getData() {
        return data;
    }

    public void setData(DiseaseDataModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * DiseaseDataResponse and plain code must create it as response.new DiseaseDataModel().
     */
    public class DiseaseDataModel extends BaseModel {
        private static final long serialVersionUID = 8943021555422913638L;
        /**
         * The fields are public and also exposed through getters, so direct writes and setters
         * change the same value.
         */
        public String diseaseDesc;
        public String[] imgStringPath;
        public OrderVo orderVo;


        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public String[] getImgStringPath() {
            return imgStringPath;
        }

        public void setImgStringPath(String[] imgStringPath) {
            this.imgStringPath = imgStringPath;
        }

        public OrderVo getOrderVo() {
            return orderVo;
        }

        public void setOrderVo(OrderVo orderVo) {
            this.orderVo = orderVo;
        }

    }
}
