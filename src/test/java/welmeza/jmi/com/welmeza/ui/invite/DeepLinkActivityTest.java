/*
 * Opens DeepLinkActivity with a VIEW intent carrying an invitation id and a deep link as extras.
 * The test then expects InfoActivity as the next screen and the invitation id saved under
 * "invitation" in the app preferences.
 */
package welmeza.jmi.com.welmeza.ui.invite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.appinvite.AppInviteReferral;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.basescreen.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    @Test
    public void inviteStartRecordsTheInvitationAndGoesOn() throws Exception {
        AppHost.serve();
        // nanoTime makes the id differ on each run, so the last check can only pass with the value
        // this run sent.
        String invitation = "invite-" + System.nanoTime();
        Activity entry = AppHost.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.adsite.example/invite"),
                AppHost.app(), DeepLinkActivity.class)
                .putExtra(AppInviteReferral.EXTRA_INVITATION_ID, invitation)
                .putExtra(AppInviteReferral.EXTRA_DEEP_LINK, "https://www.adsite.example/invite"));
        AppHost.allow(entry);
        assertEquals(InfoActivity.class, AppHost.next().getClass());
        assertEquals(invitation, AppHost.prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).getString("invitation", null));
    }
}
