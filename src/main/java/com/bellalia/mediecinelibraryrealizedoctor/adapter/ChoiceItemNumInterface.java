/*
 * Callback through which the drug adapter reports the drug list after quantity or detail changes.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.List;

//子Item里存在数量多选
public interface ChoiceItemNumInterface {
    void getList(List<MedicineInfo> list);
}
