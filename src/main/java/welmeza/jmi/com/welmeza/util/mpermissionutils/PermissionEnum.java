/*
 * Maps each supported runtime permission to its manifest permission string. toString returns that
 * string, so a constant can be passed wherever Android expects a permission name.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

import android.Manifest;

public enum PermissionEnum {
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /**
     * @return the manifest name, e.g. "android.permission.ACCESS_FINE_LOCATION"
     */
    @Override
    public String toString() {
        return permission;
    }
}
