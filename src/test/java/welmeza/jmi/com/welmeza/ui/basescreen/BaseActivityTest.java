/*
 * Robolectric tests for the side menu that BaseActivity gives each screen. openMenu opens the
 * drawer, tabFromMenu follows a menu item to the TabActivity it starts, and viewer checks that a
 * document item opens a viewer URL. The tests set the static ServiceConstants.activityCount,
 * ServiceConstants.isWatchnow and BaseActivity.BASE to steer Watch Now. They leave the
 * activityCount and isWatchnow values set after they finish.
 */
package welmeza.jmi.com.welmeza.ui.basescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.TabActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static View openMenu(Activity screen) {
        screen.findViewById(R.id.menu).performClick();
        View drawer = screen.findViewById(R.id.mDrawerLayout);
        // The drawer must be visible before any of its items can be tapped.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        return drawer;
    }

    /** Taps the menu item and opens the tab screen it starts, checking the tab it asked for. */
    private static Activity tabFromMenu(Activity screen, String item, String title) {
        AppHost.tap(openMenu(screen), item);
        // Opening a tab from the menu finishes the current screen instead of stacking another on
        // top.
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
        // The expected URL is ServiceConstants.GDRIVE, then the URL stored in the remember
        // preferences, then the document path.
        assertEquals(ServiceConstants.GDRIVE + url + pdf, view.getDataString());
    }

    @Test
    public void menuItemsOpenTheirScreensAndSignOutEndsTheSession() throws Exception {
        String email = AppHost.newMember("secret123");
        TabActivityTest.logIn(email, "secret123");
        // Reached from the time's-up screen, where Watch Now fetches the next video.
        ServiceConstants.activityCount = 3;
        Activity tabs = AppHost.open(new Intent(AppHost.app(), TabActivity.class).putExtra("condition", "profile"));
        // Each step starts from the screen the previous step opened, so every tab is reached from
        // the menu of another tab.
        tabs = tabFromMenu(tabs, "Content Preferences", "Content Preferences");
        tabs = tabFromMenu(tabs, "Winners", "Winners");
        tabs = tabFromMenu(tabs, "My Profile", "My Profile");
        AppHost.settle();

        View drawer = openMenu(tabs);
        AppHost.tap(drawer, "Watch Now");
        assertEquals("welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity", AppHost.started().getComponent().getClassName());
        AppHost.tap(drawer, "Contact Us");
        // Contact Us closes the drawer, so the next item needs the menu opened again.
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals("welmeza.jmi.com.welmeza.ui.ContactUsActivity", AppHost.started().getComponent().getClassName());
        viewer(openMenu(tabs), "Terms & Conditions", "pdf/rules/Terms_and_Conditions.pdf");
        // The document items leave the drawer open, so the same drawer view is tapped again.
        viewer(drawer, "Privacy Policy", "pdf/privacypolicy/WelmeZa_Privacy_Policy.pdf");
        viewer(drawer, "Terms of Use", "termsofuseapp/app_terms_of_use.pdf");

        SharedPreferences prefs = TabActivityTest.prefs();
        assertEquals(email, prefs.getString(AppHost.app().getString(R.string.USERNAME), null));
        AppHost.tap(drawer, "Sign Out");
        assertEquals("welmeza.jmi.com.welmeza.ui.LoginActivity", AppHost.started().getComponent().getClassName());
        // Sign Out removes both the session id and the username before it returns to
        // LoginActivity.
        assertNull(prefs.getString(AppHost.app().getString(R.string.SESSIONID), null));
        assertNull(prefs.getString(AppHost.app().getString(R.string.USERNAME), null));
    }

    @Test
    public void watchNowThatFailsLeavesTheNextReplyToTheScreen() throws Exception {
        AppHost.logIn(AppHost.newMember("secret123"), "secret123");
        AppHost.next();
        AppHost.advance(600);
        Activity timesup = AppHost.next();
        // As after the profile was opened from a time's-up screen: Watch Now fetches the next video.
        ServiceConstants.isWatchnow = true;
        // The network is down while the video is asked for.
        String base = BaseActivity.BASE;
        // Nothing listens on port 1 of the loopback address, so the Watch Now request fails with a
        // network error.
        BaseActivity.BASE = "http://127.0.0.1:1/WelmeZaService/rest/services/";
        AppHost.tap(openMenu(timesup), "Watch Now");
        AppHost.settle();
        // BASE is restored before the image tap, so that request reaches the real server.
        BaseActivity.BASE = base;
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(timesup.getString(R.string.NETWORK_ERROR), ((TextView) error.findViewById(R.id.custom_text_view)).getText().toString());
        // OK dismisses the error and leaves the time's-up screen in place.
        AppHost.tap(error.getWindow().getDecorView(), "OK");

        // Back online, the member taps a shown image; its reply leads to the credit screen.
        for (int id : new int[] {R.id.butt_confirm_one, R.id.butt_confirm_two, R.id.butt_confirm_three, R.id.butt_confirm_four,
                R.id.butt_confirm_five, R.id.butt_confirm_six, R.id.butt_confirm_seven, R.id.butt_confirm_eight, R.id.butt_confirm_nine}) {
            ImageView image = timesup.findViewById(id);
            // The first image that has a drawable is tapped; it may be right or wrong, since only
            // reaching the credit screen is checked.
            if (image.getDrawable() != null) {
                image.performClick();
                break;
            }
        }
        assertEquals("ConformActivity", AppHost.next().getClass().getSimpleName());
    }
}
