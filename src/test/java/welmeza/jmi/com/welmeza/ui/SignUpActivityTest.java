/*
 * Walks the sign-up flow from the login screen's link through the form, the cause grid and the
 * content ratings to the first video screen. It also checks zip-code rules, a registration the
 * server refuses, the rating adapter's view reuse, and the form's local validation. Static helpers
 * type, press, pick dates and tap stars as a user would. ForgotPasswordTest and LoginActivityTest
 * reuse some of them. Shared state is the app preferences, which the tests read to confirm what
 * the flow stored.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tordevan.welmeza.common.enumconstant.ErrorCode;

import java.util.Calendar;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Taps a layout used as a button, which a user can only do while it is enabled. */
    static void press(Activity screen, int id) {
        View button = screen.findViewById(id);
        assertTrue(button.isClickable());
        button.performClick();
        // Uses a condition that holds at once, so no particular state is awaited after the click.
        AppHost.pump(() -> true);
    }

    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Opens the birth date picker and picks the date (month 0-based); returns the date the picker took. */
    static int[] pickDate(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.birt_date).performClick();
        AppHost.pump(() -> true);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        picker.getDatePicker().updateDate(year, month, day);
        int[] taken = {picker.getDatePicker().getYear(), picker.getDatePicker().getMonth(), picker.getDatePicker().getDayOfMonth()};
        // The positive button hands the held date to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.pump(() -> true);
        return taken;
    }

    /** A user's tap on the middle of the given star. */
    static void tapStar(RatingBar bar, int star) {
        // The centre of star n is at (n - 0.5) of one star's width: a 500-pixel bar with 5 stars
        // puts star 4 at x = 500 * 3.5 / 5 = 350.
        float x = bar.getWidth() * (star - 0.5f) / bar.getNumStars(), y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down followed by an up 50 ms later at the same point, as a finger tap would send.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static SignUpActivity openForm() throws Exception {
        // The form is reached through the login screen's link, so each test starts from a fresh
        // login screen.
        AppHost.tap(root(AppHost.loginScreen()), "New here? Sign up");
        return (SignUpActivity) AppHost.next();
    }

    @Test
    public void signUpThroughCauseAndRatingsOpensTheFirstVideo() throws Exception {
        String email = "maya" + System.nanoTime() + "@example.com";
        SignUpActivity form = filledForm(email);
        // The field shows the 1-based month: picking month 4 (0-based) appears as 5.
        assertEquals("15/5/1990", ((TextView) form.findViewById(R.id.birt_date)).getText().toString());
        type(form, R.id.etxt_zip, "90210");
        // Waiting here lets the zip lookup answer before Sign up is pressed.
        AppHost.settle();
        press(form, R.id.signup);

        assertEquals(AdvVideoActivity.class, causeAndRatings().getClass());
        SharedPreferences app = AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF);
        assertEquals(email, app.getString(form.getString(R.string.USERNAME), null));
        assertEquals("Beverly Hills", app.getString(form.getString(R.string.MEMBER_CITY), null));
        // Cause 3 and content key 2 with rating 4 are what causeAndRatings picked: the second
        // cause and Music.
        assertEquals(3, app.getInt("CHARITYID0", 0));
        assertEquals(2, app.getInt("CONTENTKEY0", 0));
        assertEquals(4, app.getInt("CONTENTRATING0", 0));
    }

    /** On the cause screen the form opened: picks the second cause, rates Music 4 stars, finishes; returns the next screen. */
    static Activity causeAndRatings() {
        ContentPreference_SignUp rating = cause();
        ListView list = rating.findViewById(R.id.list);
        // Row 1 of the rating list is Music.
        RatingBar music = list.getChildAt(1).findViewById(R.id.rating_sport);
        tapStar(music, 4);
        AppHost.tap(root(rating), "Finish");
        return AppHost.next();
    }

    /** On the cause screen the form opened: picks the second cause and goes on; returns the rating screen, its rows shown. */
    static ContentPreference_SignUp cause() {
        CharityActivity causes = (CharityActivity) AppHost.next();
        // The grid is filled only after All causes is tapped; the test then waits for its two
        // cells.
        AppHost.tap(root(causes), "All causes");
        GridView grid = causes.findViewById(R.id.grid_items);
        AppHost.pump(() -> grid.getChildCount() == 2);
        ViewGroup secondCause = (ViewGroup) grid.getChildAt(1);
        // The second cell's second child is the view that selects the cause.
        secondCause.getChildAt(1).performClick();
        press(causes, R.id.continuee_nxt);

        ContentPreference_SignUp rating = (ContentPreference_SignUp) AppHost.next();
        ListView list = rating.findViewById(R.id.list);
        // Waits until all four content rows are laid out, so rows can be addressed by index.
        AppHost.pump(() -> list.getChildCount() == 4);
        return rating;
    }

    /** A new form with every field but the zip filled in, as a user does. */
    static SignUpActivity filledForm(String email) throws Exception {
        SignUpActivity form = openForm();
        type(form, R.id.etxt_fname, "Maya");
        type(form, R.id.etxt_lname, "Stone");
        type(form, R.id.etxt_email, email);
        type(form, R.id.etxt_pwd, "sunshine9");
        type(form, R.id.etxt_con_pwd, "sunshine9");
        // Picks the gender by tapping its visible label.
        AppHost.tap(root(form), "Female");
        // The fixed date 15 May 1990 keeps the member well over the minimum age.
        pickDate(form, 1990, 4, 15);
        return form;
    }

    @Test
    public void usZipShorterThanFiveDigitsStopsTheSignUp() throws Exception {
        SignUpActivity form = filledForm("maya" + System.nanoTime() + "@example.com");
        type(form, R.id.etxt_zip, "9021");
        press(form, R.id.signup);
        // The four-digit zip is refused on the field itself.
        assertEquals(form.getString(R.string.ZIP_CODE_ERROR), error(form, R.id.etxt_zip));
        // Waits in case a request was sent, so a late start would still be caught by the next
        // check.
        AppHost.settle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void usZipTheServerRejectedStopsTheSignUpUntilAKnownOneIsTyped() throws Exception {
        SignUpActivity form = filledForm("maya" + System.nanoTime() + "@example.com");
        // 12345 is a zip the server rejects, as
        // formRefusesTooYoungBirthDatesUnknownZipsAndBadFields also shows.
        type(form, R.id.etxt_zip, "12345");
        AppHost.settle();
        press(form, R.id.signup);
        AppHost.settle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // Once a known zip is typed and its lookup has settled, the same button moves on to the
        // cause screen.
        type(form, R.id.etxt_zip, "90210");
        AppHost.settle();
        press(form, R.id.signup);
        assertEquals(CharityActivity.class.getName(), AppHost.started().getComponent().getClassName());
    }

    @Test
    public void zipTheLookupAcceptedOutsideTheUsIsRegistered() throws Exception {
        SignUpActivity form = filledForm("maya" + System.nanoTime() + "@example.com");
        // Storing region IN before the zip is typed makes the form treat the member as outside the
        // US.
        AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).edit().putString("regionname", "IN").commit();
        type(form, R.id.etxt_zip, "90210");
        AppHost.settle();
        press(form, R.id.signup);

        assertEquals(AdvVideoActivity.class, causeAndRatings().getClass());
        // The zip is stored as typed.
        assertEquals("90210", AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).getString(form.getString(R.string.MEMBERZIPCODE), null));
    }

    @Test
    public void registrationTheServerRefusesIsShownAndStopsTheSpinner() throws Exception {
        String email = "maya" + System.nanoTime() + "@example.com";
        // The first form gets as far as the rating screen without registering.
        press(filledForm(email), R.id.signup);
        ContentPreference_SignUp rating = cause();
        // Meanwhile the same e-mail is signed up on another device.
        press(filledForm(email), R.id.signup);
        assertEquals(AdvVideoActivity.class, causeAndRatings().getClass());

        // Finishing the first form's ratings now asks to register an e-mail that already exists.
        AppHost.tap(root(rating), "Finish");
        AppHost.settle();
        assertEquals(ErrorCode.USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_WELMEZA.getErrorName(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_text_view)).getText().toString());
        // The refusal also hides the spinner.
        assertEquals(View.GONE, rating.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void ratingRowReusedForAnotherContentShowsThatContentsRating() throws Exception {
        AppHost.loginScreen();
        // CharityActivity's own intent, once a cause is picked.
        ContentPreference_SignUp rating = (ContentPreference_SignUp) AppHost.open(new Intent(AppHost.app(), ContentPreference_SignUp.class));
        ListView list = rating.findViewById(R.id.list);
        AppHost.pump(() -> list.getChildCount() == 4);
        // Sports, row 0, is given 4 stars.
        tapStar(list.getChildAt(0).findViewById(R.id.rating_sport), 4);

        // The list scrolls: the rated Sports row is reused for Music.
        View row = list.getAdapter().getView(1, list.getChildAt(0), list);
        // Reusing the rated row's view for position 1 shows 0 stars, so the rating follows the
        // content rather than the recycled view.
        assertEquals(0f, ((RatingBar) row.findViewById(R.id.rating_sport)).getRating(), 0f);
        // Position 0 drawn into the other row's view gets its 4 stars back, so the adapter keeps
        // ratings per position.
        assertEquals(4f, ((RatingBar) list.getAdapter().getView(0, list.getChildAt(1), list).findViewById(R.id.rating_sport)).getRating(), 0f);
    }

    @Test
    public void formRefusesTooYoungBirthDatesUnknownZipsAndBadFields() throws Exception {
        // The form is filled with a bad e-mail and a 4-character password, so the later checks all
        // fail on the fields.
        SignUpActivity form = openForm();
        type(form, R.id.etxt_fname, "Maya");
        type(form, R.id.etxt_lname, "Stone");
        type(form, R.id.etxt_email, "maya@example");
        type(form, R.id.etxt_pwd, "sun9");
        type(form, R.id.etxt_con_pwd, "sun9");
        AppHost.tap(root(form), "Female");
        TextView dateError = form.findViewById(R.id.txt_error);
        View signUp = form.findViewById(R.id.signup);

        // The picker offers nothing after the last day of the year the member turns 13.
        Calendar today = Calendar.getInstance();
        // Asking for 1 January of the current year Y is held back to 31 December of Y - 13, the
        // latest date the picker allows.
        int[] latest = pickDate(form, today.get(Calendar.YEAR), 0, 1);
        assertEquals(today.get(Calendar.YEAR) - 13, latest[0]);
        assertEquals(Calendar.DECEMBER, latest[1]);
        boolean turns13Today = today.get(Calendar.MONTH) == Calendar.DECEMBER && today.get(Calendar.DAY_OF_MONTH) == 31;
        // That latest date is still under 13 unless today is 31 December, when it is exactly 13
        // years ago and is accepted.
        assertEquals(turns13Today ? "" : " * Not valid Your date of birth", dateError.getText().toString());
        // The Sign up layout is disabled for as long as the date is refused.
        assertEquals(turns13Today, signUp.isClickable());

        Calendar thirteen = Calendar.getInstance();
        thirteen.add(Calendar.YEAR, -13);
        // Exactly 13 years before today is accepted and enables Sign up.
        pickDate(form, thirteen.get(Calendar.YEAR), thirteen.get(Calendar.MONTH), thirteen.get(Calendar.DAY_OF_MONTH));
        assertEquals("", dateError.getText().toString());
        assertTrue(signUp.isClickable());

        type(form, R.id.etxt_zip, "12345");
        AppHost.settle();
        TextView zipError = form.findViewById(R.id.txt_error_zip);
        assertEquals(View.VISIBLE, zipError.getVisibility());
        // The zip error shows the server's ZIPCODE_IS_ERROR text.
        assertEquals(ErrorCode.ZIPCODE_IS_ERROR.getErrorName(), zipError.getText().toString());

        press(form, R.id.signup);
        // The e-mail without a dot gets USER_NAME_EMPTY, and the 4-character password gets
        // PWD_BELOW_8.
        assertEquals(form.getString(R.string.USER_NAME_EMPTY), error(form, R.id.etxt_email));
        assertEquals(form.getString(R.string.PWD_BELOW_8), error(form, R.id.etxt_pwd));
        type(form, R.id.etxt_email, "maya@example.com");
        type(form, R.id.etxt_pwd, "sunshine9");
        type(form, R.id.etxt_con_pwd, "sunshine8");
        press(form, R.id.signup);
        // With the e-mail and password fixed, the mismatched confirmation is the one error left.
        assertEquals(form.getString(R.string.CONFIRM_PWD), error(form, R.id.etxt_con_pwd));
        // An e-mail check sent to the server would have opened the cause screen.
        AppHost.settle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /**
     * Returns the field's error as a String, or null when none is set, so it can be compared with
     * assertEquals.
     */
    static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
