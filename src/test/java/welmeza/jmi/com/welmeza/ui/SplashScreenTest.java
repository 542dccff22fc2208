/*
 * Robolectric tests for the splash screen's routing. On a first run it opens the InfoActivity
 * wizard. After the wizard, with location already granted, it goes straight to LoginActivity. When
 * versions do not match it shows an update dialog. Each test calls AppHost.serve first. The
 * version test changes the static WelmeZaConstants.ANDROID_APP_VERSION and restores it in finally,
 * because a static value would otherwise carry over into later tests in the same JVM.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.basescreen.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * ACTION_MAIN plus CATEGORY_LAUNCHER makes the intent match the one the home screen sends.
     */
    static Activity launch() {
        return AppHost.open(new Intent(AppHost.app(), SplashScreen.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void firstRunOpensTheWizard() throws Exception {
        AppHost.serve();
        Activity splash = launch();
        AppHost.allow(splash);
        assertEquals(InfoActivity.class, AppHost.next().getClass());
        // The splash screen finishes itself, so Back from the next screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheWizardWithLocationGrantedOpensLoginAtOnce() throws Exception {
        AppHost.serve();
        // Opening InfoActivity once puts the app into its after-the-wizard state for this launch.
        AppHost.open(new Intent(AppHost.app(), InfoActivity.class));
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch();
        // No permission request at all, because location was granted in advance.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(LoginActivity.class, AppHost.next().getClass());
    }

    @Test
    public void oldVersionGetsTheUpdateDialog() throws Exception {
        AppHost.serve();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The original value is saved so the finally block can put it back.
        double current = WelmeZaConstants.ANDROID_APP_VERSION;
        try {
            // The app sends 1.0; a newer minor version on the server offers the update.
            WelmeZaConstants.ANDROID_APP_VERSION = 1.5;
            launch();
            // Passing null accepts any dialog as new, so this waits for the first one to appear.
            AlertDialog optional = dialogAfter(null);
            assertEquals(ErrorCode.APP_VERSION_MIS_MATCH.getErrorName(), shadowOf(optional).getMessage().toString());
            // CANCEL on the optional dialog lets startup continue; the wizard was never opened in
            // this test, so it goes to InfoActivity.
            optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertEquals(InfoActivity.class, AppHost.next().getClass());

            // A newer major version forces it: no CANCEL, OK leads to the store.
            WelmeZaConstants.ANDROID_APP_VERSION = 2.0;
            launch();
            // Passing the optional dialog makes the wait end only when a different dialog appears,
            // not on the one that is still the latest.
            AlertDialog forced = dialogAfter(optional);
            assertEquals(ErrorCode.FORCE_UPDATE.getErrorName(), shadowOf(forced).getMessage().toString());
            assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The OK click queues its work on the main looper; idling runs it so the store intent
            // has been started before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(Uri.parse(AppHost.app().getString(R.string.PLAY_STORE_LINK)), store.getData());
        } finally {
            WelmeZaConstants.ANDROID_APP_VERSION = current;
        }
    }

    /**
     * Pumps until the latest AlertDialog is a different object from previous. The comparison is by
     * identity, so a null previous matches any dialog. It returns that newest dialog.
     */
    private static AlertDialog dialogAfter(AlertDialog previous) {
        AppHost.pump(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
