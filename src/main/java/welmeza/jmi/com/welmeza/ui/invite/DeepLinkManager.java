package welmeza.jmi.com.welmeza.ui.invite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteReferral;

/**
 * Hands an invitation that launched the activity on to DeepLinkActivity.
 */
public class DeepLinkManager {
    private final Activity mActivity;

    public interface DeepLinkListener {
        void onConnectionError(String error);
    }

    /**
     * The invitation is read from the launching intent, so no connection is made and the listener
     * is not called.
     */
    public DeepLinkManager(Activity activity, DeepLinkListener listener) {
        mActivity = activity;
    }

    public void checkForInvites(boolean autoLaunch) {
        Intent intent = mActivity.getIntent();
        // Without autoLaunch nothing starts, even when the intent holds a referral.
        if (autoLaunch && AppInviteReferral.hasReferral(intent)) {
            Intent deepLink = new Intent(mActivity, DeepLinkActivity.class);
            // Copies the extras of the launching intent so DeepLinkActivity receives the referral
            // with them.
            deepLink.putExtras(intent);
            mActivity.startActivity(deepLink);
        }
    }
}
