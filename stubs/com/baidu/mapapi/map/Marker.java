// Stand-in for com.baidu.mapapi.map.Marker (Baidu Map SDK, not served here): a picture at a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
        map.invalidate();
    }

    public String getTitle() {
        return title;
    }
}
