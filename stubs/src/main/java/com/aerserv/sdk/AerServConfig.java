// Plain stand-in for the ad SDK's placement configuration (com.aerserv.sdk): holds the settings and
// reports events to the configured listener. No network.
package com.aerserv.sdk;

import android.content.Context;

import java.util.ArrayList;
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

    void report(AerServEvent event) {
        if (listener != null) {
            listener.onAerServEvent(event, new ArrayList<Object>());
        }
    }
}
