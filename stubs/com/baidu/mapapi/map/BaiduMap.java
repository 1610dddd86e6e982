// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu Map SDK, not served here): status, markers and listeners of a MapView.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every status change, by code or by dragging, is reported to the OnMapStatusChangeListener
 * (start, change, finish). A tap on a marker goes to the OnMarkerClickListener.
 */
public final class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mStatus = new MapStatus.Builder().build();
    private boolean mMyLocationEnabled;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapTouchListener mMapTouchListener;
    private OnMapStatusChangeListener mStatusChangeListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Only stores the flag; the SDK map also draws a location layer fed by setMyLocationData,
     * which this stub lacks.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mMapTouchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeStart(mStatus);
        }
        mStatus = update.status;
        invalidate();
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChange(mStatus);
            mStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
    }

    /** Same as setMapStatus: the stand-in moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        mOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    public void clear() {
        mOverlays.clear();
        invalidate();
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        invalidate();
    }

    List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    void invalidate() {
        mMapView.invalidate();
    }

    // Called by MapView while the user drags or taps.

    void dispatchTouch(MotionEvent event) {
        if (mMapTouchListener != null) {
            mMapTouchListener.onTouch(event);
        }
    }

    void dragStart() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeStart(mStatus);
        }
    }

    void dragTo(MapStatus status) {
        mStatus = status;
        invalidate();
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChange(mStatus);
        }
    }

    void dragEnd() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
    }

    boolean clickMarker(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }
}
