// Plain stand-in for the ad SDK's placement configuration (com.aerserv.sdk): holds the settings and
// reports events to the configured listener; an ad without a placement id fails. No network.
package com.aerserv.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AerServConfig {
    private final Context context;
    private final String plc;
    private int timeout;
    private AerServEventListener listener;
    private List<String> keywords;
    private int refreshInterval;
    private boolean preload;

    public AerServConfig(Context context, String plc) {
        this.context = context;
        this.plc = plc;
    }

    public AerServConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.listener = listener;
        return this;
    }

    public AerServConfig setKeywords(List<String> keywords) {
        this.keywords = keywords;
        return this;
    }

    public AerServConfig setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        return this;
    }

    public AerServConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    /** Reports VIDEO_START, or AD_FAILED (reason, code) when no placement id was given; true if the ad starts. */
    boolean start() {
        if (plc == null || plc.trim().isEmpty()) {
            report(AerServEvent.AD_FAILED, "No placement id", 1);
            return false;
        }
        report(AerServEvent.VIDEO_START);
        return true;
    }

    void report(AerServEvent event, Object... args) {
        if (listener != null) {
            listener.onAerServEvent(event, new ArrayList<Object>(Arrays.asList(args)));
        }
    }
}
