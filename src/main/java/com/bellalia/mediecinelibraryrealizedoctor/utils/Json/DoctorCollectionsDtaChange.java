/*
 * Converts doctor collection records into MedicineInfo objects by copying fields from each
 * record's nested goods and building small inner objects for type, business type, form and a Goods
 * reference. Each usage entry becomes a GoodsUsagesGoods with a Period whose text joins the period
 * count with a Chinese unit label chosen from an English period word. Output keeps input order and
 * length.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils.Json;

import android.text.TextUtils;

import com.bellalia.mediecinelibraryrealizedoctor.entity.DoctorCollectionData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugUsege;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineEntity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.ArrayList;

public class DoctorCollectionsDtaChange {

    public static ArrayList<MedicineInfo> getMedicineList(ArrayList<DoctorCollectionData> data){
        ArrayList<MedicineInfo> list = new ArrayList<MedicineInfo>();
        // Null or empty input yields a new empty list rather than null, so callers can iterate
        // without a check.
        if(data == null || data.size() <= 0){
            return list;
        }
        for(int i  = 0 ;i < data.size(); i++){
            DoctorCollectionData collection = data.get(i);
            MedicineInfo medicien = new MedicineInfo();
            // A record whose goods is null skips all copying but still adds a blank MedicineInfo
            // below, so each output index matches its input index.
            if(collection.goods != null){
                medicien.manual = collection.goods.manual;
                medicien.generalUsageDes = collection.goods.generalUsageDes;
                medicien.indicationsDes = collection.goods.indicationsDes;
                medicien.goods$specification = collection.goods.specification;
                // id takes the group id, while goodId and goods.id further down take the goods id,
                // so the result carries both identifiers.
                medicien.id = collection.goods.groupId;
                // imageUrl is copied into both image fields.
                medicien.goods$image = collection.goods.imageUrl;
                medicien.goods$manufacturer = collection.goods.manufacturer;
                medicien.goods$image_url = collection.goods.imageUrl;
                medicien.trade_name = collection.goods.tradeName;
                medicien.goods$general_name = collection.goods.generalName;
                medicien.title = collection.goods.title;
                medicien.goods$pack_specification = collection.goods.packSpecification;
                medicien.packUnitText = collection.goods.packUnitText;
                medicien.indicationsList = collection.goods.indicationsList;
                // Goods, GoodType, GoodBizType and GoodForm are inner classes and each needs an
                // outer instance: medEn exists only to enclose Goods, and the other three are
                // created through medicien.
                MedicineEntity medEn = new MedicineEntity();
                medicien.goodId = collection.goods.id;
                MedicineEntity.Goods goods = medEn.new Goods();
                goods.title = collection.goods.title;
                goods.id = collection.goods.id;
                medicien.goods = goods;
                medicien.goods$number = collection.goods.number;
                MedicineInfo.GoodType type = medicien.new GoodType();
                type.title = collection.goods.manageTypeText;
                medicien.goods$type = type;
                MedicineInfo.GoodBizType bizType = medicien.new GoodBizType();
                bizType.name = collection.goods.productTypeText;
                // productTypeText fills both the name and the title of the business type.
                bizType.title = collection.goods.productTypeText;
                medicien.goods$biz_type = bizType;

                medicien.is_group_goods = collection.goods.ownedGroup;
                medicien.is_doctor_cb = collection.goods.collected;


                MedicineInfo.GoodForm form = medicien.new GoodForm();
                form.name = collection.goods.formText;
                medicien.goods$form = form;

                // The usage list is always created, so goods_usages_goods is empty rather than
                // null when drugUsegeList is null.
                ArrayList<GoodsUsagesGoods> usagesGoods = new ArrayList<GoodsUsagesGoods>();
                if(collection.goods.drugUsegeList != null){
                    for(int i1 = 0; i1 < collection.goods.drugUsegeList.size(); i1++){
                        DrugUsege usege = collection.goods.drugUsegeList.get(i1);
                        GoodsUsagesGoods usagesGoods1 = new GoodsUsagesGoods();
                        usagesGoods1.method = usege.method;
                        usagesGoods1.patients = usege.patients;
                        usagesGoods1.times = usege.times;
                        usagesGoods1.quantity = usege.quantity;
                        GoodsUsagesGoods.Period period = usagesGoods1.new Period();
                        period.number = usege.periodNum;
                        // "-1" means no keyword matched; the checks run in the order mon, week,
                        // day, year and the first substring hit wins, so "month" gives 月 and
                        // "days" gives 天.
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
                        // "-1" marks no match. A null periodTime becomes empty; an empty or
                        // unmatched periodTime is kept as it is.
                        if(time.equals("-1"))
                            time = usege.periodTime == null ? "" : usege.periodTime;
                        // unit keeps the raw periodTime; the translated label goes only into text.
                        period.unit = usege.periodTime;
                        // For periodNum 3 and periodTime "week" text becomes "3周"; for an
                        // unmatched "hour" it becomes "3hour".
                        period.text = "" + usege.periodNum + time;//数量
                        period.medieUnit = usege.unitText;
                        usagesGoods1.period = period;
                        usagesGoods.add(usagesGoods1);
                    }
                }
                medicien.goods_usages_goods = usagesGoods;
            }
            list.add(medicien);
        }
        return list;
    }
}
