/*
 * Receives four lists of PermissionEnum values, grouped as accepted, denied, forever-denied and
 * not-found.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

import java.util.ArrayList;

public interface FullCallback {
    void result(ArrayList<PermissionEnum> permissionAccepted, ArrayList<PermissionEnum> permissionDenied,
            ArrayList<PermissionEnum> permissionForeverDenied, ArrayList<PermissionEnum> permissionNotFound);
}
