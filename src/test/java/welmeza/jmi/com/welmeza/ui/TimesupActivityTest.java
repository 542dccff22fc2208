/*
 * Robolectric tests for TimesupActivity, the screen after a video where the member must tap the
 * image shown in it before a six-second timer ends. watched logs in a fresh member, and
 * watchToTheEnd advances the clock to the video's end. image picks a shown button by comparing
 * drawables by identity with screen.bitmaps for the served video. Outcomes are read from the next
 * activity, its dialog, or the stored DAYVIDEOSEENCOUNT.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welmeza.jmi.com.welmeza.AppHost.advance;
import static welmeza.jmi.com.welmeza.AppHost.text;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimesupActivityTest {
    /**
     * The nine image buttons, scanned in this order by image() and by the similar loop in
     * BaseActivityTest.
     */
    private static final int[] IMAGES = {R.id.butt_confirm_one, R.id.butt_confirm_two, R.id.butt_confirm_three,
            R.id.butt_confirm_four, R.id.butt_confirm_five, R.id.butt_confirm_six, R.id.butt_confirm_seven,
            R.id.butt_confirm_eight, R.id.butt_confirm_nine};

    /**
     * Reads an int preference whose key is the given string resource; 0 when nothing is stored.
     */
    private static int stored(int key) {
        return AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).getInt(AppHost.app().getString(key), 0);
    }

    /** Logs a fresh member in and watches the first video to its end. */
    private static TimesupActivity watched() throws Exception {
        AppHost.logIn(AppHost.newMember("secret123"), "secret123");
        // The activity started by login, the video screen, must be created before the clock can
        // run it to its end.
        AppHost.next();
        return watchToTheEnd();
    }

    private static TimesupActivity watchToTheEnd() {
        // 600 of AppHost.advance is enough to end a served video and start TimesupActivity.
        advance(600);
        return (TimesupActivity) AppHost.next();
    }

    /** A shown image button: the video's right image, or another. */
    private static View image(TimesupActivity screen, boolean right) {
        // SeedData: video n (1 to 3) shows confirmation image n-1; the test reads which video was served.
        Object answer = screen.bitmaps.get(stored(R.string.VIDEO_ID) - 1);
        for (int id : IMAGES) {
            ImageView button = screen.findViewById(id);
            // Disabled buttons and ones without a drawable are skipped. Comparing the drawable
            // with answer by reference, then with right, returns a matching image for true and a
            // non-matching one for false.
            if (button.isEnabled() && button.getDrawable() != null && (button.getDrawable() == answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such image shown");
    }

    @Test
    public void rightImageIsCreditedThenProfileOrNextVideo() throws Exception {
        TimesupActivity screen = watched();
        image(screen, true).performClick();
        Activity credit = AppHost.next();
        assertEquals("ConformActivity", credit.getClass().getSimpleName());
        // The credit line is one of the screen's catchy texts.
        assertTrue(screen.catchy.contains(text(credit, R.id.textView5)));
        assertEquals(R.drawable.credit, shadowOf(((ImageView) credit.findViewById(R.id.img_credit)).getDrawable()).getCreatedFromResId());
        // The first right answer of the day brings the stored count to 1.
        assertEquals(1, stored(R.string.DAYVIDEOSEENCOUNT));
        View root = credit.getWindow().getDecorView();
        AppHost.tap(root, "Go to my profile");
        // Go to my profile starts TabActivity; the same credit screen then still offers the next
        // video.
        assertEquals(TabActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        AppHost.tap(root, "Watch next video");
        assertEquals("AdvVideoActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void tenthCreditOfTheDayShowsAStoredLimitMessage() throws Exception {
        TimesupActivity screen = watched();
        // Nine rounds of credit, next video and watch to the end; the tap after the loop is the
        // tenth credit.
        for (int credited = 1; credited < 10; credited++) {
            image(screen, true).performClick();
            AppHost.tap(AppHost.next().getWindow().getDecorView(), "Watch next video");
            AppHost.next();
            screen = watchToTheEnd();
        }
        image(screen, true).performClick();
        AppHost.next();
        assertEquals(10, stored(R.string.DAYVIDEOSEENCOUNT));
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.custom_text_view);
        // The limit message is shown in a dialog on the credit screen.
        assertTrue(shown.getText().toString().contains("reached your video limit for the day"));
    }

    @Test
    public void wrongImageShowsWrongButtonAndThreeInARowBlockTheAccount() throws Exception {
        TimesupActivity screen = watched();
        // Two wrong answers, each followed by the next video; the third wrong answer, after the
        // loop, blocks the account.
        for (int wrong = 1; wrong < 3; wrong++) {
            image(screen, false).performClick();
            Activity result = AppHost.next();
            assertEquals("Uh oh...Wrong Button!", text(result, R.id.textView5));
            AppHost.tap(result.getWindow().getDecorView(), "Watch next video");
            AppHost.next();
            screen = watchToTheEnd();
        }
        image(screen, false).performClick();
        Activity blocked = AppHost.next();
        assertEquals("Your WelmeZa account is Blocked!!", text(blocked, R.id.textView5));
        assertTrue(text(blocked, R.id.custom_text_view).contains("account is blocked"));
        // The blocked dialog hides its close button, so it cannot be dismissed.
        assertEquals(View.INVISIBLE, blocked.findViewById(R.id.close_button).getVisibility());
        // Wrong answers are never credited, so the count stays at 0.
        assertEquals(0, stored(R.string.DAYVIDEOSEENCOUNT));
    }

    @Test
    public void noTapInSixSecondsShowsTimesUpThenWatchAgain() throws Exception {
        TimesupActivity screen = watched();
        // The timer starts at 6. After 5900 it shows 1, and 200 more (6100 in total) brings it to
        // 0.
        assertEquals("6", text(screen, R.id.txt_timer));
        advance(5900);
        assertEquals("1", text(screen, R.id.txt_timer));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_confirm).getVisibility());
        advance(200);
        assertEquals("0", text(screen, R.id.txt_timer));
        // The time's-up text is set after the 0 tick, so the test pumps until it appears rather
        // than reading it at once.
        AppHost.pump(() -> text(screen, R.id.txt_timesup).equals("OOPS! TIME'S UP..."));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_confirm).getVisibility());
        AppHost.tap(screen.getWindow().getDecorView(), "Watch again");
        assertEquals("AdvVideoActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void profileOpenedFromTheMenuBeforeTimesUpSendsNoTimesUp() throws Exception {
        AppHost.logIn(AppHost.newMember("secret123"), "secret123");
        AppHost.next();
        advance(600);
        // Kept here so that the finished screen can be destroyed, as the device does.
        ActivityController<TimesupActivity> opened = Robolectric.buildActivity(TimesupActivity.class, AppHost.started()).setup();
        TimesupActivity screen = opened.get();
        screen.findViewById(R.id.menu).performClick();
        AppHost.tap(screen.findViewById(R.id.mDrawerLayout), "My Profile");
        assertEquals(TabActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // The screen is destroyed, as after leaving for the profile, before its six seconds run
        // out.
        opened.pause().stop().destroy();
        advance(6100);
        AppHost.settle();
        // The prompt text remains because a destroyed screen must not switch to time's up when the
        // clock passes six seconds.
        assertEquals("Tap the image you saw in the video", text(screen, R.id.txt_timesup));
    }
}
