/*
 * Robolectric tests for the social-signup form. Each test reaches the login screen, stores a
 * Facebook profile with SharedPreferenceHelper.fbInfo, and then opens SignupviaFBTW with a
 * loginTypeName extra, as LoginActivity does. The first test checks the pre-filled fields, the
 * hidden password field and a finished signup. The second checks how a one-word name with a
 * trailing space is split.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static welmeza.jmi.com.welmeza.AppHost.text;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupviaFBTWTest {
    @Test
    public void socialFormIsFilledFromTheProfileAndSignsUpWithoutAPassword() throws Exception {
        AppHost.loginScreen();
        // The nanoTime suffix gives each run its own address, and the same value is later compared
        // with the stored username.
        String email = "ann" + System.nanoTime() + "@example.com";
        new SharedPreferenceHelper(AppHost.app()).fbInfo("fb-4711", "female", email, "Ann Marie Lee", "01/02/1990");
        // LoginActivity's own intent for a social account the server doesn't know yet (432).
        Intent intent = new Intent(AppHost.app(), SignupviaFBTW.class);
        intent.putExtra("loginTypeName", "facebook");
        SignupviaFBTW form = (SignupviaFBTW) AppHost.open(intent);

        // "Ann Marie Lee" is split on spaces: the first word becomes the first name and the second
        // word, "Marie", becomes the last name.
        assertEquals("Ann", text(form, R.id.etxt_fname));
        assertEquals("Marie", text(form, R.id.etxt_lname));
        assertEquals(email, text(form, R.id.etxt_email));
        // The form hands the login type to SignUpActivity through its static mLoginTypeName, so
        // this checks that shared field rather than a view.
        assertEquals("facebook", SignUpActivity.mLoginTypeName);
        assertTrue(((RadioButton) form.findViewById(R.id.radioFemale)).isChecked());
        assertEquals(View.GONE, form.findViewById(R.id.etxt_pwd).getVisibility());
        // Signup starts out not clickable; the test picks a birth date before pressing it.
        assertFalse(form.findViewById(R.id.signup).isClickable());

        SignUpActivityTest.pickDate(form, 1990, 1, 1);
        SignUpActivityTest.press(form, R.id.signup);
        // After the press the flow passes through the cause-and-ratings step and lands on the
        // first video screen.
        assertEquals(AdvVideoActivity.class, SignUpActivityTest.causeAndRatings().getClass());
        // The email stored as USERNAME shows that the member is logged in after signup.
        assertEquals(email, AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).getString(form.getString(R.string.USERNAME), null));
    }

    @Test
    public void oneWordNameWithATrailingSpaceFillsTheFirstName() throws Exception {
        AppHost.loginScreen();
        // The trailing space in "Cher " must not produce a second word, so the last name is
        // expected to stay empty.
        new SharedPreferenceHelper(AppHost.app()).fbInfo("fb-4712", "female", "cher" + System.nanoTime() + "@example.com", "Cher ", "01/02/1990");
        SignupviaFBTW form = (SignupviaFBTW) AppHost.open(new Intent(AppHost.app(), SignupviaFBTW.class).putExtra("loginTypeName", "facebook"));

        assertEquals("Cher", text(form, R.id.etxt_fname));
        assertEquals("", text(form, R.id.etxt_lname));
    }
}
