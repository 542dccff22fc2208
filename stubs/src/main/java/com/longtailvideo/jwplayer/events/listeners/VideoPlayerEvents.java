// Plain stand-in for the video player SDK's player listener interfaces (com.longtailvideo.jwplayer.events.listeners).
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;

/**
 * Declares only seven player listeners; the SDK's interface declares many more.
 */
public interface VideoPlayerEvents {
    interface OnPlayListener {
        void onPlay(PlayerState oldState);
    }

    interface OnPauseListener {
        void onPause(PlayerState oldState);
    }

    interface OnPlaylistCompleteListener {
        void onPlaylistComplete();
    }

    interface OnSetupErrorListener {
        void onSetupError(String message);
    }

    interface OnErrorListener {
        void onError(String message);
    }

    interface OnBufferListener {
        void onBuffer(PlayerState oldState);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
