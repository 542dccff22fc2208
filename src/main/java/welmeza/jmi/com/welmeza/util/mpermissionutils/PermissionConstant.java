/*
 * Holds one shared int constant, KEY_PERMISSION, set to 100.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

public class PermissionConstant {
    public static final int KEY_PERMISSION = 100;
}
