/*
 * Loads the game's shared resources through a libGDX AssetManager and exposes the atlas images as
 * public static regions that the screens read. Callers first queue files with loadAssets, let the
 * manager finish loading, then call extractRegions, which copies each named atlas region and the
 * UI skin into the static fields. Screens that read those fields in their field initializers must
 * therefore be built only after that step. Sounds and music stay inside the manager and are
 * fetched by path. dispose unloads the same five paths and releases the manager.
 */
package com.garvadex.games.slidingpuzzle.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

/**
 * Class quản lý load tài nguyên của game.
 *
 */
public final class Assets implements Disposable {
    /**
     * Static so any screen can reach them without a reference to this object; each stays null
     * until extractRegions has run, and all of them share textures owned by the atlas inside the
     * manager.
     */
    public static TextureRegion mainMenuBg;
    public static TextureRegion mainMenuButton;
    public static TextureRegion settingButtonBg;
    public static TextureRegion gear;
    public static TextureRegion rating;
    public static TextureRegion slidePuzzle;
    public static TextureRegion play;
    public static TextureRegion score;
    public static TextureRegion settingSmallButtonBg;
    public static TextureRegion vibration;
    public static TextureRegion music;
    public static TextureRegion sound;
    public static TextureRegion delete;
    public static TextureRegion blackBackground;
    public static TextureRegion quit;
    public static TextureRegion no;
    public static TextureRegion quitQuestion;
    public static TextureRegion smallButton;
    public static TextureRegion completed;
    public static TextureRegion hintNumber;
    public static TextureRegion pauseButton;
    public static TextureRegion matrixFrame;
    public static TextureRegion scrollPaper;
    public static TextureRegion cellEffect;
    public static TextureRegion cellEffectPressed;
    public static TextureRegion matrixBg;
    public static TextureRegion clock;
    public static TextureRegion step;
    public static TextureRegion smallNumber;
    public static TextureRegion title;
    public static TextureRegion selectImage;
    public static TextureRegion selectWorld;
    public static TextureRegion slidePuzzleBanner;
    public static TextureRegion size3x3;
    public static TextureRegion size4x4;
    public static TextureRegion size5x5;
    public static TextureRegion size6x6;
    public static TextureRegion size3x3Selected;
    public static TextureRegion size4x4Selected;
    public static TextureRegion size5x5Selected;
    public static TextureRegion size6x6Selected;
    public static TextureRegion buttonBg;
    public static TextureRegion resume;
    public static TextureRegion replay;
    public static TextureRegion toMenu;
    public static TextureRegion score2;
    public static TextureRegion verySmallNumber;
    public static TextureRegion mediumButton;
    /**
     * Taken from the manager in extractRegions; HighScoreScreen, for example, looks up a label
     * style in it by name.
     */
    public static Skin skin;

    /**
     * Its textures belong to the manager and are freed when the pack is unloaded.
     */
    private static TextureAtlas atlas;
    /**
     * Per instance, so it only stops a second extraction through the same Assets object; a new
     * instance would fill the static fields again.
     */
    private boolean regionsLoaded = false;
    /**
     * Owns every loaded file; the paths used in loadAssets, extractRegions, getSound, getMusic and
     * dispose are keys into it and must match exactly.
     */
    private AssetManager manager = new AssetManager();

    public final AssetManager getManager() {
        return this.manager;
    }

    public Assets() {
        // Both loaders resolve paths as internal files, the ones packaged with the application.
        this.manager.setLoader(Texture.class, new TextureLoader(new InternalFileHandleResolver()));
        this.manager.setLoader(Skin.class, new SkinLoader(new InternalFileHandleResolver()));
    }

    /**
     * The name must be a sound path queued in loadAssets, e.g. "sound/click.wav", and loading must
     * have finished; AssetManager.get throws for an asset that is not loaded.
     */
    public final Sound getSound(String name) {
        return (Sound) this.manager.get(name, Sound.class);
    }

    /**
     * Same rule as getSound; only "music/main_theme.mp3" is queued.
     */
    public final Music getMusic(String name) {
        return (Music) this.manager.get(name, Music.class);
    }

    /**
     * Only queues the five files; nothing can be fetched until the caller has let the manager
     * finish loading, for example with update or finishLoading.
     */
    public final void loadAssets() {
        Gdx.app.log("CommonAsset", "Loading resource ...");
        this.manager.load("images/main.pack", TextureAtlas.class);

        this.manager.load("music/main_theme.mp3", Music.class);
        this.manager.load("sound/click.wav", Sound.class);
        this.manager.load("sound/slide.wav", Sound.class);

        // Fetched by this same path in extractRegions, so the two strings must stay identical.
        this.manager.load("ui/uiskin.json", Skin.class);
    }

    /**
     * Requires the pack and the skin to be fully loaded, since AssetManager.get throws otherwise.
     */
    public final void extractRegions() {
        if (!this.regionsLoaded) {
            // Each region below is a new TextureRegion copied from the atlas entry, so changing a
            // static region leaves the atlas's own region unchanged; every name must exist in the
            // pack, because findRegion returns null for an unknown name.
            atlas = (TextureAtlas) this.manager.get("images/main.pack", TextureAtlas.class);

            mainMenuBg = new TextureRegion(atlas.findRegion("mainmenubg"));
            mainMenuButton = new TextureRegion(atlas.findRegion("mainmenu_button"));
            settingButtonBg = new TextureRegion(atlas.findRegion("settingbuttonbg"));
            gear = new TextureRegion(atlas.findRegion("gear"));
            slidePuzzle = new TextureRegion(atlas.findRegion("slidepuzzle"));
            play = new TextureRegion(atlas.findRegion("play"));
            score = new TextureRegion(atlas.findRegion("score"));
            delete = new TextureRegion(atlas.findRegion("delete"));
            blackBackground = new TextureRegion(atlas.findRegion("black_background"));

            scrollPaper = new TextureRegion(atlas.findRegion("scroll_paper"));

            settingSmallButtonBg = new TextureRegion(atlas.findRegion("settingsmallbuttonbg"));
            music = new TextureRegion(atlas.findRegion("music"));
            sound = new TextureRegion(atlas.findRegion("sound"));
            rating = new TextureRegion(atlas.findRegion("rating"));

            vibration = new TextureRegion(atlas.findRegion("vibration"));
            matrixFrame = new TextureRegion(atlas.findRegion("matrix_frame"));

            quitQuestion = new TextureRegion(atlas.findRegion("quit_ques"));
            quit = new TextureRegion(atlas.findRegion("quit"));
            no = new TextureRegion(atlas.findRegion("no"));
            smallButton = new TextureRegion(atlas.findRegion("small_button"));

            cellEffect = new TextureRegion(atlas.findRegion("cell_effect"));
            cellEffectPressed = new TextureRegion(atlas.findRegion("cell_effect_pressed"));

            matrixBg = new TextureRegion(atlas.findRegion("matrix_bg"));
            clock = new TextureRegion(atlas.findRegion("clock"));
            step = new TextureRegion(atlas.findRegion("step"));
            smallNumber = new TextureRegion(atlas.findRegion("small_number"));

            title = new TextureRegion(atlas.findRegion("title"));
            selectImage = new TextureRegion(atlas.findRegion("select_image"));
            selectWorld = new TextureRegion(atlas.findRegion("select_wolrd"));

            slidePuzzleBanner = new TextureRegion(atlas.findRegion("slide_puzzle"));
            verySmallNumber = new TextureRegion(atlas.findRegion("very_small_number"));

            buttonBg = new TextureRegion(atlas.findRegion("button_bg"));
            resume = new TextureRegion(atlas.findRegion("resume"));
            toMenu = new TextureRegion(atlas.findRegion("to_menu"));
            mediumButton = new TextureRegion(atlas.findRegion("medium_button"));

            score2 = new TextureRegion(atlas.findRegion("score2"));
            completed = new TextureRegion(atlas.findRegion("completed"));
            replay = new TextureRegion(atlas.findRegion("replay"));

            size3x3 = new TextureRegion(atlas.findRegion("3x3"));
            size4x4 = new TextureRegion(atlas.findRegion("4x4"));
            size5x5 = new TextureRegion(atlas.findRegion("5x5"));
            size6x6 = new TextureRegion(atlas.findRegion("6x6"));

            size3x3Selected = new TextureRegion(atlas.findRegion("3x3_selected"));
            size4x4Selected = new TextureRegion(atlas.findRegion("4x4_selected"));
            size5x5Selected = new TextureRegion(atlas.findRegion("5x5_selected"));
            size6x6Selected = new TextureRegion(atlas.findRegion("6x6_selected"));

            hintNumber = new TextureRegion(atlas.findRegion("hint_number"));
            pauseButton = new TextureRegion(atlas.findRegion("pause_bt"));

            skin = (Skin) this.manager.get("ui/uiskin.json", Skin.class);
        }
        // Set whether or not the block ran; once true, later calls on this instance leave the
        // static fields as they are.
        this.regionsLoaded = true;
    }

    /**
     * Unloading the pack frees the atlas textures, so the static regions and the skin must not be
     * drawn after this; each path matches one queued in loadAssets.
     */
    public final void dispose() {
        this.manager.unload("images/main.pack");
        this.manager.unload("music/main_theme.mp3");
        this.manager.unload("sound/click.wav");
        this.manager.unload("sound/slide.wav");
        this.manager.unload("ui/uiskin.json");
        // clear drops anything the unload calls left, then dispose releases the manager, which
        // should not be used afterwards.
        this.manager.clear();
        this.manager.dispose();
    }

}
