package com.garvadex.games.manager;

import com.badlogic.gdx.Gdx;
import com.garvadex.games.slidingpuzzle.resources.Assets;
import com.garvadex.games.slidingpuzzle.screen.BaseScreen;

/**
 * Process-wide singleton holding the current screen, preferences, music and sound managers, assets
 * and high scores.
 */
public final class GameContext {

    private static GameContext instance;

    private BaseScreen screen;

    private  GamePreferences preferences;

    private  MusicManager musicManager;

    private  SoundManager sounds;

    private boolean vibrateEnabled;

    private  Assets assets;
    private  HighScores highScores;



    /**
     * GamePreferences and HighScores use Gdx.app and Gdx.files when constructed, so the first
     * getInstance() must come after libGDX has started.
     */
    protected GameContext() {
        super();
        this.screen=null;
        this.preferences=new GamePreferences();
        this.musicManager=new MusicManager();
        this.sounds=new SoundManager();
        this.assets=new Assets();
        this.highScores=new HighScores();
        // Cached copy of the preference. Only setVibrateEnabled changes what vibrate() sees;
        // writing preferences alone does not.
        this.vibrateEnabled=this.preferences.isVibrateEnabled();
    }

    /**
     * Returns the current screen.
     *
     *
     * @return                   The current screen.
     */
    public final BaseScreen getScreen() {
        // Null until setScreen is called.
        return this.screen;
    }

    /**
     * Sets the current screen.
     *
     *
     *
     */
    public final void setScreen( BaseScreen screen) {
        this.screen = screen;
    }

    /**
     * Returns the application's music manager.
     *
     *
     * @return                   The music manager.
     */
    public final MusicManager getMusicManager() {
        return this.musicManager;
    }




    /**
     * Sets whether vibration is enabled.
     *
     *
     *
     */
    public final void setVibrateEnabled( boolean enabled) {
        this.vibrateEnabled = enabled;
    }

    /**
     * Returns the application's sound manager.
     *
     *
     * @return                   The sound manager.
     */
    public final SoundManager getSounds() {
        return this.sounds;
    }

    /**
     * Returns the application's assets loader.
     *
     *
     * @return                   The assets loader.
     */
    public final Assets getAssets() {
        return this.assets;
    }

    /**
     * Returns the GamePreference
     *
     *
     * @return                   The Game Preferences.
     */
    public final GamePreferences getPreferences() {
        return this.preferences;
    }


    /**
     * Returns the HighScores for the board game
     *
     * @return   The high scores.
     */
    public final HighScores getHighScores() {
        return this.highScores;
    }

    /**
     * Returns the singleton instance of GameContext.
     *
     * @return       The instance of GameContext.
     */
    public static synchronized GameContext getInstance() {
        // Created lazily. The method is synchronized, so concurrent first calls still build only
        // one instance.
        if (instance == null) {
            instance = new GameContext();
        }
        return instance;
    }

    /**
     * Disposes the GameContext instance.
     */
    public static synchronized void disposeInstance() {
        if (instance != null) {
            // Music is stopped before its manager and the assets are disposed.
            instance.musicManager.stop();
            instance.musicManager.dispose();
            instance.sounds.dispose();
            instance.assets.dispose();
        }

        // The next getInstance() builds a fresh context, re-reading preferences and high scores.
        instance=null;
    }

    /**
     * Vibrate the device (if possible).
     */
    public final void vibrate() {
        if (vibrateEnabled) {
            // An 80 ms pulse, since Gdx.input.vibrate takes milliseconds.
            Gdx.input.vibrate(80);
        }

    }
}
