/*
 * Groups a CureRecord with its DiseaseModel and DiseaseOrderInfo in one value object; each part is
 * set and read on its own through plain accessors, and none gets a default, so unset parts stay
 * null.
 */
package com.bellalia.edc.http.bean;

public class CureRecordAndDiseaseVo

{
    private CureRecord cureRecord;
    private DiseaseModel disease;
    private DiseaseOrderInfo orderInfo;

    public CureRecord getCureRecord() {
        return cureRecord;
    }

    public void setCureRecord(CureRecord cureRecord) {
        this.cureRecord = cureRecord;
    }

    public DiseaseModel getDisease() {
        return disease;
    }

    public void setDisease(DiseaseModel disease) {
        this.disease = disease;
    }

    public DiseaseOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(DiseaseOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
