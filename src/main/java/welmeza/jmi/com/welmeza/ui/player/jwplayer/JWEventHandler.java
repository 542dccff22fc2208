/*
 * Mirrors player and ad events as text in one TextView. The constructor registers this object for
 * twelve event types on the given player view. Each callback formats its own name and arguments
 * into a string that replaces the view's text, so only the most recent event stays visible.
 * Nothing is kept between events, and no listener is removed.
 */
package welmeza.jmi.com.welmeza.ui.player.jwplayer;

import android.content.Context;
import android.widget.TextView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Listens to the player's events and writes each one into the given TextView.
 */
public class JWEventHandler implements VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnFullscreenListener, AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdCompleteListener,
        AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdImpressionListener {
    /**
     * Target of every update; each call overwrites its text and never appends.
     */
    private final TextView mOutput;

    /**
     * Registration happens in the constructor, so events start arriving as soon as the object is
     * built. Two handlers built on one player view both receive every event.
     */
    public JWEventHandler(JWPlayerView jwPlayerView, TextView output, Context context) {
        mOutput = output;
        jwPlayerView.addOnPlayListener(this);
        jwPlayerView.addOnPauseListener(this);
        jwPlayerView.addOnBufferListener(this);
        jwPlayerView.addOnPlaylistCompleteListener(this);
        jwPlayerView.addOnErrorListener(this);
        jwPlayerView.addOnSetupErrorListener(this);
        jwPlayerView.addOnFullscreenListener(this);
        jwPlayerView.addOnAdPlayListener(this);
        jwPlayerView.addOnAdPauseListener(this);
        jwPlayerView.addOnAdCompleteListener(this);
        jwPlayerView.addOnAdErrorListener(this);
        jwPlayerView.addOnAdImpressionListener(this);
    }

    private void updateOutput(String output) {
        mOutput.setText(output);
    }

    @Override
    public void onPlay(PlayerState oldState) {
        // Arguments are joined by string concatenation: an oldState prints through the enum's
        // toString, as in onPlay(X), and a null prints as the word null.
        updateOutput("onPlay(" + oldState + ")");
    }

    @Override
    public void onPause(PlayerState oldState) {
        updateOutput("onPause(" + oldState + ")");
    }

    @Override
    public void onBuffer(PlayerState oldState) {
        updateOutput("onBuffer(" + oldState + ")");
    }

    @Override
    public void onPlaylistComplete() {
        updateOutput("onPlaylistComplete()");
    }

    @Override
    public void onError(String message) {
        updateOutput("onError(" + message + ")");
    }

    @Override
    public void onSetupError(String message) {
        updateOutput("onSetupError(" + message + ")");
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        // A true flag gives onFullscreen(true).
        updateOutput("onFullscreen(" + fullscreen + ")");
    }

    @Override
    public void onAdPlay(String tag, PlayerState oldState) {
        // Ad callbacks put the ad tag first, as in onAdPlay(tag, state).
        updateOutput("onAdPlay(" + tag + ", " + oldState + ")");
    }

    @Override
    public void onAdPause(String tag, PlayerState oldState) {
        updateOutput("onAdPause(" + tag + ", " + oldState + ")");
    }

    @Override
    public void onAdComplete(String tag) {
        updateOutput("onAdComplete(" + tag + ")");
    }

    @Override
    public void onAdError(String tag, String message) {
        updateOutput("onAdError(" + tag + ", " + message + ")");
    }

    @Override
    public void onAdImpression(String tag, String creativeType, String adSystem) {
        // The three arguments are joined with a comma and a space: tag t, type v and system s give
        // onAdImpression(t, v, s).
        updateOutput("onAdImpression(" + tag + ", " + creativeType + ", " + adSystem + ")");
    }
}
