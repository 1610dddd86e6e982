// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu Map SDK, not served here): places found by a keyword search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> allPoi;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    void setAllPoi(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }
}
