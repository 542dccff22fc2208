/*
 * Checks AdvVideoActivity for each content kind that loggedIn can set up. Plain video is tested
 * with pause, the keep-screen-on flag, the menu drawer and "Watch Now". Banner mode has its own
 * pause and play buttons, and VAST mode plays through. A failed ad falls back to the additional
 * video id, and errors are reported directly to the activity. Every path ends in TimesupActivity.
 * loggedIn is public because VideoActivityTest reuses it.
 */
package welmeza.jmi.com.welmeza.ui.player.jwplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static welmeza.jmi.com.welmeza.AppHost.advance;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.TimesupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvVideoActivityTest {
    private static SharedPreferences prefs() {
        return AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF);
    }

    /**
     * Preference keys are string resources, so they are resolved through the app's resources
     * before being looked up in prefs().
     */
    private static String key(int id) {
        return AppHost.app().getString(id);
    }

    /** Logs in a new member who rated only this content (1 plain, 2 VAST, 3 banner, 4 no fill); returns the video's intent. */
    public static Intent loggedIn(int content) throws Exception {
        // The same password is used to create the member and to log in, so login succeeds with no
        // further setup.
        AppHost.logIn(AppHost.newMember("secret123", content), "secret123");
        return AppHost.started();
    }

    /**
     * The second given here is longer than the 600 ms screenAfterPlaying allows for playback, so
     * seeing no started activity means playback is held. Despite the name, this only checks that
     * nothing started.
     */
    private static void assertStillPlaying() {
        advance(1000);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    private static String screenAfterPlaying() {
        advance(600);
        return AppHost.next().getClass().getSimpleName();
    }

    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void storedVideoPlaysWithPauseAndMenuThenOpensTimesup() throws Exception {
        Activity video = AppHost.open(loggedIn(1));
        View play = video.findViewById(R.id.play_button), menu = video.findViewById(R.id.menu);
        assertEquals(View.VISIBLE, shown(video, R.id.jwplayerlayout));
        assertEquals(View.GONE, play.getVisibility());
        // Masking with the flag isolates its bit: the result equals the flag while the video plays
        // and is 0 once paused, as checked below.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        video.findViewById(R.id.palyer).performClick();
        video.findViewById(R.id.pause_button).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(0, video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertStillPlaying();
        play.performClick();
        // Opening the menu after play shows the drawer and the play button again, so the menu
        // pauses playback.
        menu.performClick();
        assertEquals(View.VISIBLE, shown(video, R.id.mDrawerLayout));
        assertEquals(View.VISIBLE, play.getVisibility());
        assertStillPlaying();
        // Closing the drawer with the same button lets playback finish without another play click,
        // so closing it resumes the video.
        menu.performClick();
        assertEquals(View.GONE, shown(video, R.id.mDrawerLayout));
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void watchNowInTheMenuResumesTheVideo() throws Exception {
        Activity video = AppHost.open(loggedIn(1));
        video.findViewById(R.id.menu).performClick();
        assertStillPlaying();
        // Tapping "Watch Now" hides the play button, and the video then completes while the menu
        // path is still open.
        AppHost.tap(video.getWindow().getDecorView(), "Watch Now");
        assertEquals(View.GONE, shown(video, R.id.play_button));
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void bannerModeShowsTheAdWithPauseThenOpensTimesup() throws Exception {
        Activity video = AppHost.open(loggedIn(3));
        assertEquals(View.GONE, shown(video, R.id.jwplayerlayout));
        assertEquals(View.GONE, shown(video, R.id.progress_aerserv));
        video.findViewById(R.id.aerservpalyer).performClick();
        video.findViewById(R.id.aerservpause_button).performClick();
        assertEquals(View.VISIBLE, shown(video, R.id.aerservplay_button));
        assertStillPlaying();
        video.findViewById(R.id.aerservplay_button).performClick();
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void vastModePlaysAdAndContentThenOpensTimesup() throws Exception {
        Activity video = AppHost.open(loggedIn(2));
        assertEquals(View.VISIBLE, shown(video, R.id.jwplayerlayout));
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    @Test
    public void failedAdFallsBackToTheAdditionalVideo() throws Exception {
        Intent intent = loggedIn(4);
        // The additional id is read before the activity opens; after the ad fails, the same value
        // is expected under VIDEO_ID.
        int additional = prefs().getInt(key(R.string.ADDITIONAL_VIDEO_ID), 0);
        Activity video = AppHost.open(intent);
        assertEquals(View.VISIBLE, shown(video, R.id.jwplayerlayout));
        assertEquals(additional, prefs().getInt(key(R.string.VIDEO_ID), 0));
        AppHost.settle();
        assertEquals("TimesupActivity", screenAfterPlaying());
    }

    /** The stand-in never fails, so the test reports the player's errors as the player would. */
    @Test
    public void anErrorInTheAdditionalVideoTooOpensTimesup() throws Exception {
        AdvVideoActivity video = (AdvVideoActivity) AppHost.open(loggedIn(1));
        // The first error starts no screen; only the second one leads to TimesupActivity.
        video.onError("Cannot play the video");
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        video.onError("Cannot play the video");
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        // Comparing class names with a null guard makes a missing start fail as an assertion
        // rather than a NullPointerException.
        assertEquals(TimesupActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
