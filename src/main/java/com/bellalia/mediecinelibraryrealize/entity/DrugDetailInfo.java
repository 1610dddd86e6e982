/*
 * Plain Serializable record of one order line with a getter and setter per field and no logic. It
 * puts a prescribed count next to a bought count that may be missing.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A medicine of an order as the order detail shows it: what was prescribed (goodsNumber) and
 * bought (buyNumber).
 */
public class DrugDetailInfo implements Serializable {
    /**
     * Id of this record, kept apart from goodsId of the product.
     */
    private String id;
    private String goodsId;
    private String title;
    private String imageUrl;
    private String specification;
    private String packSpecification;
    /**
     * The pack unit arrives as ready text.
     */
    private String packUnitText;
    private String manufacturer;
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int goodsNumber;
    /**
     * A boxed Integer, so it can be null where goodsNumber would be 0. Unboxing a null, as in int
     * n = getBuyNumber(), throws NullPointerException.
     */
    private Integer buyNumber;
    /**
     * Unit price as a double; it is not multiplied by any count here.
     */
    private double price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPackSpecification() {
        return packSpecification;
    }

    public void setPackSpecification(String packSpecification) {
        this.packSpecification = packSpecification;
    }

    public String getPackUnitText() {
        return packUnitText;
    }

    public void setPackUnitText(String packUnitText) {
        this.packUnitText = packUnitText;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * Check for null before arithmetic, and don't compare two values with ==, since == on two
     * Integer objects compares references.
     */
    public Integer getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(Integer buyNumber) {
        this.buyNumber = buyNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
