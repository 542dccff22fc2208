/*
 * Ties the window's keep-screen-on flag to playback. The constructor subscribes to four player
 * events: play sets the flag, and pause, playlist completion and errors clear it.
 */
package welmeza.jmi.com.welmeza.ui.player.jwplayer;

import android.view.Window;
import android.view.WindowManager;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Keeps the screen on while the player plays; pause, completion and errors let it turn off.
 */
public class KeepScreenOnHandler implements VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnErrorListener {
    private final Window mWindow;

    public KeepScreenOnHandler(JWPlayerView jwPlayerView, Window window) {
        mWindow = window;
        jwPlayerView.addOnPlayListener(this);
        jwPlayerView.addOnPauseListener(this);
        jwPlayerView.addOnPlaylistCompleteListener(this);
        jwPlayerView.addOnErrorListener(this);
    }

    /**
     * addFlags and clearFlags touch only this bit. Repeated calls with the same value change
     * nothing, and other window flags stay as they are.
     */
    private void keepScreenOn(boolean on) {
        if (on) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPlay(PlayerState oldState) {
        keepScreenOn(true);
    }

    @Override
    public void onPause(PlayerState oldState) {
        keepScreenOn(false);
    }

    @Override
    public void onPlaylistComplete() {
        keepScreenOn(false);
    }

    /**
     * Buffering is not subscribed, so the flag keeps its last value while the player buffers.
     */
    @Override
    public void onError(String message) {
        keepScreenOn(false);
    }
}
