/*
 * Drives the info wizard under Robolectric. The first test opens it, then moves its ViewPager once
 * by a fake drag and twice with "Next" taps. After each move, assertPage checks the current page
 * and all four indicator dot widths. The test then expects LoginActivity to start exactly once and
 * the wizard to finish. The second test recreates the activity and checks that the pager's text
 * did not double or vanish.
 */
package welmeza.jmi.com.welmeza.ui.basescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Index i is the dot for page i; assertPage expects the dot at the current page's index to be
     * wide and every other dot narrow.
     */
    private static final int[] DOTS = {R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4};

    @Test
    public void swipeAndNextTurnThePagesAndDotsThenLogin() throws Exception {
        AppHost.serve();
        InfoActivity info = (InfoActivity) AppHost.open(new Intent(AppHost.app(), InfoActivity.class));
        View root = info.getWindow().getDecorView();
        ViewPager pager = info.findViewById(R.id.viewPager);
        // The key must be present and true, because a missing "login" key reads as the false
        // default and fails here.
        assertTrue(AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER).getBoolean("login", false));
        assertPage(info, pager, 0);
        pager.beginFakeDrag();
        // The drag moves the content left by 70% of the pager width, far enough that the pager
        // settles on page 1 when the drag ends.
        pager.fakeDragBy(-0.7f * pager.getWidth());
        pager.endFakeDrag();
        assertPage(info, pager, 1);
        AppHost.tap(root, "Next");
        assertPage(info, pager, 2);
        AppHost.tap(root, "Next");
        assertEquals(LoginActivity.class, AppHost.next().getClass());
        // The pager settles on the last page: the login screen is opened once and the wizard closes.
        AppHost.advance(1000);
        // Nothing further starts in the next second, so LoginActivity was started only once.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(info.isFinishing());
    }

    @Test
    public void aRecreatedWizardKeepsEachPagesLayout() {
        ActivityController<InfoActivity> wizard = Robolectric.buildActivity(InfoActivity.class).setup();
        wizard.recreate();
        ArrayList<View> found = new ArrayList<>();
        // The text match ignores case and also accepts "Confirm" inside longer text, so a count
        // other than 1 means a page lost or repeated its layout.
        wizard.get().findViewById(R.id.viewPager).findViewsWithText(found, "Confirm", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    private static void assertPage(InfoActivity info, ViewPager pager, int page) {
        assertEquals(page, pager.getCurrentItem());
        float dp = info.getResources().getDisplayMetrics().density;
        for (int i = 0; i < DOTS.length; i++) {
            // Pixel widths are 25 dp for the current dot and 15 dp for the others, truncated by
            // the int cast; at density 1.5 that gives 37 and 22.
            assertEquals("dot " + (i + 1), (int) ((i == page ? 25 : 15) * dp), info.findViewById(DOTS[i]).getLayoutParams().width);
        }
    }
}
