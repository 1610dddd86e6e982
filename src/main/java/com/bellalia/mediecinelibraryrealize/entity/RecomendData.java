package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A drug store as the shop lists and the store detail show it: name, address, distance, map
 * position, hours, services ("1" yes, "0" no), activities, and for a recipe the matching goods and
 * the order already made there (orderId, orderStatus).
 */
public class RecomendData implements Serializable {
    public String id;
    public String name;
    public String companyName;
    public String logoUrl;
    public String address;
    public String contactPhone;
    public String distance;
    public double latitude;
    public double longtitude;
    public String businessText;
    public String openingTime;
    public String closingTime;
    public String doorService;
    public String medicalInsurance;
    public int deliveryType;
    public Long deliveryTime;
    public int existsPubAcct;
    public String ownGoodsNum;
    public String recomGoodsTitle;
    public boolean outOfStore;
    public String orderId;
    public int orderStatus;
    public String reason;
    public List<FavorableBean> activityList;
    public List<RecomendsGoodsList> goodsList;
}
