// Stand-in for com.baidu.mapapi.search.poi.PoiCitySearchOption (Baidu Map SDK, not served here): keyword search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
