/*
 * Checks that a long press on LoginActivity's unsigntooll view starts LauncherActivity, which
 * finishes itself and then starts DeepLinkActivity, in that order.
 */
package welmeza.jmi.com.welmeza.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void longPressOnLoginOpensTheInviteEntry() throws Exception {
        AppHost.serve();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.settle();
        login.findViewById(R.id.unsigntooll).performLongClick();
        Activity launcher = AppHost.next();
        assertEquals(LauncherActivity.class, launcher.getClass());
        // The launcher must already be finishing when the next activity is read, which shows it
        // only forwards.
        assertTrue(launcher.isFinishing());
        assertEquals(DeepLinkActivity.class, AppHost.next().getClass());
    }
}
