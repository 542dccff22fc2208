package welmeza.jmi.com.welmeza.ui.basescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.TabActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static View openMenu(Activity screen) {
        screen.findViewById(R.id.menu).performClick();
        View drawer = screen.findViewById(R.id.mDrawerLayout);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        return drawer;
    }

    /** Taps the menu item and opens the tab screen it starts, checking the tab it asked for. */
    private static Activity tabFromMenu(Activity screen, String item, String title) {
        AppHost.tap(openMenu(screen), item);
        assertTrue(screen.isFinishing());
        Activity next = AppHost.next();
        assertEquals(TabActivity.class, next.getClass());
        assertEquals(title, ((TextView) next.findViewById(R.id.title_select)).getText().toString());
        return next;
    }

    private static void viewer(View drawer, String item, String pdf) {
        AppHost.tap(drawer, item);
        Intent view = AppHost.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER)
                .getString("URL", null);
        assertEquals(ServiceConstants.GDRIVE + url + pdf, view.getDataString());
    }

    @Test
    public void menuItemsOpenTheirScreensAndSignOutEndsTheSession() throws Exception {
        String email = AppHost.newMember("secret123");
        TabActivityTest.logIn(email, "secret123");
        // Reached from the time's-up screen, where Watch Now fetches the next video.
        ServiceConstants.activityCount = 3;
        Activity tabs = AppHost.open(new Intent(AppHost.app(), TabActivity.class).putExtra("condition", "profile"));
        tabs = tabFromMenu(tabs, "Content Preferences", "Content Preferences");
        tabs = tabFromMenu(tabs, "Winners", "Winners");
        tabs = tabFromMenu(tabs, "My Profile", "My Profile");
        AppHost.settle();

        View drawer = openMenu(tabs);
        AppHost.tap(drawer, "Watch Now");
        assertEquals("welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity", AppHost.started().getComponent().getClassName());
        AppHost.tap(drawer, "Contact Us");
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals("welmeza.jmi.com.welmeza.ui.ContactUsActivity", AppHost.started().getComponent().getClassName());
        viewer(openMenu(tabs), "Terms & Conditions", "pdf/rules/Terms_and_Conditions.pdf");
        viewer(drawer, "Privacy Policy", "pdf/privacypolicy/WelmeZa_Privacy_Policy.pdf");
        viewer(drawer, "Terms of Use", "termsofuseapp/app_terms_of_use.pdf");

        SharedPreferences prefs = TabActivityTest.prefs();
        assertEquals(email, prefs.getString(AppHost.app().getString(R.string.USERNAME), null));
        AppHost.tap(drawer, "Sign Out");
        assertEquals("welmeza.jmi.com.welmeza.ui.LoginActivity", AppHost.started().getComponent().getClassName());
        assertNull(prefs.getString(AppHost.app().getString(R.string.SESSIONID), null));
        assertNull(prefs.getString(AppHost.app().getString(R.string.USERNAME), null));
    }
}
