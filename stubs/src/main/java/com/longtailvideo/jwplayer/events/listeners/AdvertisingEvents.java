// Plain stand-in for the video player SDK's ad listener interfaces (com.longtailvideo.jwplayer.events.listeners).
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;

/**
 * Declares only five ad listeners; the SDK's interface has many more.
 */
public interface AdvertisingEvents {
    interface OnAdErrorListener {
        void onAdError(String message, String tag);
    }

    interface OnAdImpressionListener {
        void onAdImpression(String tag, String client, String offset);
    }

    interface OnAdPlayListener {
        void onAdPlay(String tag, PlayerState oldState);
    }

    interface OnAdPauseListener {
        void onAdPause(String tag, PlayerState oldState);
    }

    interface OnAdCompleteListener {
        void onAdComplete(String tag);
    }
}
