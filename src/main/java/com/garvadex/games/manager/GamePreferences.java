/*
 * Wraps the libGDX preferences store named SlidePuzzle, with typed getters and setters for the
 * sound, music, vibration and hint-number flags and for a play counter. The boolean flags default
 * to true and the counter defaults to 0 when nothing has been stored yet. Each setter flushes at
 * once, so every change persists straight away.
 */
package com.garvadex.games.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GamePreferences {

    private  Preferences prefs;

    public GamePreferences(){
        super();
        // Gdx.app must already be initialised, so this object can only be created after the
        // application has started.
        this.prefs= Gdx.app.getPreferences("SlidePuzzle");
    }


    public final boolean isSoundEnabled() {
        return this.prefs.getBoolean("sound.enabled", true);
    }

    public final void setSoundEnabled(boolean soundEnabled) {
        this.prefs.putBoolean("sound.enabled", soundEnabled);
        this.prefs.flush();
    }

    public final boolean isMusicEnabled() {
        return this.prefs.getBoolean("music.enabled", true);
    }

    public final void setMusicEnabled( boolean musicEnabled) {
        this.prefs.putBoolean("music.enabled", musicEnabled);
        this.prefs.flush();
    }

    public final int getPlayCount() {
        int count = this.prefs.getInteger("play.count", 0);
        // Each read is logged under the TEST tag.
        Gdx.app.log("TEST", "getPlayCount:" + String.valueOf(count));
        return count;
    }

    /**
     * Reads the raw stored count, adds one and saves it through setPlayCount, which flushes; a
     * stored 4 becomes 5.
     */
    public void incrementPlayCount() {
        int count = this.prefs.getInteger("play.count", 0);
        ++count;
        Gdx.app.log("TEST", "addPlayCount:" + String.valueOf(count));
        this.setPlayCount(count);
    }

    public final void setPlayCount(int count) {
        this.prefs.putInteger("play.count", count);
        this.prefs.flush();
    }

    public final boolean isVibrateEnabled() {
        return this.prefs.getBoolean("vibrate.enabled", true);
    }

    public final void setVibrateEnabled( boolean bool) {
        this.prefs.putBoolean("vibrate.enabled",bool);
        this.prefs.flush();
    }

    public final boolean isHintNumberEnabled() {
        return this.prefs.getBoolean("hint.number.enabled", true);
    }

    public final void setHintNumberEnabled( boolean enabled) {
        this.prefs.putBoolean("hint.number.enabled", enabled);
        this.prefs.flush();
    }
}
