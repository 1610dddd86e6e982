// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (Baidu Map SDK, not served here): point-to-address result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    /** Parts of the address. */
    public static class AddressComponent {
        /**
         * This stub's address parts have no street number, which the Baidu SDK's AddressComponent
         * carries.
         */
        public String province;
        public String city;
        public String district;
        public String street;
    }

    private final AddressComponent addressDetail = new AddressComponent();
    private List<PoiInfo> poiList;
    private String address;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
