/*
 * Wraps the Baidu location SDK, with getInstance lazily creating one shared instance built on the
 * application context. There are two independent clients: requestLocation and requestLocationTime
 * tear down and rebuild mClient with GPS on, while startLoc replaces mLocationClient with a
 * GPS-off client, which stopLocation then stops. Both clients register the same MyLocListener,
 * which passes each fix to the current OnLocSuccess callback and caches it in mLocation. A
 * callback must be set through setRequestLocationListener or startLoc before any fix arrives,
 * because the listener calls it without a check.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduMapHelper {

    /**
     * volatile, so the double-checked creation in getInstance makes a fully built object visible
     * to other threads.
     */
    public static volatile BaiduMapHelper INSTANCE;

    private LocationClient mLocationClient;
    private LocationClient mClient;
    private Context mContext;
    private OnLocSuccess mOnLocSuccess;
    private BDLocation mLocation;
    /**
     * Values stored in locationState: CREAT by the no-argument constructor, START, STOP and FINISH
     * by the matching public calls.
     */
    public static int LOCATION_STATE_CREAT = 0;
    public static int LOCATION_STATE_STOP = 1;
    public static int LOCATION_STATE_START = 2;
    public static int LOCATION_STATE_FINISH = 3;
    /**
     * Last request code passed to the two-argument requestLocation; the one-argument overload
     * leaves it unchanged.
     */
    private Integer curRequest = 0;
    /**
     * A single listener object is shared by both clients, so unregistering works by the same
     * reference.
     */
    private MyLocListener mLocListenner = new MyLocListener();
    private int locationState = 0;

    /**
     * getInstance passes the application context here, and startLoc later builds its client from
     * it.
     */
    private BaiduMapHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances; later calls get the first instance and their context is ignored.
     */
    public static BaiduMapHelper getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (BaiduMapHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaiduMapHelper(context.getApplicationContext());
                }
            }
        }

        return INSTANCE;
    }


    /**
     * Leaves mContext unset, so on such an instance only the request paths, which take a context
     * argument, have one to build a client with.
     */
    public BaiduMapHelper() {
        this.locationState = LOCATION_STATE_CREAT;
    }

    /**
     * requestLocation
     *
     * @param ctx
     */
    public void requestLocation(Context ctx) {
        this.locationState = LOCATION_STATE_START;
        // Requests with code 0 without storing it in curRequest.
        requestBaiduLocation(ctx, 0);
    }

    /**
     * requestLocation
     *
     * @param ctx
     * @param curRequest
     */
    public void requestLocation(Context ctx, int curRequest) {
        this.locationState = LOCATION_STATE_START;
        this.curRequest = curRequest;
        requestBaiduLocation(ctx, curRequest);
    }

    /**
     * requestLocationTime
     *
     * @param ctx
     * @param curRequest
     */
    public void requestLocationTime(Context ctx, int curRequest) {
        this.locationState = LOCATION_STATE_START;
        // The request code is accepted but not stored; the private path runs the same steps as
        // requestBaiduLocation.
        requestBaiduLocationTime(ctx, curRequest);
    }

    /**
     * stop location
     */
    public void locationStop() {
        this.locationState = LOCATION_STATE_STOP;
        // Stops mClient but keeps it and its listener; mLocationClient from startLoc is left
        // running.
        baiduLocationStop();
    }

    /**
     * finish location
     */
    public void locationFinish() {
        this.locationState = LOCATION_STATE_FINISH;
        // Stops, unregisters and drops mClient, so the next request builds a new one.
        baiduLocationfinish();
    }

    /**
     * iniBaiduLocation
     *
     * @param ctx
     */
    private void iniBaiduLocationTime(Context ctx) {
        // Builds mClient with GPS on, bd09ll coordinates, address lookup and device direction,
        // then registers the shared listener; the client still has to be started before it can
        // request.
        mClient = new LocationClient(ctx);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setAddrType("all");
        option.setScanSpan(1);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置高精度模式
        option.setIsNeedAddress(true);// 地址信息
        option.setNeedDeviceDirect(true);
        mClient.setLocOption(option);
        mClient.registerLocationListener(mLocListenner);
    }

    /**
     * request baidu Location
     *
     * @param ctx
     * @param curRequest
     *
     */
    private void requestBaiduLocation(Context ctx, final int curRequest) {
        // Releasing any previous client first means each request runs on a freshly configured
        // mClient that has the listener registered exactly once.
        baiduLocationfinish();
        if (mClient == null) {
            iniBaiduLocationTime(ctx);
        }
        if (mClient != null && !mClient.isStarted()) {
            mClient.start();
        }
        // The fix is not returned by this call; it comes back through the registered
        // MyLocListener.
        mClient.requestLocation();
    }

    /**
     * request baidu Location
     *
     * @param ctx
     * @param curRequest
     *
     */
    private void requestBaiduLocationTime(Context ctx, final int curRequest) {
        baiduLocationfinish();
        if (mClient == null) {
            iniBaiduLocationTime(ctx);
        }
        if (mClient != null && !mClient.isStarted()) {
            mClient.start();
        }
        mClient.requestLocation();
    }


    /**
     * stop baidu Location
     */
    private void baiduLocationStop() {
        if (mClient != null && mClient.isStarted()) {
            mClient.stop();
        }
    }

    /**
     * stop and release baidu Location
     */
    private void baiduLocationfinish() {
        if (mClient != null) {
            if (mClient.isStarted()) {
                try {
                    mClient.stop();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            mClient.unRegisterLocationListener(mLocListenner);
            mClient.setLocOption(null);
        }
        // Clearing the field makes the next request build and configure a new client.
        mClient = null;
    }

    /**
     * setRequestLocationListener
     *
     * @param requestLocationListener
     */
    public void setRequestLocationListener(
            OnLocSuccess requestLocationListener) {
        // Replaces the callback that the shared listener forwards to, for fixes from both clients.
        this.mOnLocSuccess = requestLocationListener;
    }

    /**
     * MyLocationListenner
     */
    public class MyLocListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Forwarding comes before caching, so a null callback throws here and mLocation is not
            // updated.
            mOnLocSuccess.locSuccess(bdLocation);

            String s = bdLocation.getCity();


            float radius = bdLocation.getRadius();

            int type = bdLocation.getLocType();

            double latitude = bdLocation.getLatitude();

            double longitude = bdLocation.getLongitude();

            // Keeps the latest fix, which startLoc returns to its next caller.
            mLocation = bdLocation;
        }
    }

    public interface OnLocSuccess {
        void locSuccess(BDLocation location);
    }

    /**
     * Sets the callback, then rebuilds and starts mLocationClient and returns the fix cached from
     * an earlier callback, or null if none has arrived yet; the new fix comes only through
     * onLocation.
     */
    public BDLocation startLoc(final OnLocSuccess onLocation) {
        mOnLocSuccess = onLocation;
        // Stopping and unregistering the old client first leaves only one mLocationClient
        // delivering to the shared listener.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mLocListenner);
        }
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(mLocListenner);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(false);// 不打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setAddrType("all");
        option.setIsNeedAddress(true);
        option.setScanSpan(1);//定位间隔，毫秒数；小于1000则无效
        option.SetIgnoreCacheException(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        return mLocation;
    }

    public void stopLocation() {
        // Only stops the client; it stays registered until the next startLoc replaces it.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

}
