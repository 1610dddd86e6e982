/*
 * Groups a care name and status string with a list of CareOrderGroups from the health-plan
 * library; the three fields are independent, set and read through plain accessors, and the list
 * stays null until setCareOrderGroups is called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.CareOrderGroups;
import java.util.List;

public class FindCareOrderGroupByDateData extends BaseModel {

    private String careName;
    private String status;
    private List<CareOrderGroups> careOrderGroups;

    public String getCareName() {
        return careName;
    }

    public void setCareName(String careName) {
        this.careName = careName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CareOrderGroups> getCareOrderGroups() {
        return careOrderGroups;
    }

    public void setCareOrderGroups(List<CareOrderGroups> careOrderGroups) {
        this.careOrderGroups = careOrderGroups;
    }
}
