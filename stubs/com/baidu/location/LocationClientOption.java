// Stand-in for com.baidu.location.LocationClientOption (Baidu Location SDK, not served here): how LocationClient locates.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    boolean openGps;
    boolean needAddress;
    int scanSpan;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    /** Whether the GPS provider may be used. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Coordinates come from the system as reported (the stand-in does not convert them). */
    public void setCoorType(String coorType) {
    }

    /** "all" asks for the address; same as setIsNeedAddress(true). */
    public void setAddrType(String addrType) {
        if ("all".equals(addrType)) {
            needAddress = true;
        }
    }

    /** Interval between fixes in ms; under 1000 a single fix per start/request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
        if (mode != null) {
            locationMode = mode;
        }
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Device direction is not reported by the stand-in. */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    /** The stand-in throws nothing from its cache, so there is nothing to ignore. */
    public void SetIgnoreCacheException(boolean ignore) {
    }
}
