/*
 * Plain Serializable holder for one address record, with a getter and setter per field and no
 * checks, so any field can be null and type is 0 until set.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A delivery address of the patient: contact, region (province, city, county), street address and
 * map location ("longitude,latitude"). type 2 marks the default address.
 */
public class AddressInfo implements Serializable {
    /**
     * Id of the address record itself, kept apart from userId, the owner.
     */
    private String id;
    private String userId;
    private String name;
    private String contactPhone;
    /**
     * The region is kept as three separate strings, province, city and county, and is not joined
     * here.
     */
    private String areaProvince;
    private String areaCity;
    private String areaCounty;
    /**
     * The street part of the address, without the region.
     */
    private String address;
    /**
     * Both coordinates sit in one string, and nothing here parses or checks it.
     */
    private String location;
    /**
     * A primitive int, so an address whose type was never set reads as 0, which is not the
     * default-address value 2.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
