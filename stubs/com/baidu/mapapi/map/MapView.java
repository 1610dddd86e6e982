// Stand-in for com.baidu.mapapi.map.MapView (Baidu Map SDK, not served here): a plain view that shows the markers around the map centre (no map tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Draws a grid (no tiles can be had here) and each marker at its Web Mercator position relative to
 * the status target at the status zoom. Dragging moves the centre; a tap selects the marker under it.
 */
public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mGridPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGridPaint.setColor(Color.rgb(0xDD, 0xE6, 0xDD));
        mGridPaint.setStrokeWidth(1f);
        mTextPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDotPaint.setColor(Color.rgb(0xF5, 0x7C, 0x00));
        setBackgroundColor(Color.rgb(0xF3, 0xF1, 0xEA));
    }

    /** The stand-in has one plain style, so custom styles are not applied. */
    public static void setMapCustomEnable(boolean enable) {
    }

    /** See setMapCustomEnable: the style file is not read. */
    public static void setCustomMapStylePath(String path) {
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Does nothing here, whereas the library's MapView pauses its map rendering when this is
     * called.
     */
    public void onPause() {
    }

    /**
     * Only removes the overlays here, whereas the library's MapView releases its map when
     * destroyed.
     */
    public void onDestroy() {
        mMap.clear();
    }

    private double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, mGridPaint);
        }
        for (float y = step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, mGridPaint);
        }
        MapStatus status = mMap.getMapStatus();
        double size = worldSize(status.zoom);
        double cx = mercatorX(status.target.longitude) * size;
        double cy = mercatorY(status.target.latitude) * size;
        List<Overlay> overlays = mMap.getOverlays();
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float sx = (float) (mercatorX(p.longitude) * size - cx + w / 2.0);
            float sy = (float) (mercatorY(p.latitude) * size - cy + h / 2.0);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            float top;
            if (bitmap != null) {
                top = sy - bitmap.getHeight();
                canvas.drawBitmap(bitmap, sx - bitmap.getWidth() / 2f, top, null);
            } else {
                float r = 6 * getResources().getDisplayMetrics().density;
                canvas.drawCircle(sx, sy, r, mDotPaint);
                top = sy - r;
            }
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), sx, top - 4, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMap.dispatchTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mMap.dragStart();
                }
                if (mDragging) {
                    panBy(mLastX - event.getX(), mLastY - event.getY());
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mDragging) {
                    mDragging = false;
                    mMap.dragEnd();
                } else {
                    Marker hit = markerAt(event.getX(), event.getY());
                    if (hit != null) {
                        mMap.clickMarker(hit);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mDragging) {
                    mDragging = false;
                    mMap.dragEnd();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void panBy(float dx, float dy) {
        MapStatus status = mMap.getMapStatus();
        double size = worldSize(status.zoom);
        double x = mercatorX(status.target.longitude) * size + dx;
        double y = mercatorY(status.target.latitude) * size + dy;
        double lon = x / size * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / size);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        mMap.dragTo(new MapStatus.Builder().target(new LatLng(lat, lon)).zoom(status.zoom).build());
    }

    private Marker markerAt(float x, float y) {
        MapStatus status = mMap.getMapStatus();
        double size = worldSize(status.zoom);
        double cx = mercatorX(status.target.longitude) * size;
        double cy = mercatorY(status.target.latitude) * size;
        float slop = 24 * getResources().getDisplayMetrics().density;
        List<Overlay> overlays = mMap.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float sx = (float) (mercatorX(p.longitude) * size - cx + getWidth() / 2.0);
            float sy = (float) (mercatorY(p.latitude) * size - cy + getHeight() / 2.0);
            if (Math.abs(x - sx) <= slop && y <= sy + slop / 2 && y >= sy - 2 * slop) {
                return marker;
            }
        }
        return null;
    }
}
