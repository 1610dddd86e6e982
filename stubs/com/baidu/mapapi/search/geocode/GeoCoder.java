// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu Map SDK, not served here): reverse geocoding through android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.search.core.AddressLookup;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** The answer comes on the main thread; error is RESULT_NOT_FOUND when the system finds nothing. */
public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Only reverse lookups exist here, so onGetGeoCodeResult is never called, while the Baidu
     * SDK's GeoCoder also offers geocode for address-to-point searches.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed || option == null || option.location == null) {
            return false;
        }
        AddressLookup.byLocation(option.location, new AddressLookup.Callback() {
            @Override
            public void onAddresses(List<Address> addresses, boolean failed) {
                if (mDestroyed || mListener == null) {
                    return;
                }
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                if (!addresses.isEmpty()) {
                    Address first = addresses.get(0);
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.getAddressDetail().province = first.getAdminArea();
                    result.getAddressDetail().city = first.getLocality();
                    result.getAddressDetail().district = first.getSubLocality();
                    result.getAddressDetail().street = first.getThoroughfare();
                    List<PoiInfo> pois = new ArrayList<>();
                    for (Address address : addresses) {
                        pois.add(AddressLookup.toPoi(address));
                    }
                    result.setPoiList(pois);
                    result.setAddress(pois.get(0).address);
                } else {
                    result.error = failed ? SearchResult.ERRORNO.NETWORK_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                mListener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
