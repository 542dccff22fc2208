// Plain stand-in for the ad SDK's banner view (com.aerserv.sdk): show reports VIDEO_START and, after a
// short delay on the main looper, VIDEO_COMPLETED, unless paused (play resumes) or killed; without a
// placement id it reports AD_FAILED instead. No network.
package com.aerserv.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AerServBanner extends FrameLayout {
    /** How long the stand-in "plays" an ad, in milliseconds. */
    static final long PLAY_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private AerServConfig config;
    private boolean running;

    public AerServBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AerServBanner configure(AerServConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config.start()) {
            running = true;
            handler.postDelayed(completion, PLAY_MILLIS);
        }
    }

    public void pause() {
        handler.removeCallbacks(completion);
    }

    public void play() {
        if (running) {
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, PLAY_MILLIS);
        }
    }

    public void kill() {
        running = false;
        handler.removeCallbacks(completion);
    }

    private void complete() {
        running = false;
        config.report(AerServEvent.VIDEO_COMPLETED);
    }
}
