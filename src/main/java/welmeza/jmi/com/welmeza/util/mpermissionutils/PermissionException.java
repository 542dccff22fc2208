/*
 * Checked exception that carries only a detail message passed to Exception.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

public class PermissionException extends Exception {
    public PermissionException(String detailMessage) {
        super(detailMessage);
    }
}
