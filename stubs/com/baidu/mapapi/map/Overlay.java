// Stand-in for com.baidu.mapapi.map.Overlay (Baidu Map SDK, not served here): something shown on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
