/*
 * Plays one looping background track at a time at volume 0.6, loading it through the shared
 * assets. The enabled flag decides whether play does anything. Turning music off stops the current
 * track, and turning it on restarts the last loaded track, if there is one.
 */
package com.garvadex.games.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

public final class MusicManager implements Disposable {
   private  float volume;
   private  boolean enabled;
   private Music music;

    public MusicManager(){
        super();
        this.volume=0.6f;
        this.enabled=true;
        this.music=null;
    }

    public final void play(MusicTrack track) {
        // While music is disabled no track is loaded or remembered, so enabling music later
        // restarts only music that had been loaded earlier.
        if ( this.enabled) {
            // Stops the previous track first so two tracks never loop over each other.
            this.stop();
            Gdx.app.log("MusicManger", "Playing music: " + track.name());
            this.music = GameContext.getInstance().getAssets().getMusic(track.getPath());
            this.music.setVolume(volume);
            this.music.setLooping(true);
            this.music.play();
        }
    }

    public final void stop() {
        if ( this.music != null) {
            Gdx.app.log("MusicManger", "Stopping current music");
            this.music.stop();
        }

    }

    public void setEnabled( boolean bool) {
        enabled=bool;
        if(!enabled) {
            stop();
        }else{
            // Nothing plays if no track was ever loaded; otherwise the last track is played again.
            if(music!=null){
                music.play();
            }
        }
    }


    @Override
    public final void dispose() {
        Gdx.app.log("MusicManger", "Disposing music manager");
        if (this.music != null) {
            this.music.dispose();
        }
    }
}
