// Plain stand-in for the ad SDK's interstitial ad (com.aerserv.sdk): show reports VIDEO_START and,
// after a short delay on the main looper, VIDEO_COMPLETED; without a placement id it reports AD_FAILED
// instead. No network.
package com.aerserv.sdk;

import android.os.Handler;
import android.os.Looper;

public class AerServInterstitial {
    private final AerServConfig config;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
    }

    public void show() {
        if (config.start()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> config.report(AerServEvent.VIDEO_COMPLETED),
                    AerServBanner.PLAY_MILLIS);
        }
    }
}
