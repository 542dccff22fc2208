/*
 * Checks that SuccessActivity renders the HTML message from its msg extra as plain text and that
 * its button starts LoginActivity.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {
    @Test
    public void showsTheMessageAndLeadsToLogin() {
        Activity success = AppHost.open(new Intent(AppHost.app(), SuccessActivity.class)
                .putExtra("msg", "Welcome <b>Ann</b>, you are registered."));
        // The <b> tags are gone from the expected text, so the extra is rendered as HTML. trim
        // drops any whitespace the rendering adds.
        assertEquals("Welcome Ann, you are registered.",
                ((TextView) success.findViewById(R.id.textView10)).getText().toString().trim());
        // The button is found by its label anywhere under the decor view, not by its id.
        AppHost.tap(success.getWindow().getDecorView(), "Go to login");
        assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
