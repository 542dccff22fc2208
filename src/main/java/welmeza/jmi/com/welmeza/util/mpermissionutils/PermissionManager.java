/*
 * Fluent builder for a runtime permission request. with() creates a manager and stores it
 * statically, the setters fill in its permission list and callbacks, and ask() requests only the
 * permissions not yet granted. The system's answer returns through the static handleResult(),
 * which reaches only the latest manager. result() then sorts every configured permission into
 * granted, denied or forever denied. It either reports to the FullCallback or, when askagain is
 * on, first offers to request again.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports them to a FullCallback as granted, denied, denied for
 * ever (the user chose "don't ask again") and asked. The activity passes its
 * onRequestPermissionsResult on to handleResult.
 */
public class PermissionManager {
    /**
     * Holds the manager most recently created by with(); an earlier manager stops receiving
     * results once a newer one exists.
     */
    private static PermissionManager instance;

    private Activity activity;
    /**
     * Each permission() call appends to this list rather than replacing it, and result() walks the
     * whole list, not only what was requested.
     */
    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private boolean askagain;
    private AskagainCallback askagainCallback;
    private FullCallback fullCallback;

    public static PermissionManager with(Activity activity) {
        instance = new PermissionManager();
        instance.activity = activity;
        return instance;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager askagain(boolean askagain) {
        this.askagain = askagain;
        return this;
    }

    public PermissionManager askagainCallback(AskagainCallback askagainCallback) {
        this.askagainCallback = askagainCallback;
        return this;
    }

    public PermissionManager callback(FullCallback fullCallback) {
        this.fullCallback = fullCallback;
        return this;
    }

    /**
     * Requests the permissions not granted yet; when all are granted the callback is called at once.
     */
    public void ask() {
        ArrayList<String> toAsk = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) {
                toAsk.add(permission.toString());
            }
        }
        // With nothing to request, result() runs on empty arrays, so each permission is classed by
        // its current grant state and all land in granted.
        if (toAsk.isEmpty()) {
            result(new String[0], new int[0]);
        } else {
            ActivityCompat.requestPermissions(activity, toAsk.toArray(new String[toAsk.size()]), PermissionConstant.KEY_PERMISSION);
        }
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, so the activity can forward every permission result
        // here.
        if (instance != null && requestCode == PermissionConstant.KEY_PERMISSION) {
            instance.result(permissions, grantResults);
        }
    }

    private void result(String[] asked, int[] grantResults) {
        final ArrayList<PermissionEnum> granted = new ArrayList<>();
        final ArrayList<PermissionEnum> denied = new ArrayList<>();
        final ArrayList<PermissionEnum> foreverDenied = new ArrayList<>();
        List<String> askedList = Arrays.asList(asked);
        for (PermissionEnum permission : permissions) {
            // i is -1 for a permission that was already granted before ask() and so not requested;
            // its current state then decides. The bounds check also covers a results array shorter
            // than the names.
            int i = askedList.indexOf(permission.toString());
            if (i < 0 || i >= grantResults.length ? PermissionUtils.isGranted(activity, permission)
                    : grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        // Only plain denials trigger the ask-again prompt. Forever-denied permissions alone never
        // cause it, and without an askagainCallback the full callback runs directly.
        if (askagain && askagainCallback != null && !denied.isEmpty()) {
            askagainCallback.showRequestPermission(new AskagainCallback.UserResponse() {
                @Override
                public void result(boolean isAllow) {
                    if (isAllow) {
                        // Asking again rebuilds the request from the full list and ends in another
                        // result() call, so the full callback fires only once the user stops
                        // retrying.
                        ask();
                    } else if (fullCallback != null) {
                        fullCallback.result(granted, denied, foreverDenied, permissions);
                    }
                }
            });
        } else if (fullCallback != null) {
            fullCallback.result(granted, denied, foreverDenied, permissions);
        }
    }
}
