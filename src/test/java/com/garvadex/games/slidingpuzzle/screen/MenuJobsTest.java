package com.garvadex.games.slidingpuzzle.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;
import com.garvadex.games.board.QuadCard;
import com.garvadex.games.device.Device;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.GamePreferences;
import com.garvadex.games.manager.MusicTrack;

import org.junit.Test;

/** Jobs 1-4, 11 and 12: launch, the main menu's settings, rating, play, high scores and quitting. */
public class MenuJobsTest extends AppTest {

    @Test
    public void launchLoadsAssetsThenOpensTheMainMenuWithMusicAndBanner() {
        device.close();
        device = Device.launch();
        device.waitMs(300);
        assertTrue(device.screen() instanceof LoadScreen);
        assertFalse(device.isBannerVisible());
        screen(MainMenuScreen.class);
        assertTrue(device.isBannerVisible());
        assertTrue(game(() -> GameContext.getInstance().getAssets().getMusic(MusicTrack.MAIN.getPath()).isPlaying()));
    }

    @Test
    public void gearTogglesAreStoredAndApplied() {
        MainMenuScreen menu = screen(MainMenuScreen.class);
        Object expandable = field(menu, "menu");
        device.tap(70, 120);
        device.waitMs(400);
        assertTrue(field(expandable, "expanded"));

        device.tap(151, 120);
        device.tap(216, 120);
        device.tap(281, 120);
        GamePreferences prefs = GameContext.getInstance().getPreferences();
        assertFalse(prefs.isMusicEnabled());
        assertFalse(prefs.isSoundEnabled());
        assertFalse(prefs.isVibrateEnabled());
        assertFalse(game(() -> GameContext.getInstance().getAssets().getMusic(MusicTrack.MAIN.getPath()).isPlaying()));
        assertFalse(GameContext.getInstance().getSounds().isEnabled());
        assertFalse(field(GameContext.getInstance(), "vibrateEnabled"));

        device.tap(151, 120);
        assertTrue(prefs.isMusicEnabled());
        assertTrue(game(() -> GameContext.getInstance().getAssets().getMusic(MusicTrack.MAIN.getPath()).isPlaying()));

        device.tap(70, 120);
        device.waitMs(400);
        assertFalse(field(expandable, "expanded"));
    }

    @Test
    public void ratingOpensTheStorePage() {
        device.tap(425, 110);
        device.waitMs(100);
        Intent intent = device.started.get(device.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.garvadex.games.slidingpuzzle", intent.getDataString());
    }

    @Test
    public void playShowsTheCategoriesAndBackReturns() {
        device.tap(240, 420);
        SelectWorldScreen categories = screen(SelectWorldScreen.class);
        Table table = (Table) categories.grid.getActor();
        SnapshotArray<Actor> cards = table.getChildren();
        assertEquals(4, cards.size);
        for (int i = 0; i < 3; i++) {
            assertTrue(cards.get(i) instanceof QuadCard);
        }
        assertFalse(cards.get(3) instanceof QuadCard);
        assertTrue(device.isBannerVisible());
        device.back();
        screen(MainMenuScreen.class);
    }

    @Test
    public void highScoresShowEachSizeKeptAcrossRestarts() {
        game(() -> {
            GameContext.getInstance().getHighScores().recordScore(125, 40, 4);
            return null;
        });
        device.close();
        device = Device.launch();
        screen(MainMenuScreen.class);
        device.waitMs(1000);
        device.tap(240, 310);
        HighScoreScreen scores = screen(HighScoreScreen.class);
        StringBuilder text = new StringBuilder();
        for (Actor actor : ((Table) scores.table.getActor()).getChildren()) {
            text.append(((Label) actor).getText()).append(' ');
        }
        assertEquals("Size Time Step 3x3 0:0 0 4x4 2:5 40 5x5 0:0 0 6x6 0:0 0 ", text.toString());
        device.back();
        screen(MainMenuScreen.class);
    }

    @Test
    public void backOffersThePromoWhoseStoreLinkExits() {
        device.back();
        assertNotNull(device.dialog());
        device.pressDialog(true);
        device.waitMs(200);
        String link = device.started.get(device.started.size() - 1).getDataString();
        assertTrue(link, link.equals("market://details?id=com.garvadex.tappianotiles")
                || link.equals("market://details?id=com.gad.lego"));
        assertTrue(device.isFinished());
    }

    @Test
    public void backWithTheAppsInstalledShowsTheQuitDialog() {
        device.install("com.garvadex.tappianotiles");
        device.install("com.gad.lego");
        MainMenuScreen menu = screen(MainMenuScreen.class);
        device.back();
        device.waitMs(400);
        assertNull(device.dialog());
        assertNotNull(menu.quitDialog.getStage());

        device.tap(315, 345);
        device.waitMs(400);
        assertNull(menu.quitDialog.getStage());
        assertFalse(device.isFinished());

        device.back();
        device.waitMs(400);
        device.tap(165, 345);
        device.waitMs(300);
        assertTrue(device.isFinished());
    }

    @Test
    public void quitAfterAnInterstitialExitsToo() {
        MainMenuScreen menu = screen(MainMenuScreen.class);
        // What a Quit hands to the interstitial, answered when the ad closes or fails to load.
        game(() -> {
            new ExitCallback(new QuitResultCallback(menu)).onResult(null);
            return null;
        });
        device.waitMs(300);
        assertTrue(device.isFinished());
    }
}
