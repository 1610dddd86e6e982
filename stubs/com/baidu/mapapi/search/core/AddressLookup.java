// Helper of the Baidu Map SDK stand-in (not served here): the searches hand on to android.location.Geocoder.
package com.baidu.mapapi.search.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Runs Geocoder lookups off the main thread and hands the addresses back on it. Without a
 * geocoder (or SDKInitializer.initialize) the result is an empty list.
 */
public final class AddressLookup {

    public interface Callback {
        void onAddresses(List<Address> addresses, boolean failed);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AddressLookup() {
    }

    public static void byLocation(final LatLng location, final Callback callback) {
        run(new Query() {
            @Override
            public List<Address> query(Geocoder geocoder) throws IOException {
                return geocoder.getFromLocation(location.latitude, location.longitude, 5);
            }
        }, callback);
    }

    public static void byName(final String name, final Callback callback) {
        run(new Query() {
            @Override
            public List<Address> query(Geocoder geocoder) throws IOException {
                return geocoder.getFromLocationName(name, 10);
            }
        }, callback);
    }

    private interface Query {
        List<Address> query(Geocoder geocoder) throws IOException;
    }

    private static void run(final Query query, final Callback callback) {
        final Context context = SDKInitializer.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> result = Collections.emptyList();
                boolean failed = false;
                if (context != null && Geocoder.isPresent()) {
                    try {
                        List<Address> found = query.query(new Geocoder(context, Locale.CHINA));
                        if (found != null) {
                            result = new ArrayList<>(found);
                        }
                    } catch (IOException | RuntimeException e) {
                        failed = true;
                    }
                }
                final List<Address> addresses = result;
                final boolean error = failed;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAddresses(addresses, error);
                    }
                });
            }
        }, "geocoder").start();
    }

    /** A place for one address: its feature name, the address lines and the locality as city. */
    public static PoiInfo toPoi(Address address) {
        PoiInfo poi = new PoiInfo();
        poi.name = address.getFeatureName();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            line.append(address.getAddressLine(i));
        }
        poi.address = line.toString();
        poi.city = address.getLocality();
        if (address.hasLatitude() && address.hasLongitude()) {
            poi.location = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return poi;
    }
}
