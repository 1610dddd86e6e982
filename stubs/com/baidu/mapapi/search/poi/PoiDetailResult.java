// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu Map SDK, not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
