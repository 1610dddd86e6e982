/*
 * Payload model, extending BaseModel, that combines a care plan's name, description, price and
 * recipe id with lists of care order groups and doctor ratios, plus one drug suggestion object.
 * The accessors store and return values unchanged, with no copying, defaults or validation. Unset
 * object fields read back as null.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class QueryCarePlanByOrderData extends BaseModel {

    private String careName;
    private String careDesc;
    /**
     * price is a double that is 0.0 until set; nothing here rounds it, so callers must format it
     * for display.
     */
    private double price;
    private String recipeId;
    /**
     * Both lists are null until set, and the setters keep the caller's list reference, so later
     * changes to that list show through the getters.
     */
    private List<CareOrderGroups> careOrderGroups;
    private List<DoctoreRatios> doctoreRatios;
    /**
     * This field holds one FindOrderDrugData object, not a java.util.List, despite its name.
     */
    private FindOrderDrugData drugSuggestList;
    

    public String getCareName() {
        return careName;
    }

    public void setCareName(String careName) {
        this.careName = careName;
    }

    public String getCareDesc() {
        return careDesc;
    }

    public void setCareDesc(String careDesc) {
        this.careDesc = careDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * @return the careOrderGroups
     */
    public List<CareOrderGroups> getCareOrderGroups() {
        return careOrderGroups;
    }

    /**
     * @param careOrderGroups the careOrderGroups to set
     */
    public void setCareOrderGroups(List<CareOrderGroups> careOrderGroups) {
        this.careOrderGroups = careOrderGroups;
    }

    /**
     * @return the doctoreRatios
     */
    public List<DoctoreRatios> getDoctoreRatios() {
        return doctoreRatios;
    }

    /**
     * @param doctoreRatios the doctoreRatios to set
     */
    public void setDoctoreRatios(List<DoctoreRatios> doctoreRatios) {
        this.doctoreRatios = doctoreRatios;
    }

    /**
     * @return the drugSuggestList
     */
    public FindOrderDrugData getDrugSuggestList() {
        return drugSuggestList;
    }

    /**
     * @param drugSuggestList the drugSuggestList to set
     */
    public void setDrugSuggestList(FindOrderDrugData drugSuggestList) {
        this.drugSuggestList = drugSuggestList;
    }

    /**
     * @return the recipeId
     */
    public String getRecipeId() {
        return recipeId;
    }

    /**
     * @param recipeId the recipeId to set
     */
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

}
