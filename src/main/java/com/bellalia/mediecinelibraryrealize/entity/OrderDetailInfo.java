/*
 * Holds one medicine order as the server sends it, with plain getters and setters and no logic. It
 * keeps ids tying it to the sales order, recipe, patient and store, the contact and split area
 * fields, and the store's name, logo, address, distance and position. It also keeps four
 * timestamps and the ordered medicines as DrugDetailInfo items.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A medicine order: its state (status), the store, how the medicines are got (deliveryType 2 sent
 * to the address, else fetched at the store), the times, and the medicines (goodsInfo).
 */
public class OrderDetailInfo implements Serializable {
    /**
     * Four separate ids: this order's own, and the ones tying it to a sales order, a recipe and a
     * patient; each is a string and null until set.
     */
    private String id;
    private String salesOrderId;
    private String recipeId;
    private String patientId;
    private String drugStoreId;
    /**
     * status holds the server's code with no constants defined here, and reason is text set
     * alongside it; no check is made on either.
     */
    private int status;
    private String reason;
    private int deliveryType;
    private String name;
    private String contactPhone;
    /**
     * The place is split into province, city and county plus the street address, so showing the
     * full place means joining the four.
     */
    private String areaProvince;
    private String areaCity;
    private String areaCounty;
    private String address;
    private String companyName;
    private String logoUrl;
    /**
     * storeAddress belongs to the store and is separate from address, which is part of the order's
     * own place fields above.
     */
    private String storeAddress;
    /**
     * distance, latitude and longitude are strings, unlike the double position in RecomendData, so
     * parse them before doing math.
     */
    private String distance;
    private String latitude;
    private String longitude;
    /**
     * The times are longs that read 0 when the server leaves them out, so a 0 should count as
     * unset rather than as a real moment.
     */
    private long createTime;
    private long receiveTime;
    private long salesTime;
    private long serverTime;
    private List<DrugDetailInfo> goodsInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDrugStoreId() {
        return drugStoreId;
    }

    public void setDrugStoreId(String drugStoreId) {
        this.drugStoreId = drugStoreId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAreaProvince() {
        return areaProvince;
    }

    public void setAreaProvince(String areaProvince) {
        this.areaProvince = areaProvince;
    }

    public String getAreaCity() {
        return areaCity;
    }

    public void setAreaCity(String areaCity) {
        this.areaCity = areaCity;
    }

    public String getAreaCounty() {
        return areaCounty;
    }

    public void setAreaCounty(String areaCounty) {
        this.areaCounty = areaCounty;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getSalesTime() {
        return salesTime;
    }

    public void setSalesTime(long salesTime) {
        this.salesTime = salesTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order; it is null
     * until set.
     */
    public List<DrugDetailInfo> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show here.
     */
    public void setGoodsInfo(List<DrugDetailInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
