/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions), a library no registry serves.
 * Written from this project's callers (new RxPermissions(activity), request(..), requestEach(..)); not the
 * library's source. It shows no system dialog: the answer is the permission state Android holds for the app
 * (ContextCompat.checkSelfPermission), i.e. what the user has granted so far.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        // Below Android 6 RxPermissions answers true for every permission; here an undeclared
        // permission is still denied.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Here an empty list reaches subscribers as onError; RxPermissions throws it from
                // request or requestEach itself.
                if (permissions == null || permissions.length == 0) {
                    throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
                }
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission per requested permission, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                if (permissions == null || permissions.length == 0) {
                    throw new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission");
                }
                List<Permission> answers = new ArrayList<>();
                for (String permission : permissions) {
                    boolean granted = isGranted(permission);
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    answers.add(new Permission(permission, granted, rationale));
                }
                return Observable.fromIterable(answers);
            }
        });
    }
}
