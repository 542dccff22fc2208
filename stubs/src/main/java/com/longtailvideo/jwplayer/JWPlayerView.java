// Plain stand-in for the video player SDK's view (com.longtailvideo.jwplayer): nothing is decoded or
// drawn. load keeps the playlist; play reports the ads of a VAST schedule, then play, and after a short
// delay on the main looper the playlist's completion; pause, stop and the host's onPause hold it back.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class JWPlayerView extends FrameLayout {
    /** How long the stand-in "plays" a playlist, in milliseconds. */
    private static final long PLAY_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private final Map<Class<?>, List<Object>> listeners = new HashMap<>();
    private List<PlaylistItem> playlist;
    private Advertising advertising;
    private PlayerState state = PlayerState.IDLE;
    private long position;
    private boolean fullscreen;
    private boolean controls = true;
    private boolean backgroundAudio;
    private PlayerConfig config;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the config; nothing here reads it, so settings passed through PlayerConfig take
     * no effect in this stub. The real player sets itself up from that config.
     */
    public void setup(PlayerConfig config) {
        this.config = config;
    }

    /**
     * This flag and the controls flag are stored and never read here. The real player uses them to
     * keep audio playing in the background and to show or hide its control bar.
     */
    public void setBackgroundAudio(boolean backgroundAudio) {
        this.backgroundAudio = backgroundAudio;
    }

    public void setControls(boolean controls) {
        this.controls = controls;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            fire(VideoPlayerEvents.OnFullscreenListener.class, l -> l.onFullscreen(fullscreen));
        }
    }

    public void load(PlaylistItem item) {
        load(Collections.singletonList(item), null);
    }

    /** Keeps the items; an item without a file reports a setup error and leaves nothing to play. */
    public void load(List<PlaylistItem> items, Advertising advertising) {
        stop();
        playlist = items;
        this.advertising = advertising;
        for (PlaylistItem item : items) {
            if (item.getFile() == null) {
                playlist = null;
                fire(VideoPlayerEvents.OnSetupErrorListener.class, l -> l.onSetupError("Playlist item has no file"));
                return;
            }
        }
    }

    public void play() {
        if (playlist == null || state == PlayerState.PLAYING) {
            return;
        }
        PlayerState oldState = state;
        Advertising ads = advertising;
        advertising = null;
        if (ads != null) {
            for (AdBreak adBreak : ads.getSchedule()) {
                String tag = adBreak.getAd().getTag();
                fire(AdvertisingEvents.OnAdPlayListener.class, l -> l.onAdPlay(tag, oldState));
                fire(AdvertisingEvents.OnAdImpressionListener.class,
                        l -> l.onAdImpression(tag, ads.getClient().name(), adBreak.getOffset()));
                fire(AdvertisingEvents.OnAdCompleteListener.class, l -> l.onAdComplete(tag));
            }
        }
        state = PlayerState.PLAYING;
        schedule();
        fire(VideoPlayerEvents.OnPlayListener.class, l -> l.onPlay(oldState));
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            handler.removeCallbacks(completion);
            state = PlayerState.PAUSED;
            fire(VideoPlayerEvents.OnPauseListener.class, l -> l.onPause(PlayerState.PLAYING));
        }
    }

    public void stop() {
        handler.removeCallbacks(completion);
        state = PlayerState.IDLE;
        position = 0;
    }

    /**
     * Only records the position: no event fires, and getPosition never moves during play. A real
     * player seeks its playback, and its position advances as it plays.
     */
    public void seek(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    /** The host went to the background: playback is held until onResume. */
    public void onPause() {
        handler.removeCallbacks(completion);
    }

    public void onResume() {
        if (state == PlayerState.PLAYING) {
            schedule();
        }
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        add(VideoPlayerEvents.OnPlayListener.class, listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        add(VideoPlayerEvents.OnPauseListener.class, listener);
    }

    public void addOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        add(VideoPlayerEvents.OnPlaylistCompleteListener.class, listener);
    }

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        add(VideoPlayerEvents.OnSetupErrorListener.class, listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        add(VideoPlayerEvents.OnErrorListener.class, listener);
    }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        add(VideoPlayerEvents.OnBufferListener.class, listener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        add(VideoPlayerEvents.OnFullscreenListener.class, listener);
    }

    public void addOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        add(AdvertisingEvents.OnAdErrorListener.class, listener);
    }

    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        add(AdvertisingEvents.OnAdImpressionListener.class, listener);
    }

    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        add(AdvertisingEvents.OnAdPlayListener.class, listener);
    }

    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        add(AdvertisingEvents.OnAdPauseListener.class, listener);
    }

    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        add(AdvertisingEvents.OnAdCompleteListener.class, listener);
    }

    private void schedule() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, PLAY_MILLIS);
    }

    private void complete() {
        state = PlayerState.COMPLETE;
        fire(VideoPlayerEvents.OnPlaylistCompleteListener.class, l -> l.onPlaylistComplete());
    }

    private <T> void add(Class<T> type, T listener) {
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add(listener);
    }

    /** Calls each listener of the type, over a copy, since listeners may register more. */
    private <T> void fire(Class<T> type, Consumer<T> event) {
        for (Object listener : new ArrayList<>(listeners.getOrDefault(type, Collections.emptyList()))) {
            event.accept(type.cast(listener));
        }
    }
}
