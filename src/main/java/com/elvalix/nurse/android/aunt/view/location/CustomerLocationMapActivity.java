/*
 * A screen with a toolbar and a map, which takes its coordinates from the launch extras.
 * showLocation packs latitude and longitude into a Bundle and starts the screen through
 * ActivityManager. handleArguments then reads them back into the MapView.
 */
package com.elvalix.nurse.android.aunt.view.location;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import mapstub.MapView;

/**
 * 客户位置：在地图上标出客户的服务地址
 */
public class CustomerLocationMapActivity extends BaseActivity {

    private static final String LATITUDE_KEY = "LATITUDE";
    private static final String LONGITUDE_KEY = "LONGITUDE";

    private MapView mapView;

    public static void showLocation(Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble(LATITUDE_KEY, latitude);
        bundle.putDouble(LONGITUDE_KEY, longitude);
        ActivityManager.builder().setTargetClass(CustomerLocationMapActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_location_map);
        setSupportActionBar((Toolbar) findViewById(R.id.activity_customer_location_map_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // handleArguments uses this field, so it must run after onCreate has assigned it.
        mapView = (MapView) findViewById(R.id.activity_customer_location_map_mapView);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Nothing is set when the latitude key is absent; the longitude is read only when the
        // latitude is present.
        if (bundle != null && bundle.containsKey(LATITUDE_KEY)) {
            mapView.setLocation(bundle.getDouble(LATITUDE_KEY), bundle.getDouble(LONGITUDE_KEY));
        }
    }
}
