/*
 * Simulates losing and regaining connectivity through Robolectric's ConnectivityManager shadow and
 * checks the Internetdisconnect screen that appears. While the device is offline, Refresh leaves
 * that screen open. After the network returns, the screen shows a connected message and Refresh
 * finishes it. Opened over LoginActivity, Refresh starts nothing new, while opened over
 * ForgotPassword it starts ForgotPassword again.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class InternetdisconnectTest {
    /**
     * Sets the shadow's networks to match the given state, broadcasts CONNECTIVITY_ACTION and
     * idles the main looper so registered receivers have run before the caller asserts.
     */
    private static void network(boolean up) {
        ConnectivityManager connectivity = AppHost.app().getSystemService(ConnectivityManager.class);
        // Clearing first keeps networks added by an earlier call from making an offline state look
        // connected.
        shadowOf(connectivity).clearAllNetworks();
        // Online means a connected Wi-Fi NetworkInfo. Offline means a null active network info,
        // with no network added.
        NetworkInfo info = up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        if (up) {
            shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(1), info);
        }
        shadowOf(connectivity).setActiveNetworkInfo(info);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is only delivered when the main looper runs, so without this idle the
        // offline screen would not yet be started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the app offline, then back online, and taps Refresh on the offline screen each time. */
    private static void offlineAndBack() {
        // Lets the screen's startup requests finish first, so their replies do not arrive after
        // the network is cut.
        AppHost.settle();
        network(false);
        Activity offline = AppHost.next();
        assertEquals(Internetdisconnect.class, offline.getClass());
        View root = offline.getWindow().getDecorView();
        AppHost.tap(root, "Refresh");
        // Refresh while offline must not close the screen.
        assertFalse(offline.isFinishing());
        network(true);
        assertEquals("Now you are connected to Internet!", ((TextView) offline.findViewById(R.id.textView12)).getText().toString());
        AppHost.tap(root, "Refresh");
        // Once online, the same Refresh tap finishes the offline screen.
        assertTrue(offline.isFinishing());
    }

    @Test
    public void refreshUncoversTheLoginScreen() throws Exception {
        AppHost.serve();
        Robolectric.buildActivity(LoginActivity.class).setup();
        offlineAndBack();
        // The offline screen only finished; no intent was started to return to the login screen.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void refreshOpensTheNamedScreenAgain() throws Exception {
        AppHost.serve();
        Robolectric.buildActivity(ForgotPassword.class).setup();
        offlineAndBack();
        // When ForgotPassword was underneath, Refresh starts it again, so the screen restarts
        // whichever activity it was opened over.
        assertEquals(ForgotPassword.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
