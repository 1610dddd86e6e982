/*
 * Helpers for a list of AddMedicalCaseItemModel entries: serialising it to a JSON array, merging
 * incoming drugs into it, and applying an edited usage back onto one entry. Both merge functions
 * match entries by drugId and change the passed list in place. addDrugItems maps each MedicineInfo
 * through the private converter and sums counts, while replaceDrugItems keeps the larger count.
 * updateItemDrugDes parses the "result" string extra of an editor Intent into a DrugResult and
 * copies its fields onto the entry.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity

import android.content.Intent
import android.text.TextUtils

import com.bellalia.common.bean.DrugResult
import com.bellalia.common.json.JsonMananger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AddMedicalCaseItemUtils {

    @Throws(JSONException::class)
    fun toJson(list:ArrayList<AddMedicalCaseItemModel>):JSONArray{
        val jSONArray = JSONArray()
        for(item in list){
            val jsonObject = JSONObject()
            jsonObject.put("drugId",item.drugId)
            jsonObject.put("number",item.number)
            jsonObject.put("patients",item.patients)
            jsonObject.put("periodNum",item.periodNum)
            jsonObject.put("periodTime",item.periodTime)
            jsonObject.put("quantity",item.quantity)
            jsonObject.put("remark",item.remark)
            jsonObject.put("times",item.times)
            jsonObject.put("unit",item.unit)
            jsonObject.put("remark",item.remark)
            jsonObject.put("useDays",item.useDays)
            jsonObject.put("startTime",item.startTime)
            jSONArray.put(jsonObject)
        }
        return jSONArray
    }

    /**
     * 已在列表中的药品累加数量，否则新增到列表
     */
    fun addDrugItems(medicalList: ArrayList<AddMedicalCaseItemModel>,
                     fromsList: List<MedicineInfo>?) {
        // A null or empty source leaves the list unchanged.
        if (fromsList == null || fromsList.isEmpty()) {
            return
        }
        // 只在原有的药品中查找
        val indices = medicalList.indices
        // indices is fixed before the loop, so entries appended during it are never searched. With
        // an empty list, incoming A×1 and A×2 become two separate A entries.
        for (medicine in fromsList) {
            var isContain = false
            for (index in indices) {
                val drugItemModel = medicalList[index]
                if (medicine.goodId == drugItemModel.drugId) {
                    isContain = true
                    // Counts add, e.g. an existing 2 plus an incoming 3 gives 5.
                    drugItemModel.number += medicine.num
                    break
                }
            }
            if (!isContain) {
                val drugItemModel = MedicineInfo2DrugItem(medicine)
                medicalList.add(drugItemModel)
            }
        }
    }

    /**
     * 已在列表中的药品取较大的数量，否则新增到列表
     */
    fun replaceDrugItems(medicalList: ArrayList<AddMedicalCaseItemModel>,
                         fromsList: List<AddMedicalCaseItemModel>) {
        if (fromsList.isEmpty()) {
            return
        }
        // 只在原有的药品中查找
        val indices = medicalList.indices
        // The same fixed-range lookup applies here. Unmatched source items are added as the same
        // object references, so later edits affect both lists.
        for (drugItemModelFrom in fromsList) {
            var isContain = false
            for (index in indices) {
                val drugItemModel = medicalList[index]
                if (drugItemModelFrom.drugId == drugItemModel.drugId) {
                    isContain = true
                    // The larger count is kept: existing 2 with incoming 5 becomes 5, and with
                    // incoming 1 it stays 2.
                    if (drugItemModelFrom.number > drugItemModel.number) {
                        drugItemModel.number = drugItemModelFrom.number
                    }
                    break
                }
            }
            if (!isContain) {
                medicalList.add(drugItemModelFrom)
            }
        }
    }

    /**
     * A null input yields a model with only default field values. Only the first usage entry is
     * read, and its period number is turned into a string.
     */
    private fun MedicineInfo2DrugItem(goodsInfoBean: MedicineInfo?): AddMedicalCaseItemModel {
        val caseItemModel = AddMedicalCaseItemModel()
        if (goodsInfoBean != null) {
            caseItemModel.drugId = goodsInfoBean.goodId
            caseItemModel.title = goodsInfoBean.title
            caseItemModel.imageUrl = goodsInfoBean.`goods$image_url`
            caseItemModel.specification = goodsInfoBean.`goods$specification`
            caseItemModel.packSpecification = goodsInfoBean.`goods$pack_specification`
            caseItemModel.number = goodsInfoBean.num
            caseItemModel.manufacturer = goodsInfoBean.`goods$manufacturer`
            if (goodsInfoBean.goods_usages_goods != null && !goodsInfoBean.goods_usages_goods.isEmpty()) {
                val usagesGoods = goodsInfoBean.goods_usages_goods[0] as GoodsUsagesGoods
                caseItemModel.patients = usagesGoods.patients
                caseItemModel.periodNum = usagesGoods.period.number.toString()
                caseItemModel.periodTime = usagesGoods.period.unit
                caseItemModel.times = usagesGoods.times
                caseItemModel.quantity = usagesGoods.quantity
                caseItemModel.unit = usagesGoods.period.medieUnit
            }
        }
        return caseItemModel
    }

    /**
     * Nothing changes if the Intent is null, the "result" extra is missing, or editDrug is null.
     */
    fun updateItemDrugDes(data: Intent?, editDrug: AddMedicalCaseItemModel?) {
        val resultStr = if (data != null) data.getStringExtra("result") else null
        if (editDrug != null && resultStr != null) {
            val drugResult = JsonMananger.jsonToBean(resultStr, DrugResult::class.java) as DrugResult
            // The usage fields are overwritten even when the result holds null. Days, method and
            // start time are written only when non-empty, so earlier values survive a blank edit.
            editDrug.patients = drugResult.patients
            editDrug.periodNum = drugResult.number
            editDrug.periodTime = drugResult.unit
            editDrug.times = drugResult.times
            editDrug.quantity = drugResult.quantity
            editDrug.unit = drugResult.medieUnit
            if (!TextUtils.isEmpty(drugResult.days)) {
                editDrug.useDays = drugResult.days
            }
            if (!TextUtils.isEmpty(drugResult.method)) {
                editDrug.remark = drugResult.method
            }
            if (!TextUtils.isEmpty(drugResult.dateSeq)) {
                editDrug.startTime = drugResult.dateSeq
            }
        }
    }
}
