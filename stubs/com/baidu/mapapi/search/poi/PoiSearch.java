// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu Map SDK, not served here): keyword search through android.location.Geocoder.
package com.baidu.mapapi.search.poi;

import android.location.Address;

import com.baidu.mapapi.search.core.AddressLookup;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Looks up "city keyword"; the answer comes on the main thread (RESULT_NOT_FOUND when empty). */
public class PoiSearch {

    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Only city keyword search exists here, so onGetPoiDetailResult and onGetPoiIndoorResult are
     * never called, while the Baidu SDK's PoiSearch also searches nearby, within bounds and for
     * place details.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (mDestroyed || option == null || option.keyword == null || option.keyword.length() == 0) {
            return false;
        }
        final String city = option.city;
        String query = city == null ? option.keyword : city + " " + option.keyword;
        AddressLookup.byName(query, new AddressLookup.Callback() {
            @Override
            public void onAddresses(List<Address> addresses, boolean failed) {
                if (mDestroyed || mListener == null) {
                    return;
                }
                PoiResult result = new PoiResult();
                if (!addresses.isEmpty()) {
                    List<PoiInfo> pois = new ArrayList<>();
                    for (Address address : addresses) {
                        PoiInfo poi = AddressLookup.toPoi(address);
                        if (poi.city == null) {
                            poi.city = city;
                        }
                        pois.add(poi);
                    }
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.setAllPoi(pois);
                } else {
                    result.error = failed ? SearchResult.ERRORNO.NETWORK_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                mListener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
