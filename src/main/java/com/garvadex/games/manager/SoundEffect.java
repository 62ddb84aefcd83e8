/*
 * Lists the short sound effects, each tied to the asset path of its sound file.
 */
package com.garvadex.games.manager;

public enum SoundEffect {
    CLICK("sound/click.wav"),
    SLIDE("sound/slide.wav");


    private final String path;

    SoundEffect(String path) {
        this.path=path;
    }

    public final String getPath() {
        return this.path;
    }
}
