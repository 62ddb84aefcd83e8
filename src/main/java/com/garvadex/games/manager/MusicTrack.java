/*
 * Lists the background music tracks, each tied to the asset path that MusicManager loads.
 */
package com.garvadex.games.manager;

public enum MusicTrack {
    MAIN("music/main_theme.mp3");

    private final String path;

    MusicTrack(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
