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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /** Logs a fresh member in (which stores the video settings) and takes the screen the app started off the queue. */
    private static void logIn() throws Exception {
        AppHost.logIn(AppHost.newMember("secret123"), "secret123");
        AppHost.started();
    }

    private static Activity open() {
        return AppHost.open(new Intent(AppHost.app(), VideoActivity.class));
    }

    private static String screenAfterPlaying() {
        advance(600);
        return AppHost.next().getClass().getSimpleName();
    }

    @Test
    public void storedVideoPlaysWithPauseThenOpensTimesup() throws Exception {
        logIn();
        Activity video = open();
        View play = video.findViewById(R.id.play_button);
        assertEquals("0/70", ((TextView) video.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(View.GONE, play.getVisibility());
        video.findViewById(R.id.palyer).performClick();
        video.findViewById(R.id.pause_button).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        advance(1000);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        play.performClick();
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void bannerModeShowsTheAdThenOpensTimesup() throws Exception {
        logIn();
        // The stand-in serves no ad mode; this stores one as videoPrefrencefields would.
        AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF)
                .edit().putInt(AppHost.app().getString(R.string.ADVVIDEOPLAYINGID), 2)
                .putString(AppHost.app().getString(R.string.VIDEO_LINK), "https://ads.example/ad?plc=1000742&w=320").commit();
        Activity video = open();
        assertEquals(View.VISIBLE, video.findViewById(R.id.aerservlayout).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.jwplayerlayout).getVisibility());
        assertEquals("TimesupActivity", screenAfterPlaying());
    }
}
