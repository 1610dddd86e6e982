// Stand-in for com.baidu.location.BDLocation (Baidu Location SDK, not served here): one location fix with its address.
package com.baidu.location;

/** getLocType tells where the fix came from, or why there is none. */
public class BDLocation {

    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    /** No fix: no provider, no permission or no last known position. */
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeNone;
    private double latitude;
    private double longitude;
    private float radius;
    private String province;
    private String city;
    private String district;

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    public String getProvince() {
        return province;
    }

    void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }
}
