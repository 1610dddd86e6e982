/*
 * Builds one MedicineInfo per PatientCollectionData record, keeping input order, and copies only
 * the group general name and two identifiers. Null or empty input gives an empty list rather than
 * null.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils.Json;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineEntity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.PatientCollectionData;

import java.util.ArrayList;

public class CollectionsDtaChange {
    public static ArrayList<MedicineInfo> getCollections(ArrayList<PatientCollectionData> data){
        ArrayList<MedicineInfo> list = new ArrayList<MedicineInfo>();
        if(data == null || data.size() <= 0){
            return list;
        }
        for(int i  = 0 ;i < data.size(); i++){
            MedicineInfo medicien = new MedicineInfo();
            PatientCollectionData collection = data.get(i);
            // The group general name fills both the general name and the trade name.
            medicien.goods$general_name = collection.goodsGroupGeneralName;
            medicien.trade_name = collection.goodsGroupGeneralName;
            // goodId and the nested goods.id both take the record id, while id takes the group id;
            // Goods is an inner class, so a throwaway MedicineEntity is created only to enclose
            // it.
            medicien.goodId = collection.id;
            medicien.id = collection.goodsGroupId;
            MedicineEntity medEn = new MedicineEntity();
            MedicineEntity.Goods goods = medEn.new Goods();
            goods.id = collection.id;
            medicien.goods = goods;
            list.add(medicien);
        }
        return list;
    }
}
