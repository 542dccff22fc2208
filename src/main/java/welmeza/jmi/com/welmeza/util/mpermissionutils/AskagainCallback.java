/*
 * showRequestPermission receives a UserResponse to report back one boolean isAllow.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

public interface AskagainCallback {
    void showRequestPermission(final UserResponse response);

    interface UserResponse {
        void result(boolean isAllow);
    }
}
