/*
 * Single-method callback that receives one boolean, permissionGranted, as its result.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

public interface SimpleCallback {
    void result(boolean permissionGranted);
}
