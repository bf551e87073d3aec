/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.Permission), a library no registry serves.
 * Written from this project's callers (permission.granted after requestEach); not the library's source.
 */
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {
    /**
     * No equals or hashCode here, unlike RxPermissions: equal answers compare by identity.
     */
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
