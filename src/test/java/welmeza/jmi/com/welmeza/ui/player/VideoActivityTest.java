/*
 * Checks VideoActivity for a member logged in with content 1 and with content 3. With content 1
 * the play button is hidden until a pause, nothing starts while paused, and playing on leads to
 * TimesupActivity. With content 3 the banner layout shows instead of the player layout, and
 * TimesupActivity follows.
 */
package welmeza.jmi.com.welmeza.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static welmeza.jmi.com.welmeza.AppHost.advance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static Activity open() {
        return AppHost.open(new Intent(AppHost.app(), VideoActivity.class));
    }

    /**
     * 600 ms is assumed to cover one playback and its completion; the helper returns the simple
     * name of whatever activity starts next, for comparison with a plain string.
     */
    private static String screenAfterPlaying() {
        advance(600);
        return AppHost.next().getClass().getSimpleName();
    }

    @Test
    public void storedVideoPlaysWithPauseThenOpensTimesup() throws Exception {
        // The intent loggedIn returns is not used; the test opens VideoActivity with its own plain
        // intent.
        AdvVideoActivityTest.loggedIn(1);
        Activity video = open();
        View play = video.findViewById(R.id.play_button);
        assertEquals("0/70", ((TextView) video.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(View.GONE, play.getVisibility());
        video.findViewById(R.id.palyer).performClick();
        video.findViewById(R.id.pause_button).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        // A full second while paused, longer than the 600 ms a playback is given, must start no
        // activity.
        advance(1000);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        play.performClick();
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void bannerModeShowsTheAdThenOpensTimesup() throws Exception {
        AdvVideoActivityTest.loggedIn(3);
        Activity video = open();
        assertEquals(View.VISIBLE, video.findViewById(R.id.aerservlayout).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.jwplayerlayout).getVisibility());
        assertEquals("TimesupActivity", screenAfterPlaying());
    }
}
