// Plain stand-in for the video player SDK's ad (com.longtailvideo.jwplayer.media.ads): a source and a tag URL.
package com.longtailvideo.jwplayer.media.ads;

public class Ad {
    private final AdSource source;
    private final String tag;

    public Ad(AdSource source, String tag) {
        this.source = source;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
