package com.bellalia.mdt.entity;

/**
 * Answer of the SMS code request: the id the code is checked against.
 */
public class GetCodeVO {
    private String smsId;
    private String ranCode;

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getRanCode() {
        return ranCode;
    }

    public void setRanCode(String ranCode) {
        this.ranCode = ranCode;
    }
}
