/*
 * Carries one map place as six plain strings. The full constructor fills all of them at once and
 * the setters fill them one at a time, while Serializable lets the object be written out whole.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A place found on the map: city, name, address, the map's id for it (uid) and its coordinates
 * as text (empty when unknown).
 */
public class LocationModel implements Serializable {
    private String city;
    private String name;
    private String address;
    private String uid;
    /**
     * The coordinates stay text, so any map or distance math must parse them first;
     * Double.parseDouble on an empty string throws NumberFormatException.
     */
    private String latitude;
    private String longitude;

    public LocationModel() {
    }

    /**
     * Argument order is city, name, address, uid, latitude, longitude; swapping the two
     * coordinates still compiles.
     */
    public LocationModel(String city, String name, String address, String uid, String latitude, String longitude) {
        this.city = city;
        this.name = name;
        this.address = address;
        this.uid = uid;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
}
