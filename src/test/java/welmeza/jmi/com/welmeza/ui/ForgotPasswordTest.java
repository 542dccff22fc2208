/*
 * Opens the forgot-password screen from the login screen's link and sends reset requests for a
 * registered e-mail and then an unknown one. Each time it reads the dialog's title and message. A
 * known member gets a success title with the address echoed back. An unknown one gets the warning
 * title and the server's USER_NAME_NOT_EXIST text. A value with no domain is refused locally with
 * a toast, and no new dialog appears.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tordevan.welmeza.common.enumconstant.ErrorCode;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Types the e-mail, presses the send layout, waits for the reply and returns the latest
     * dialog's title and message as {title, message}.
     */
    private static String[] send(ForgotPassword screen, String email) {
        ((EditText) screen.findViewById(R.id.txt_loginemail)).setText(email);
        SignUpActivityTest.press(screen, R.id.more);
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return new String[] {((TextView) dialog.findViewById(R.id.title)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.custom_text_view)).getText().toString()};
    }

    @Test
    public void sendsTheRequestAndShowsTheServersAnswer() throws Exception {
        String email = AppHost.newMember("secret123");
        AppHost.tap(SignUpActivityTest.root(AppHost.loginScreen()), "Forgot password?");
        ForgotPassword screen = (ForgotPassword) AppHost.next();
        String[] sent = send(screen, email);
        assertEquals("Success!!", sent[0]);
        assertEquals("We have sent a link to reset your password to " + email + ".", sent[1]);
        // The nanoTime suffix makes an address that no earlier run can have registered.
        String[] refused = send(screen, "nobody" + System.nanoTime() + "@example.com");
        assertEquals(screen.getString(R.string.WARNINGMSG), refused[0]);
        assertEquals(ErrorCode.USER_NAME_NOT_EXIST.getErrorName(), refused[1]);

        // The dialog from the unknown-address case is kept so the test can later prove no newer
        // dialog replaced it.
        Dialog last = ShadowDialog.getLatestDialog();
        ((EditText) screen.findViewById(R.id.txt_loginemail)).setText("nobody");
        SignUpActivityTest.press(screen, R.id.more);
        AppHost.settle();
        assertEquals(screen.getString(R.string.USER_NAME_EMPTY), ShadowToast.getTextOfLatestToast());
        // The same dialog object is still the latest, so the local check stopped the request
        // before any reply dialog could be shown.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
