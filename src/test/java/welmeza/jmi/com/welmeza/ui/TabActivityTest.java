/*
 * Robolectric tests for TabActivity, whose condition extra picks the tab: "profile", "prefrence"
 * or "winners". Most tests create a fresh member with AppHost.newMember, log in up to the first
 * video, and open the tabs as the app does. After a change they clear the preferences and log in
 * again, so the checked values must come back from the server. The email field keeps the current
 * member for those re-logins. logIn and prefs are public static because BaseActivityTest reuses
 * them.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.request.SweepStakesWinnersListRequest;
import com.tordevan.welmeza.common.response.SweepStakesWinnersListResponse;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.network.DataFeedService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    /**
     * Nine characters, so it stays clear of the short-password case that the password test
     * triggers with "short".
     */
    private static final String PWD = "secret123";
    /**
     * Set by each test that creates a member, and read when that test logs in again.
     */
    private String email;

    /** A fresh member logged in as a user does (up to the first video), then the tabs opened as the app opens them. */
    private TabActivity logInAndOpen(String condition) throws Exception {
        email = AppHost.newMember(PWD);
        // A successful login first starts AdvVideoActivity; anything else means the member setup
        // failed.
        assertEquals("AdvVideoActivity", logIn(email, PWD));
        return open(condition);
    }

    private static TabActivity open(String condition) {
        TabActivity tabs = (TabActivity) AppHost.open(new Intent(AppHost.app(), TabActivity.class).putExtra("condition", condition));
        // Settling lets the tab's loading finish before callers read its views.
        AppHost.settle();
        return tabs;
    }

    /** Logs in and returns the simple name of the screen the app then starts. */
    public static String logIn(String email, String password) throws Exception {
        AppHost.logIn(email, password);
        // The started intent is read straight after the login call, before settle runs any further
        // work.
        Intent started = AppHost.started();
        AppHost.settle();
        // The regex drops everything up to the last dot. For example,
        // ".ui.player.jwplayer.AdvVideoActivity" becomes "AdvVideoActivity", whether the short
        // name is relative or fully qualified.
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    public static SharedPreferences prefs() {
        return AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF);
    }

    /**
     * Reads the message of the app's custom dialog layout from the most recent dialog shown.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_text_view)).getText().toString();
    }

    /** Touches the field and types into it, as a user does (Profile watches the fields from the first touch). */
    private static void type(EditText field, String value) {
        long t = SystemClock.uptimeMillis();
        // A down/up pair at (1,1) with the same timestamp counts as the first touch, which the
        // Profile tab needs before it reacts to text changes.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        field.requestFocus();
        // The text is set only after the touch and focus, so the change counts as user input.
        field.setText(value);
        AppHost.settle();
    }

    @Test
    public void profileUpdateWithZipLookupIsStoredAndShown() throws Exception {
        TabActivity tabs = logInAndOpen("profile");
        assertEquals("Ann", AppHost.text(tabs, R.id.etxt_fname));
        assertEquals("10001", AppHost.text(tabs, R.id.etxt_zip));
        Button update = tabs.findViewById(R.id.butt_request);
        // Update stays disabled until a field is changed.
        assertFalse(update.isEnabled());

        EditText zip = tabs.findViewById(R.id.etxt_zip);
        // 99999 fails the zip lookup, which shows the error and keeps Update disabled.
        type(zip, "99999");
        assertEquals("Invalid ZipCode Entered.", AppHost.text(tabs, R.id.txt_error_zip));
        assertFalse(update.isEnabled());

        // The four-digit step mirrors typing towards the full code; only the complete 90210 clears
        // the error.
        type(zip, "9021");
        type(zip, "90210");
        assertEquals("", AppHost.text(tabs, R.id.txt_error_zip));
        type((EditText) tabs.findViewById(R.id.etxt_fname), "Bea");
        assertTrue(update.isEnabled());
        update.performClick();
        AppHost.settle();
        assertEquals("Your profile has been updated.", dialogText());
        assertEquals("Bea", prefs().getString(AppHost.app().getString(R.string.FIRST_NAME), null));
        // The city was not typed; it comes from the zip lookup for 90210 and is stored along with
        // the name.
        assertEquals("Beverly Hills", prefs().getString(AppHost.app().getString(R.string.MEMBER_CITY), null));

        // Reopening the tab shows that the form is filled from the stored values, not from the old
        // views.
        TabActivity again = open("profile");
        assertEquals("Bea", AppHost.text(again, R.id.etxt_fname));
        assertEquals("90210", AppHost.text(again, R.id.etxt_zip));
    }

    @Test
    public void passwordChangeLetsTheMemberLogInWithTheNewPassword() throws Exception {
        TabActivity tabs = logInAndOpen("profile");
        View root = tabs.getWindow().getDecorView();
        // The first tap on the root reveals the form; later taps are scoped to the form so they
        // hit its own "Change password" button.
        AppHost.tap(root, "Change password");
        View form = tabs.findViewById(R.id.lay_pwd_change);
        assertEquals(View.VISIBLE, form.getVisibility());
        EditText pwd = tabs.findViewById(R.id.etxt_con_pwd);
        EditText confirm = tabs.findViewById(R.id.etxt_con_pwd1);

        pwd.setText("short");
        confirm.setText("short");
        AppHost.tap(form, "Change password");
        // The five-character "short" is rejected for length, with a toast, before the two fields
        // are compared.
        assertEquals(AppHost.app().getString(R.string.PWD_BELOW_8), ShadowToast.getTextOfLatestToast());
        pwd.setText("newpass99");
        confirm.setText("newpass98");
        AppHost.tap(form, "Change password");
        // Passwords of valid length that differ in one character give the confirm-mismatch toast.
        assertEquals(AppHost.app().getString(R.string.CONFIRM_PWD), ShadowToast.getTextOfLatestToast());

        confirm.setText("newpass99");
        AppHost.tap(form, "Change password");
        AppHost.settle();
        assertEquals("Your password has been changed.", dialogText());
        // On success the form is hidden again and the server's message is shown in a dialog.
        assertEquals(View.GONE, form.getVisibility());

        // Clearing all preferences ensures the next login cannot reuse a stored session, so it
        // succeeds only if the server took the new password.
        prefs().edit().clear().commit();
        assertEquals("AdvVideoActivity", logIn(email, "newpass99"));
        assertEquals(email, prefs().getString(AppHost.app().getString(R.string.USERNAME), null));
    }

    @Test
    public void causeChangedFromTheProfileListReachesTheServer() throws Exception {
        TabActivity tabs = logInAndOpen("profile");
        // A new member starts with cause 1 in the static charityID list that TabActivity shares
        // with the cause screen.
        assertEquals(1, (int) TabActivity.charityID.get(0));
        AppHost.tap(tabs.findViewById(R.id.list_cause), "Change cause");
        CharityActivity charity = (CharityActivity) AppHost.next();
        AppHost.tap(charity.getWindow().getDecorView(), "All causes");
        // In the full cause list, Select picks the cause that becomes id 2, "Little Readers
        // Circle".
        AppHost.tap(charity.findViewById(R.id.grid_items), "Select");

        TabActivity back = (TabActivity) AppHost.next();
        // CharityActivity sends the member back to the profile tab it came from.
        assertEquals("profile", back.getIntent().getStringExtra("condition"));
        assertEquals("Little Readers Circle", TabActivity.charityName.get(0));
        assertEquals(2, (int) TabActivity.charityID.get(0));

        prefs().edit().clear().commit();
        logIn(email, PWD);
        // After a fresh login, CHARITYID0 is filled from the server, so 2 proves the change
        // reached it; the default of 0 marks a missing key.
        assertEquals(2, prefs().getInt("CHARITYID0", 0));
    }

    @Test
    public void changedContentRatingIsSavedAndStored() throws Exception {
        TabActivity tabs = logInAndOpen("prefrence");
        assertEquals("Content Preferences", AppHost.text(tabs, R.id.title_select));
        View sports = row(tabs, "Sports");
        RatingBar bar = sports.findViewById(R.id.rating_sport);
        // A new member's Sports rating starts at 3 stars.
        assertEquals(3f, bar.getRating(), 0f);

        long t = SystemClock.uptimeMillis();
        // One pixel inside the right edge of the bar falls on the last star, so the touch sets the
        // rating to 5.
        float lastStar = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lastStar, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, lastStar, 1, 0));
        AppHost.settle();

        // Only the changed category is stored: one entry, key 1 with rating 5.
        assertEquals(1, prefs().getInt("contentsize", 0));
        assertEquals(1, prefs().getInt("CONTENTKEY0", 0));
        assertEquals(5, prefs().getInt("CONTENTRATING0", 0));
        assertEquals(5f, ((RatingBar) row(tabs, "Sports").findViewById(R.id.rating_sport)).getRating(), 0f);
        TabActivity again = open("prefrence");
        assertEquals(5f, ((RatingBar) row(again, "Sports").findViewById(R.id.rating_sport)).getRating(), 0f);
    }

    /**
     * Finds the content_name label with exactly the given text and returns its parent, the row
     * holding that category's RatingBar. It throws if no row matches.
     */
    private static View row(Activity screen, String name) {
        for (TextView label : labels(screen.getWindow().getDecorView())) {
            if (label.getId() == R.id.content_name && label.getText().toString().equals(name)) {
                return (View) label.getParent();
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Depth-first collection of every TextView under view, subclasses such as EditText and Button
     * included. TextViews are not descended into, since they are not ViewGroups.
     */
    private static java.util.List<TextView> labels(View view) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(labels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void winnersTabShowsTheRowsOfTheServersReplyInItsOrder() throws Exception {
        TabActivity tabs = logInAndOpen("winners");
        assertEquals("Winners", AppHost.text(tabs, R.id.title_select));
        // The test builds the same winners request the app sends, so the expected rows come
        // straight from the server.
        SweepStakesWinnersListRequest ask = new SweepStakesWinnersListRequest();
        ask.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        ask.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_ALL);
        ask.setUserName(email);
        ask.setSessionId(prefs().getString(tabs.getString(R.string.SESSIONID), null));
        GridView grid = tabs.findViewById(R.id.grid_view);
        int i = 0;
        for (var w : AppHost.call("post", ask, SweepStakesWinnersListResponse.class).getSweepStakesWinnersListValues()) {
            // Each row is built fresh with a null convertView, so the adapter cannot hand back a
            // recycled row.
            View row = grid.getAdapter().getView(i++, null, grid);
            // A row reads as week text plus name text, for example "Week 3: " + "Owen B.", with
            // the last name cut to its initial and a period.
            assertEquals("Week " + w.getWeakNumber() + ": " + w.getMemberFirstName() + " " + w.getMemberLastName().charAt(0) + ".",
                    text(row, R.id.week) + text(row, R.id.f_name));
        }
        // The adapter has exactly as many rows as the reply, with none extra.
        assertEquals(i, grid.getAdapter().getCount());
    }

    @Test
    public void winnersTabAfterAFailedListLoadShowsTheRowsOfTheLatestYear() throws Exception {
        email = AppHost.newMember(PWD);
        logIn(email, PWD);
        // WINNER_ERROR is stored before the feed service runs, so the winners tab takes the
        // failed-load path and is expected to show the latest year's three rows.
        prefs().edit().putInt("WINNER_ERROR", 604).commit();
        DataFeedService.startActionUserFeed(AppHost.app(), null, null, 0);
        AppHost.settle();
        TabActivity tabs = open("winners");
        GridView grid = tabs.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("Week 3: Owen B.", text(row, R.id.week) + text(row, R.id.f_name));
    }

    @Test
    public void winnersTabShowsCachedRowsWithAMissingName() throws Exception {
        email = AppHost.newMember(PWD);
        logIn(email, PWD);
        // Row 0 gets an empty last name and row 1 loses its first name in the cached rows. Both
        // must still render: row 0 keeps "Owen", and row 1 still ends with its last-name initial.
        prefs().edit().putString("WINNER_LNAME0", "").remove("WINNER_FNAME1").commit();
        TabActivity tabs = open("winners");
        GridView grid = tabs.findViewById(R.id.grid_view);
        assertTrue(text(grid.getAdapter().getView(0, null, grid), R.id.f_name).startsWith("Owen"));
        assertTrue(text(grid.getAdapter().getView(1, null, grid), R.id.f_name).endsWith("P."));
    }

    @Test
    public void changeMyCauseIsIgnoredWhileTheCauseListIsEmpty() throws Exception {
        email = AppHost.newMember(PWD);
        logIn(email, PWD);
        // A stored size of 0 leaves the cause list empty.
        prefs().edit().putInt("size", 0).commit();
        TabActivity tabs = open("profile");
        AppHost.tap(tabs.getWindow().getDecorView(), "Change my cause");
        // No activity is started and the tabs stay open, so the tap was ignored.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertFalse(tabs.isFinishing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
