/*
 * Model that holds two string keys, keyYM and yM, and a list of IncomeDetailModel entries. It
 * extends the BaseModel in the http.bean package, not the one in common.http that several other
 * models here use.
 */
package com.bellalia.edc.entity;

import com.bellalia.edc.http.bean.BaseModel;

import java.util.List;

public class IncomeDetails extends BaseModel {
    private static final long serialVersionUID = -3700912189606530863L;

    private String keyYM;
    private String yM;
    private List<IncomeDetailModel> list;

    public String getKeyYM() {
        return keyYM;
    }

    public void setKeyYM(String keyYM) {
        this.keyYM = keyYM;
    }

    /**
     * The accessors are named getyM and setyM, which fixes the bean property name for the yM
     * field.
     */
    public String getyM() {
        return yM;
    }

    public void setyM(String yM) {
        this.yM = yM;
    }

    public List<IncomeDetailModel> getList() {
        return list;
    }

    public void setList(List<IncomeDetailModel> list) {
        this.list = list;
    }

}
