// Plain stand-in for the video player SDK's player states (com.longtailvideo.jwplayer.core).
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE
}
