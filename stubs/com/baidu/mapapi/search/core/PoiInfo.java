// Stand-in for com.baidu.mapapi.search.core.PoiInfo (Baidu Map SDK, not served here): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
