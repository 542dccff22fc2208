// Plain stand-in for the video player SDK's ad sources (com.longtailvideo.jwplayer.media.ads).
package com.longtailvideo.jwplayer.media.ads;

public enum AdSource {
    /**
     * Only VAST here; the SDK's AdSource also has IMA.
     */
    VAST
}
