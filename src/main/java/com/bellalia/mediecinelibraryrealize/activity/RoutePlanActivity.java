/*
 * Parses four coordinates from intent strings and shows both points with the straight-line
 * distance from Location.distanceBetween. The navigate button opens a geo: URI for the store in
 * whatever app handles it. The valid flag, set once in onCreate, is shared with onClick, so
 * navigation starts only when all four values parsed.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.mediecinelibraryrealize.R;

/**
 * 路线：from the patient's place ("mLatitude", "mLongitude") to the drug store
 * ("mShopLatitude", "mShopLongitude"): the distance as the crow flies, and navigation handed to
 * the device's map app.
 */
public class RoutePlanActivity extends Activity implements View.OnClickListener {

    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private boolean valid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_route_plan_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("路线规划");
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.route_navigate_btn).setOnClickListener(this);
        TextView startTv = (TextView) findViewById(R.id.route_start_txt);
        TextView endTv = (TextView) findViewById(R.id.route_end_txt);
        TextView distanceTv = (TextView) findViewById(R.id.route_distance_txt);
        Intent intent = getIntent();
        // A missing extra makes parseDouble throw NullPointerException and bad text throws
        // NumberFormatException; both are RuntimeExceptions, so either marks the input invalid
        // even if earlier fields already parsed.
        try {
            startLat = Double.parseDouble(intent.getStringExtra("mLatitude"));
            startLng = Double.parseDouble(intent.getStringExtra("mLongitude"));
            endLat = Double.parseDouble(intent.getStringExtra("mShopLatitude"));
            endLng = Double.parseDouble(intent.getStringExtra("mShopLongitude"));
            valid = true;
        } catch (RuntimeException e) {
            valid = false;
        }
        // Without valid coordinates the page shows a notice and the navigate button does nothing.
        if (!valid) {
            distanceTv.setText("无法获取位置");
            return;
        }
        startTv.setText("我的位置：" + startLat + ", " + startLng);
        endTv.setText("药店位置：" + endLat + ", " + endLng);
        float[] result = new float[1];
        Location.distanceBetween(startLat, startLng, endLat, endLng, result);
        float meters = result[0];
        // Meters are shown as kilometers from 1000 up: 1534.2 m shows as "距离约1.5公里", while 850.7 m
        // is cast down to "距离约850米".
        distanceTv.setText(meters >= 1000 ? String.format("距离约%.1f公里", meters / 1000f)
                : String.format("距离约%d米", (int) meters));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.route_navigate_btn && valid) {
            // The store's coordinates serve both as the map point and as the query, e.g.
            // geo:31.2,121.5?q=31.2,121.5.
            Uri uri = Uri.parse("geo:" + endLat + "," + endLng + "?q=" + endLat + "," + endLng);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的地图应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
