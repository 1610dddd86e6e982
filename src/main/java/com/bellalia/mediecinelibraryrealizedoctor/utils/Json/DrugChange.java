/*
 * Maps drug records into MedicineInfo objects: getMedicineList converts a whole list and
 * getMedicine converts one record using the same field copying, inner-object building and usage
 * conversion. Each usage period keeps the count in text, and in dataUnit a Chinese unit label, or
 * the raw period word when no keyword matches. getDrugCategoryAdapterList separately turns drug
 * category nodes into Pharmacological.Data items and converts the numeric leaf flag into a
 * boolean. All three methods build new result objects without modifying their input.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils.Json;

import android.text.TextUtils;

import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCategoryTree;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugUsege;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineEntity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;

import java.util.ArrayList;
import java.util.List;

public class DrugChange {
    public static ArrayList<MedicineInfo> getMedicineList(ArrayList<DrugData> data){
        ArrayList<MedicineInfo> list = new ArrayList<MedicineInfo>();
        // Null or empty input returns an empty list, unlike getMedicine, which returns null for a
        // null record.
        if(data == null || data.size() <= 0) {
            return list;
        }
        for(int i  = 0 ;i < data.size(); i++){
            DrugData drug = data.get(i);

            MedicineInfo medicien = new MedicineInfo();
            medicien.manual = drug.manual;
            medicien.generalUsageDes = drug.generalUsageDes;
            medicien.indicationsDes = drug.indicationsDes;
            // valid and supplierName are copied here but not in the doctor collection conversion.
            medicien.valid = drug.valid;
            medicien.goods$specification = drug.specification;
            // id takes the group id; goodId and goods.id below take the drug id.
            medicien.id = drug.groupId;
            medicien.goods$image = drug.imageUrl;
            medicien.goods$manufacturer = drug.manufacturer;
            medicien.goods$image_url = drug.imageUrl;
            medicien.trade_name = drug.tradeName;
            medicien.goods$general_name = drug.generalName;
            medicien.title = drug.title;
            medicien.packUnitText = drug.packUnitText;
            medicien.goods$pack_specification = drug.packSpecification;
            medicien.supplierName = drug.supplierName;
            // Goods is an inner class of MedicineEntity, so medEn is created only as its enclosing
            // instance; the type, business type and form objects are likewise built through
            // medicien.
            MedicineEntity medEn = new MedicineEntity();
            MedicineEntity.Goods goods = medEn.new Goods();
            goods.title = drug.title;
            goods.id = drug.id;
            medicien.goods = goods;
            medicien.goodId = drug.id;
            medicien.goods$number = drug.number;
            MedicineInfo.GoodType type = medicien.new GoodType();
            type.title = drug.manageTypeText;
            medicien.goods$type = type;
            MedicineInfo.GoodBizType bizType = medicien.new GoodBizType();
            bizType.name = drug.productTypeText;
            // productTypeText serves as both name and title.
            bizType.title = drug.productTypeText;
            medicien.goods$biz_type = bizType;
            medicien.is_group_goods = drug.ownedGroup;
            medicien.is_doctor_cb = drug.collected;
            MedicineInfo.GoodForm form = medicien.new GoodForm();
            form.name = drug.formText;
            medicien.goods$form = form;

            // The indications list is assigned by reference, so the result shares the list object
            // with the source record.
            medicien.indicationsList = drug.indicationsList;

            // Created before the null check so each result has a non-null usage list, which is
            // empty when drugUsegeList is null.
            ArrayList<GoodsUsagesGoods> goods_usages_goods = new ArrayList<GoodsUsagesGoods>();
            if(drug.drugUsegeList != null) {
                for(int j = 0; j< drug.drugUsegeList.size(); j++){
                    DrugUsege usege = drug.drugUsegeList.get(j);
                    GoodsUsagesGoods usagesGoods = new GoodsUsagesGoods();
                    usagesGoods.method = usege.method;
                    usagesGoods.patients = usege.patients;
                    usagesGoods.times = usege.times;
                    usagesGoods.quantity = usege.quantity;
                    GoodsUsagesGoods.Period period = usagesGoods.new Period();
                    period.number = usege.periodNum;
                    // "-1" marks that no keyword matched; the checks run in the order mon, week,
                    // day, year and the first substring hit wins, so "month" gives 月 and "weeks"
                    // gives 周.
                    String time = "-1";
                    if (!TextUtils.isEmpty(usege.periodTime)) {
                        if (usege.periodTime.contains("mon")) {
                            time = "月";
                        } else if (usege.periodTime.contains("week")) {
                            time = "周";
                        } else if (usege.periodTime.contains("day")) {
                            time = "天";
                        } else if (usege.periodTime.contains("year")) {
                            time = "年";
                        }
                    }
                    // On no match time falls back to the raw periodTime, so "hour" leaves dataUnit
                    // as "hour", and a null or empty periodTime stays null or empty.
                    if(time.equals("-1"))
                        time = usege.periodTime;
                    // Unlike the doctor collection conversion, the label goes into dataUnit and
                    // text holds only the count: periodNum 2 with "day" gives text "2" and
                    // dataUnit 天.
                    period.dataUnit = time;
                    period.unit = usege.periodTime;
                    period.text = ""+usege.periodNum ;//数量
                    period.medieUnit = usege.unitText;
                    usagesGoods.period = period;
                    goods_usages_goods.add(usagesGoods);
                }
            }
            medicien.goods_usages_goods = goods_usages_goods;
            list.add(medicien);
        }

        return list;
    }

    /**
     * Converts one record with the same steps as the loop body of getMedicineList; a null record
     * returns null instead of an empty result, so callers must check.
     */
    public static MedicineInfo getMedicine(DrugData drug){
        if(drug == null)
            return null;
            MedicineInfo medicien = new MedicineInfo();
            medicien.manual = drug.manual;
            medicien.generalUsageDes = drug.generalUsageDes;
            medicien.indicationsDes = drug.indicationsDes;
            medicien.valid = drug.valid;
            medicien.goods$specification = drug.specification;
            medicien.id = drug.groupId;
            medicien.goods$image = drug.imageUrl;
            medicien.goods$manufacturer = drug.manufacturer;
            medicien.goods$image_url = drug.imageUrl;
            medicien.trade_name = drug.tradeName;
            medicien.goods$general_name = drug.generalName;
            medicien.title = drug.title;
            medicien.packUnitText = drug.packUnitText;
            medicien.goods$pack_specification = drug.packSpecification;
            medicien.supplierName = drug.supplierName;
            MedicineEntity medEn = new MedicineEntity();
            MedicineEntity.Goods goods = medEn.new Goods();
            goods.title = drug.title;
            goods.id = drug.id;
            medicien.goods = goods;
           medicien.goodId = drug.id;
            medicien.goods$number = drug.number;
            MedicineInfo.GoodType type = medicien.new GoodType();
            type.title = drug.manageTypeText;
            medicien.goods$type = type;
            MedicineInfo.GoodBizType bizType = medicien.new GoodBizType();
            bizType.name = drug.productTypeText;
            bizType.title = drug.productTypeText;
            medicien.goods$biz_type = bizType;
            medicien.is_group_goods = drug.ownedGroup;
            medicien.is_doctor_cb = drug.collected;
            MedicineInfo.GoodForm form = medicien.new GoodForm();
            form.name = drug.formText;
            medicien.goods$form = form;

            medicien.indicationsList = drug.indicationsList;

            // Always non-null; empty when the record has no usage list.
            ArrayList<GoodsUsagesGoods> goods_usages_goods = new ArrayList<GoodsUsagesGoods>();
            if(drug.drugUsegeList != null) {
                for(int j = 0; j< drug.drugUsegeList.size(); j++){
                    DrugUsege usege = drug.drugUsegeList.get(j);
                    GoodsUsagesGoods usagesGoods = new GoodsUsagesGoods();
                    usagesGoods.method = usege.method;
                    usagesGoods.patients = usege.patients;
                    usagesGoods.times = usege.times;
                    usagesGoods.quantity = usege.quantity;
                    GoodsUsagesGoods.Period period = usagesGoods.new Period();
                    period.number = usege.periodNum;
                    // Same period translation as in getMedicineList: "-1" is the no-match sentinel
                    // and is replaced by the raw periodTime when no keyword matches.
                    String time = "-1";
                    if (!TextUtils.isEmpty(usege.periodTime)) {
                        if (usege.periodTime.contains("mon")) {
                            time = "月";
                        } else if (usege.periodTime.contains("week")) {
                            time = "周";
                        } else if (usege.periodTime.contains("day")) {
                            time = "天";
                        } else if (usege.periodTime.contains("year")) {
                            time = "年";
                        }
                    }
                    if(time.equals("-1"))
                        time = usege.periodTime;
                    // For periodNum 1 and periodTime "year", dataUnit is 年 and text is "1".
                    period.dataUnit = time;
                    period.unit = usege.periodTime;
                    period.text = ""+usege.periodNum ;//数量
                    period.medieUnit = usege.unitText;
                    usagesGoods.period = period;
                    goods_usages_goods.add(usagesGoods);
                }
            }
            medicien.goods_usages_goods = goods_usages_goods;
        return medicien;
    }

    /**
     * Builds one Pharmacological.Data per category in input order; null or empty input gives an
     * empty list.
     */
    public static ArrayList<Pharmacological.Data> getDrugCategoryAdapterList(List<DrugCategoryTree.DrugCategory> category){
        ArrayList<Pharmacological.Data> list = new ArrayList<Pharmacological.Data>();
        if(category == null || category.size() < 1)
            return list;
        for(int i = 0; i< category.size(); i++){
            DrugCategoryTree.DrugCategory cate = category.get(i);
            Pharmacological.Data item = new Pharmacological.Data();
            // The item id comes from deptId and the parent link from parentId.
            item.id = cate.deptId;
            // Only an isLeaf of 0 means not a leaf; any other value, such as 1 or -1, is treated
            // as a leaf.
            if(cate.isLeaf == 0)
                item.isLeaf = false;
            else
                item.isLeaf = true;
            item.name = cate.name;
            item.parent = cate.parentId;
            item.weights = cate.weight;
            list.add(item);
        }
        return list;
    }
}
