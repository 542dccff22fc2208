/*
 * Checks Aerserv's ad buttons by the toasts that report ad events. Opening the screen shows a
 * banner that reports a start. Pausing holds back its completion, and playing lets it complete.
 * For the interstitial, preloading adds no toast, showing reports a start and then a completion,
 * and loading with an empty placement reports a failure.
 */
package welmeza.jmi.com.welmeza.ui.player;

import static org.junit.Assert.assertEquals;
import static welmeza.jmi.com.welmeza.AppHost.advance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AerservTest {
    /**
     * Each toast is the event name followed by its argument list, which is empty for these two
     * events.
     */
    private static final String START = "VIDEO_START event fired with args: []";
    private static final String DONE = "VIDEO_COMPLETED event fired with args: []";

    @Test
    public void bannerShowsPausesAndPlays() {
        View root = AppHost.open(new Intent(AppHost.app(), Aerserv.class)).getWindow().getDecorView();
        assertEquals(START, ShadowToast.getTextOfLatestToast());
        AppHost.tap(root, "Pause banner");
        // A second is longer than the 500 ms an ad plays in AerServBanner, so an unchanged toast
        // shows that the pause held the completion back.
        advance(1000);
        assertEquals(START, ShadowToast.getTextOfLatestToast());
        AppHost.tap(root, "Play banner");
        advance(600);
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialPreloadsShowsAndFailsWithoutPlacement() {
        Aerserv screen = (Aerserv) AppHost.open(new Intent(AppHost.app(), Aerserv.class));
        View root = screen.getWindow().getDecorView();
        // This lets the banner shown on open finish first, so its completion toast cannot land
        // during the interstitial checks.
        advance(600);
        // Counting from here means only toasts caused by the preload tap can break the next
        // assertion.
        int shown = ShadowToast.shownToastCount();
        AppHost.tap(root, "Preload interstitial");
        advance(1000);
        assertEquals(shown, ShadowToast.shownToastCount());
        AppHost.tap(root, "Show interstitial");
        assertEquals(START, ShadowToast.getTextOfLatestToast());
        advance(600);
        assertEquals(DONE, ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.plcET)).setText("");
        AppHost.tap(root, "Load interstitial");
        // With the placement text cleared, the ad reports AD_FAILED with reason "No placement id"
        // and code 1, which the screen formats into this toast.
        assertEquals("Ad failed with code=1, reason=No placement id", ShadowToast.getTextOfLatestToast());
    }
}
