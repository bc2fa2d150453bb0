/*
 * Keeps the most recent GPS fix in one shared instance. startLocation seeds it with the last fix
 * the system already knows, which may be null, and then registers a listener that replaces it on
 * every update. The class shares its name with the platform class, so the platform type is written
 * out in full.
 */
package com.elvalix.nurse.android.aunt.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.elvalix.nurse.android.aunt.BaseApplication;

/**
 * 定位服务：向系统定位服务请求位置更新，保存最新位置
 */
public class LocationManager {

    private static LocationManager instance;
    private Location lastLocation;

    /**
     * Only onLocationChanged stores anything; provider status changes are ignored.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    };

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    private LocationManager() {}

    /**
     * 开始定位，调用前需已获得定位权限
     */
    public void startLocation() {
        android.location.LocationManager manager = (android.location.LocationManager)
                BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = android.location.LocationManager.GPS_PROVIDER;
        lastLocation = manager.getLastKnownLocation(provider);
        // Updates are requested at least 60 000 ms and 10 metres apart. The listener is called on
        // the looper of the thread that calls this method, so that thread needs a Looper.
        manager.requestLocationUpdates(provider, 60 * 1000, 10, listener);
    }
}
