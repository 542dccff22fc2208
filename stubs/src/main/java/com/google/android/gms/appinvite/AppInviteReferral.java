// Plain stand-in for the Play services app-invite referral reader (com.google.android.gms.appinvite):
// the invitation id and deep link travel in the intent's extras under the keys below.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral {
    public static final String EXTRA_INVITATION_ID = "com.google.android.gms.appinvite.INVITATION_ID";
    public static final String EXTRA_DEEP_LINK = "com.google.android.gms.appinvite.DEEP_LINK";

    public static boolean hasReferral(Intent intent) {
        return getInvitationId(intent) != null;
    }

    public static String getInvitationId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_INVITATION_ID);
    }

    public static String getDeepLink(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_DEEP_LINK);
    }
}
