/*
 * Holds one entry of a case's operation history: a creation time, a display title, an int type and
 * four detail objects (a case content page, a cure record with disease, a check bill and a
 * transfer record). Nothing in this class chooses which detail object is filled. Callers read them
 * through plain getters and setters.
 */
package com.bellalia.edc.http.bean;

public class IllCaseOperation extends BaseModel {

    /**
     * Boxed Long, so it is null when absent, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long createTime;
    private IllCaseTypeContentPageVo illCaseTypeContentPageVo;
    private String showtittle;
    /**
     * Primitive int, so it reads 0 when the payload leaves it out.
     */
    private int type;
    private CureRecordAndDiseaseVo cureRecordAndDiseaseVo;
    /**
     * The field name ends in PageVo but its type is CheckBill; its getter and setter keep the
     * field name.
     */
    private CheckBill checkBillPageVo;
    private IllTransferRecord illTransferRecord;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public IllCaseTypeContentPageVo getIllCaseTypeContentPageVo() {
        return illCaseTypeContentPageVo;
    }

    public void setIllCaseTypeContentPageVo(IllCaseTypeContentPageVo illCaseTypeContentPageVo) {
        this.illCaseTypeContentPageVo = illCaseTypeContentPageVo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowtittle() {
        return showtittle;
    }

    public void setShowtittle(String showtittle) {
        this.showtittle = showtittle;
    }

    public CureRecordAndDiseaseVo getCureRecordAndDiseaseVo() {
        return cureRecordAndDiseaseVo;
    }

    public void setCureRecordAndDiseaseVo(CureRecordAndDiseaseVo cureRecordAndDiseaseVo) {
        this.cureRecordAndDiseaseVo = cureRecordAndDiseaseVo;
    }

    public CheckBill getCheckBillPageVo() {
        return checkBillPageVo;
    }

    public void setCheckBillPageVo(CheckBill checkBillPageVo) {
        this.checkBillPageVo = checkBillPageVo;
    }

    public IllTransferRecord getIllTransferRecord() {
        return illTransferRecord;
    }

    public void setIllTransferRecord(IllTransferRecord illTransferRecord) {
        this.illTransferRecord = illTransferRecord;
    }
}
