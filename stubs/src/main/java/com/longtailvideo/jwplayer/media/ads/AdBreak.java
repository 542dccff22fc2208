// Plain stand-in for the video player SDK's ad break (com.longtailvideo.jwplayer.media.ads): an offset and an ad.
package com.longtailvideo.jwplayer.media.ads;

public class AdBreak {
    private final String offset;
    private final Ad ad;

    public AdBreak(String offset, Ad ad) {
        this.offset = offset;
        this.ad = ad;
    }

    public String getOffset() {
        return offset;
    }

    public Ad getAd() {
        return ad;
    }
}
