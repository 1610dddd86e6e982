// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu Map SDK, not served here): a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none, drop, grow
    }

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in map shows markers at once, without the animation. */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        return new Marker(map, position, icon);
    }
}
