package com.bellalia.common.utils;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Location updates requested by LocationUtils: keeps the newest fix so later lookups can use it.
 */
public class Listener implements LocationListener {
    private static volatile Location lastLocation;

    /** The newest fix received, or null. */
    public static Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
