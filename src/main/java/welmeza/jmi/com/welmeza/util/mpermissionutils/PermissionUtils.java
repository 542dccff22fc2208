package welmeza.jmi.com.welmeza.util.mpermissionutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * @param context    activity or fragment context
     * @param permission any single one permission
     * @return true is granted otherwise false
     */
    public static boolean isGranted(final Context context, final PermissionEnum permission) {
        boolean result = false;
        // Below API 23 (M), permissions are granted at install, so this always returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = true;
        } else if (ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;

    }

    /**
     * Checks whether every given permission is granted.
     *
     * @param context    a context
     * @param permission list of
     * @return true if each permission is granted otherwise false
     */
    public static boolean isGranted(final Context context, final PermissionEnum... permission) {
        // An empty argument list returns true. The loop stops at the first permission that is not
        // granted.
        for (PermissionEnum permissionEnum : permission) {
            if (!isGranted(context, permissionEnum)) {
                return false;
            }
        }
        return true;
    }



    public static Intent openApplicationSettings(final String applicationId) {
        Intent intent;
        // ACTION_APPLICATION_DETAILS_SETTINGS exists from API 9. On older versions an empty Intent
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + applicationId));
        } else {
            intent = new Intent();
        }

        return intent;
    }

    /**
     * Open a specific settings window of the app
     *
     * @param context       a context
     * @param applicationId this app package name
     */
    public static void openApplicationSettings(final Context context, String applicationId) {
        // On versions below API 9 nothing is started, so the empty Intent is never launched from
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {  // above 2.3
            Intent intent = openApplicationSettings(applicationId);
            context.startActivity(intent);
        }
    }
}
