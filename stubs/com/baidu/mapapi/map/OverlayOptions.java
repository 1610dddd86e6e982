// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu Map SDK, not served here): description of something to put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
