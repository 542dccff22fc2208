/*
 * Checks the contact form's validation and its success path. Two bad submits, one with an e-mail
 * lacking @ and one with an empty question, must each raise the fill-in warning dialog. A valid
 * submit, once its reply has settled, hides the question layout, shows the count layout and prints
 * a positive support id with a thank-you message.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    /**
     * Shared check for a refused submit: the latest dialog must be showing the fill-in warning,
     * and it is then dismissed so the following tap starts from a screen with no dialog open.
     */
    private static void refused() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.custom_text_view);
        assertEquals("Please fill in this field", warning.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void questionIsSentAndTheSupportIdShown() throws Exception {
        AppHost.serve();
        ContactUsActivity contact = (ContactUsActivity) AppHost.open(new Intent(AppHost.app(), ContactUsActivity.class));
        View root = contact.getWindow().getDecorView();
        EditText email = contact.findViewById(R.id.etxt_email);
        EditText question = contact.findViewById(R.id.etxt_query);
        ((EditText) contact.findViewById(R.id.etxt_name)).setText("Ann");
        // First refusal: name and question are filled, but the e-mail has no @.
        email.setText("ann.example.com");
        question.setText("When are the funds paid out?");
        AppHost.tap(root, "Submit");
        refused();
        email.setText("ann@example.com");
        // Second refusal: the e-mail is now valid and only the question is empty.
        question.setText("");
        AppHost.tap(root, "Submit");
        refused();
        question.setText("When are the funds paid out?");
        // Until a submit succeeds, the count layout stays GONE.
        assertEquals(View.GONE, contact.findViewById(R.id.lay_count).getVisibility());

        AppHost.tap(root, "Submit");
        // The layout switch below happens only after the server's reply is handled, so the test
        // waits for it here.
        AppHost.settle();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.lay_count).getVisibility());
        assertEquals(View.INVISIBLE, contact.findViewById(R.id.lay_query).getVisibility());
        String id = ((TextView) contact.findViewById(R.id.txt_count)).getText().toString();
        // The id must be a positive number without a leading zero: "Support Id #1" and "Support Id
        // #42" pass, while "Support Id #0" and "Support Id #07" fail.
        assertTrue(id, id.matches("Support Id #[1-9][0-9]*"));
        assertTrue(((TextView) contact.findViewById(R.id.txt_msg)).getText().toString().startsWith("Thank you"));
    }
}
