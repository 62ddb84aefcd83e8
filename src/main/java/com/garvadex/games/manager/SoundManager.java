package com.garvadex.games.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

/**
 * Plays the loaded sound effects and honours an on/off switch.
 */
public final class SoundManager implements Disposable {
    private boolean enabled;

    public SoundManager(){
        super();
        this.enabled=true;
    }

    public final void play(SoundEffect effect) {
        // While disabled, play() does nothing.
        if (this.enabled) {
            Sound sound = GameContext.getInstance().getAssets().getSound(effect.getPath());
            sound.play();
        }
    }

    public void setEnabled(boolean bool) {
        enabled=bool;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void dispose() {
        // The sounds belong to the assets, which dispose them.
        Gdx.app.log("SoundManager", "Disposing sound manager");
    }
}
