package com.garvadex.games.slidingpuzzle.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.MenuPanel;
import com.garvadex.games.board.PuzzleBoard;
import com.garvadex.games.board.TileView;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.GamePreferences;

import org.junit.Test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs 5-10 and 13: pictures, own picture, playing, hints, options, the result panel and ads. */
public class PuzzleJobsTest extends AppTest {

    @Test
    public void aCategoryShowsTenPicturesAndOpensTheChosenSize() {
        device.tap(240, 420);
        screen(SelectWorldScreen.class);
        device.tap(240, 550);
        QuestionScreen pictures = screen(QuestionScreen.class);
        assertEquals(10, ((Table) pictures.cardGrid.getActor()).getChildren().size);
        assertFalse(device.isBannerVisible());
        device.tap(60, 690);
        assertEquals(0, pictures.choiceGroup.getSelectedIndex());
        device.tap(360, 500);
        PlayScreen play = screen(PlayScreen.class);
        assertEquals(3, play.board.getGridSize());
        assertEquals("animal", play.questionName);
        device.back();
        device.waitMs(300);
        screen(PlayScreen.class);
    }

    @Test
    public void backFromThePicturesReturnsToTheCategories() {
        device.tap(240, 420);
        screen(SelectWorldScreen.class);
        device.tap(240, 550);
        screen(QuestionScreen.class);
        device.back();
        screen(SelectWorldScreen.class);
    }

    @Test
    public void ownPictureRestartsOnItsCentredSquareAndPlays() throws Exception {
        File file = File.createTempFile("picked", ".png");
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ImageIO.write(image, "png", file);
        Object firstGame = device.activity.getApplicationListener();

        device.tap(240, 420);
        screen(SelectWorldScreen.class);
        device.drag(240, 100, 240, 690);
        device.waitMs(1500);
        device.tap(240, 150);
        // A picked image that no provider answers with a file path keeps the current game.
        Intent request = device.started.get(device.started.size() - 1);
        shadowOf(device.activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://elsewhere/images/1")));
        device.waitMs(100);
        assertTrue(device.activity.getApplicationListener() == firstGame);
        device.pick(file.getPath());
        PreviewScreen preview = screen(PreviewScreen.class);
        assertTrue(device.activity.getApplicationListener() != firstGame);
        TextureRegion square = game(() -> {
            for (Actor actor : preview.getActors()) {
                if (actor instanceof Image && actor.getX() == 50 && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
                    return ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
                }
            }
            return null;
        });
        assertEquals(60, square.getRegionX());
        assertEquals(0, square.getRegionY());
        assertEquals(200, square.getRegionWidth());
        assertEquals(200, square.getRegionHeight());

        device.tap(300, 690);
        device.tap(240, 126);
        PlayScreen play = screen(PlayScreen.class);
        assertEquals(5, play.board.getGridSize());
    }

    @Test
    public void aFullSlideMovesTheLineAndAShortDragSnapsBack() {
        PlayScreen play = openPuzzle();
        PuzzleBoard board = play.board;
        List<TileView> tiles = field(board, "tiles");
        int empty = field(board, "emptyIndex");
        int col = empty % 4;
        int target = col >= 2 ? empty - 2 : empty + 2;
        int toward = col >= 2 ? 1 : -1;
        int piece = tiles.get(target).getIndex();
        float startX = tiles.get(piece).getX();
        float[] from = cell(board, target);

        device.drag(from[0], from[1], from[0] + toward * 24, from[1]);
        waitUntilReady(board);
        assertEquals(0, board.getMoveCount());
        assertEquals(piece, tiles.get(target).getIndex());
        assertEquals(startX, tiles.get(piece).getX(), 0.5f);

        device.drag(from[0], from[1], from[0] + toward * 120, from[1]);
        waitUntilReady(board);
        assertEquals(2, board.getMoveCount());
        assertEquals(target, (int) field(board, "emptyIndex"));
        assertEquals(piece, tiles.get(target + toward).getIndex());
        assertEquals(startX + toward * 120, tiles.get(piece).getX(), 0.5f);
    }

    @Test
    public void pressingTheThumbnailShowsTheWholePicture() {
        PuzzleBoard board = openPuzzle().board;
        device.touch(MotionEvent.ACTION_DOWN, 360, 600);
        device.waitMs(100);
        assertTrue(((Image) field(board, "fullImage")).isVisible());
        assertFalse(((Image) field(board, "messageBanner")).isVisible());
        device.touch(MotionEvent.ACTION_UP, 360, 600);
        device.waitMs(100);
        assertFalse(((Image) field(board, "fullImage")).isVisible());
    }

    /** Puts the shuffled board one slide short of solved: the last two cells swapped. */
    private void oneSlideShort(PuzzleBoard board) {
        game(() -> {
            List<TileView> tiles = field(board, "tiles");
            int last = tiles.size() - 1;
            int size = 480 / board.getGridSize();
            for (int i = 0; i <= last; i++) {
                set(tiles.get(i), "index", i);
                tiles.get(i).clearActions();
                tiles.get(i).setPosition(0, 0);
            }
            set(tiles.get(last), "index", last - 1);
            set(tiles.get(last - 1), "index", last);
            set(board, "emptyIndex", last - 1);
            tiles.get(last - 1).setX(size);
            tiles.get(last).setX(-size);
            return null;
        });
    }

    private MenuPanel solve(PlayScreen play) {
        oneSlideShort(play.board);
        float[] from = cell(play.board, 15);
        device.drag(from[0], from[1], from[0] - 120, from[1]);
        device.waitMs(200);
        assertTrue(((Image) field(play.board, "messageBanner")).isVisible());
        for (int i = 0; i < 30; i++) {
            device.waitMs(100);
            for (Actor actor : play.getActors()) {
                if (actor instanceof MenuPanel) {
                    // InterstitialTask reads GameContext 300 ms after the panel; it must not outlive the test.
                    device.waitMs(500);
                    return (MenuPanel) actor;
                }
            }
        }
        throw new AssertionError("no result panel");
    }

    @Test
    public void solvingShowsTheBannerThenTheResultPanelWhoseNextRecordsTheScore() {
        PlayScreen play = openPuzzle();
        MenuPanel panel = solve(play);
        assertEquals("Step: 1", ((String[]) field(panel, "lines"))[1]);
        assertEquals("Size: 4x4", ((String[]) field(panel, "lines"))[2]);
        assertTrue(device.isBannerVisible());
        device.tap(240, 367);
        screen(SelectWorldScreen.class);
        assertEquals(1, (int) (Integer) GameContext.getInstance().getHighScores().getSteps().get(1));
    }

    @Test
    public void theResultPanelsScoresButtonOpensTheHighScores() {
        solve(openPuzzle());
        device.tap(240, 302);
        screen(HighScoreScreen.class);
        assertEquals(1, (int) (Integer) GameContext.getInstance().getHighScores().getSteps().get(1));
    }

    @Test
    public void theThirdPlayAsksForAnInterstitial() {
        GameContext.getInstance().getPreferences().setPlayCount(1);
        PlayScreen play = openPuzzle();
        assertEquals(2, GameContext.getInstance().getPreferences().getPlayCount());
        solve(play);
        assertEquals(null, field(device.activity, "pendingCallback"));
        assertEquals(2, GameContext.getInstance().getPreferences().getPlayCount());
        device.tap(240, 367);
        screen(SelectWorldScreen.class);
        device.tap(240, 550);
        screen(QuestionScreen.class);
        device.tap(120, 500);
        play = screen(PlayScreen.class);
        waitUntilReady(play.board);
        solve(play);
        assertTrue(field(device.activity, "pendingCallback") instanceof NoopResultCallback);
        assertEquals(0, GameContext.getInstance().getPreferences().getPlayCount());
    }

    @Test
    public void theHintButtonShowsAndHidesTheTileNumbers() {
        PlayScreen play = openPuzzle();
        List<TileView> tiles = field(play.board, "tiles");
        assertTrue(((Actor) field(tiles.get(0), "number")).isVisible());
        device.tap(200, 545);
        assertFalse(((Actor) field(tiles.get(0), "number")).isVisible());
        GamePreferences prefs = GameContext.getInstance().getPreferences();
        assertFalse(prefs.isHintNumberEnabled());
        assertTrue(prefs.isSoundEnabled());
        assertTrue(GameContext.getInstance().getSounds().isEnabled());
        device.tap(200, 545);
        assertTrue(((Actor) field(tiles.get(0), "number")).isVisible());
    }

    @Test
    public void optionsPauseTheStopwatchToggleTheSettingsAndResume() {
        PlayScreen play = openPuzzle();
        assertFalse(field(play.stopwatch, "paused"));
        device.tap(200, 655);
        device.waitMs(400);
        assertTrue(field(play.stopwatch, "paused"));
        assertTrue(device.isBannerVisible());

        device.tap(166, 470);
        device.tap(240, 470);
        device.tap(313, 470);
        GamePreferences prefs = GameContext.getInstance().getPreferences();
        assertFalse(prefs.isMusicEnabled());
        assertFalse(prefs.isSoundEnabled());
        assertFalse(prefs.isVibrateEnabled());
        assertFalse(GameContext.getInstance().getSounds().isEnabled());

        device.tap(240, 395);
        device.waitMs(400);
        assertFalse(field(play.stopwatch, "paused"));
        assertFalse(device.isBannerVisible());

        device.back();
        device.waitMs(400);
        assertTrue(field(play.stopwatch, "paused"));
        device.tap(240, 330);
        screen(MainMenuScreen.class);
    }
}
