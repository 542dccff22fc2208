// Plain stand-in for the video player SDK's cast manager (com.longtailvideo.jwplayer.cast): a field type only.
package com.longtailvideo.jwplayer.cast;

public class CastManager {
}
