// Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu Map SDK, not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
