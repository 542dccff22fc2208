/*
 * Tests the denial paths of SplashScreen's fine-location request. startAndDeny sets whether the
 * rationale should be shown, opens the splash, checks that location was requested, and answers
 * with a denial. When a rationale is due, a "Permission needed" dialog's positive button asks
 * again, and granting then leads to InfoActivity. When it is not due, the splash shows no dialog,
 * makes no new request and starts no screen.
 */
package welmeza.jmi.com.welmeza.util.mpermissionutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.ui.SplashScreen;
import welmeza.jmi.com.welmeza.ui.basescreen.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The location request as SplashScreen drives it; an answer granted at once is in SplashScreenTest. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private static Activity startAndDeny(boolean rationale) throws Exception {
        AppHost.serve();
        // This must be set before the splash opens so that SplashScreen sees it when it handles
        // the denial.
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, rationale);
        Activity splash = AppHost.open(new Intent(AppHost.app(), SplashScreen.class));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The first entry of the request must be location; other permissions in the same request
        // are not checked.
        assertEquals(LOCATION, request.requestedPermissions[0]);
        AppHost.answer(splash, PackageManager.PERMISSION_DENIED);
        return splash;
    }

    @Test
    public void deniedWithRationaleExplainsAndAsksAgain() throws Exception {
        Activity splash = startAndDeny(true);
        // The request object is kept so an identity check can later tell a fresh request from this
        // one.
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission needed", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted by the button click runs only when the main looper idles, so the new request
        // exists only after this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        AppHost.allow(splash);
        assertEquals(InfoActivity.class, AppHost.next().getClass());
    }

    @Test
    public void deniedForeverAsksNoMore() throws Exception {
        Activity splash = startAndDeny(false);
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        AppHost.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The same object means no second request was made after the denial.
        assertSame(first, shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
