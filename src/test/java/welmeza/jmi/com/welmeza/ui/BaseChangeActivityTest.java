/*
 * Drives the server-address chooser from the login screen. A long press on the address text opens
 * BaseChangeActivity, and choosing Staging writes that address to the remember preferences at
 * once. Continue then starts SplashScreen. Reopening the chooser shows the Staging radio button
 * checked, which proves the screen reads the stored choice back.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseChangeActivityTest {
    @Test
    public void longPressOnLoginStoresTheChosenServer() throws Exception {
        AppHost.serve();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's feed goes to the stand-in before the choice changes the address.
        AppHost.settle();
        // The chooser is reached by a long click, so performLongClick is used rather than
        // performClick.
        login.findViewById(R.id.txt_urlchange).performLongClick();
        Activity change = AppHost.next();
        assertEquals(BaseChangeActivity.class, change.getClass());
        AppHost.tap(change.getWindow().getDecorView(), "Staging");
        // The URL key is already written here, before Continue is tapped, so choosing alone
        // persists the address.
        assertEquals("https://staging.portal.example/", AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER).getString("URL", null));
        AppHost.tap(change.getWindow().getDecorView(), "Continue");
        // Continue must leave a recorded start of SplashScreen as the next intent in the
        // Robolectric application shadow.
        Intent restart = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        // Not opened: it would call the chosen address. Coming back shows the stored choice.
        Activity again = AppHost.open(new Intent(AppHost.app(), BaseChangeActivity.class));
        // Only the checked state is read; nothing on this second screen is tapped.
        assertTrue(((RadioButton) again.findViewById(R.id.staging)).isChecked());
    }
}
