// Stand-in for com.baidu.location.LocationClient (Baidu Location SDK, not served here): fixes from android.location.LocationManager, address from android.location.Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * start() and requestLocation() look up the system's last known position (GPS when the option
 * allows it, then network) on a worker thread and report a BDLocation to every registered
 * listener on the main thread. With a scan span of 1000 ms or more it repeats while started.
 * Without permission or a position the report has TypeCriteriaException.
 */
public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mRepeat = new Runnable() {
        @Override
        public void run() {
            if (mStarted) {
                locate();
                if (mOption.scanSpan >= 1000) {
                    mMainHandler.postDelayed(this, mOption.scanSpan);
                }
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** null restores the defaults. */
    public void setLocOption(LocationClientOption option) {
        mOption = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mMainHandler.post(mRepeat);
    }

    public void stop() {
        mStarted = false;
        mMainHandler.removeCallbacks(mRepeat);
    }

    /** One more fix now; only while started. */
    public int requestLocation() {
        if (!mStarted) {
            return 6;
        }
        locate();
        return 0;
    }

    private void locate() {
        final boolean useGps = mOption.openGps
                || mOption.locationMode == LocationClientOption.LocationMode.Device_Sensors;
        final boolean needAddress = mOption.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = lookUp(useGps, needAddress);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mStarted) {
                            return;
                        }
                        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                            listener.onReceiveLocation(result);
                        }
                    }
                });
            }
        }, "location").start();
    }

    private BDLocation lookUp(boolean useGps, boolean needAddress) {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        String bestProvider = null;
        if (manager != null) {
            List<String> providers = new ArrayList<>();
            if (useGps) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(LocationManager.PASSIVE_PROVIDER);
            for (String provider : providers) {
                try {
                    // Only the system's cached last position is read, whereas the library works
                    // out a fresh fix; a device with no recent position therefore gets
                    // TypeCriteriaException here even where the library could locate it.
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                        bestProvider = provider;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // No permission for this provider, or no such provider: try the next one.
                }
            }
        }
        if (best == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(bestProvider)
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setRadius(best.hasAccuracy() ? best.getAccuracy() : 0f);
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setProvince(address.getAdminArea());
                    result.setCity(address.getLocality());
                    result.setDistrict(address.getSubLocality());
                }
            } catch (Exception e) {
                // The fix is still reported, without an address.
            }
        }
        return result;
    }
}
