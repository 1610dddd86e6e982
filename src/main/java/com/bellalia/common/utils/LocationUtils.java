/*
 * Reads a last-known position as a two-element array of longitude then latitude. It prefers the
 * GPS provider when that provider is enabled and falls back to the network provider. Neither path
 * waits for a new fix: on the network path a listener is registered and removed around a single
 * cached read.
 */
package com.bellalia.common.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * 获取经纬度
     *
     * @param context
     * @return 返回经纬度. [0]为经度,[1]为纬度
     */

    public static double[] getLngAndLat(Context context) {
        double[] location = new double[2];
        double latitude = 0;
        double longitude = 0;
        // Without location permission the reads throw SecurityException. When no fix is cached the
        // array stays {0, 0}, which callers cannot tell apart from a real reading at that point.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            Location gpsLocation = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            if (gpsLocation == null) {
                // GPS is enabled but has no cached fix, so the network method supplies a fresh
                // array with the same layout.
                location = getLngAndLatWithNetwork(context);
            } else {
                latitude = gpsLocation.getLatitude();
                longitude = gpsLocation.getLongitude();

                location[0] = longitude;
                location[1] = latitude;

            }
        } else {
            Listener listener = new Listener();
            // With no Looper argument, registration uses the calling thread's Looper, so a thread
            // without one throws here. The listener stays registered only for the single read
            // below.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, listener);
            Location networkLocation = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            locationManager.removeUpdates(listener);
            if (networkLocation != null) {
                latitude = networkLocation.getLatitude(); // 纬度
                longitude = networkLocation.getLongitude(); // 经度
                location[0] = longitude;
                location[1] = latitude;
            }
        }

        return location;
    }

    public static double[] getLngAndLatWithNetwork(Context context) {
        double[] location = new double[2];
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Listener listener = new Listener();
        locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 1000, 0, listener);
        Location networkLocation = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        locationManager.removeUpdates(listener);
        double latitude = 0.0;
        double longitude = 0.0;
        if (networkLocation != null) {
            latitude = networkLocation.getLatitude();
            longitude = networkLocation.getLongitude();
            location[0] = longitude;
            location[1] = latitude;
        }
        return location;
    }
}
