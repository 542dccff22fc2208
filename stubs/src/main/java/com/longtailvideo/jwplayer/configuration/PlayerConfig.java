// Plain stand-in for the video player SDK's player configuration (com.longtailvideo.jwplayer.configuration).
package com.longtailvideo.jwplayer.configuration;

/**
 * Keeps only the captions edge style, unlike the SDK's fuller builder.
 */
public class PlayerConfig {
    private final String captionsEdgeStyle;

    private PlayerConfig(String captionsEdgeStyle) {
        this.captionsEdgeStyle = captionsEdgeStyle;
    }

    public static class Builder {
        private String captionsEdgeStyle;

        public Builder captionsEdgeStyle(String captionsEdgeStyle) {
            this.captionsEdgeStyle = captionsEdgeStyle;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(captionsEdgeStyle);
        }
    }
}
