/*
 * Holds the same snake_case c_patient_drug_suggest_list of Suggestlist entries as DrugSuggestList
 * but extends BaseModel; it is the payload type of FindOrderDrugResponse.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.patient.http.bean.Suggestlist;
import java.util.List;

public class FindOrderDrugData extends BaseModel{
    private List<Suggestlist> c_patient_drug_suggest_list;


    public List<Suggestlist> getC_patient_drug_suggest_list() {
        return c_patient_drug_suggest_list;
    }

    public void setC_patient_drug_suggest_list(List<Suggestlist> c_patient_drug_suggest_list) {
        this.c_patient_drug_suggest_list = c_patient_drug_suggest_list;
    }
}
