// Plain stand-in for the video player SDK's playlist item (com.longtailvideo.jwplayer.media.playlists): a media file.
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {
    private final String file;

    public PlaylistItem(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    /**
     * Only the file is kept here; the SDK's builder also sets title, image and more.
     */
    public static class Builder {
        private String file;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(file);
        }
    }
}
