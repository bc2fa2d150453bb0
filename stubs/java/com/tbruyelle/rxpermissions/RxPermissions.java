/*
 * Stand-in for RxPermissions 0.9 (that library is not served here): requestEach asks the platform
 * for each permission's grant state and emits it as a Permission.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            // This only reads the current grant state; RxPermissions would show the system prompt
            // for any permission that is not yet granted.
            results.add(new Permission(permission,
                    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED));
        }
        return Observable.from(results);
    }
}
