/*
 * Stand-in for com.permissions.rx.PermissionRequester (an RxJava 2 permission helper of unknown origin that no
 * registry serves). Written from its one caller (jw NearByActivity: new PermissionRequester(activity),
 * request(String...) -> Observable<Boolean>). Same answer as the RxPermissions stand-in: Android's own
 * permission state for the app.
 */
package com.permissions.rx;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class PermissionRequester {

    private final RxPermissions permissions;

    public PermissionRequester(Activity activity) {
        this.permissions = new RxPermissions(activity);
    }

    /** Emits once: true if every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return this.permissions.request(permissions);
    }
}
