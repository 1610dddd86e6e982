// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory (Baidu Map SDK, not served here).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
