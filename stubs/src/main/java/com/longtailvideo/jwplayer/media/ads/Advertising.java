// Plain stand-in for the video player SDK's advertising schedule (com.longtailvideo.jwplayer.media.ads).
package com.longtailvideo.jwplayer.media.ads;

import java.util.List;

/**
 * Only client and schedule; the SDK holds more.
 */
public class Advertising {
    private final AdSource client;
    private final List<AdBreak> schedule;

    public Advertising(AdSource client, List<AdBreak> schedule) {
        this.client = client;
        this.schedule = schedule;
    }

    public AdSource getClient() {
        return client;
    }

    public List<AdBreak> getSchedule() {
        return schedule;
    }
}
