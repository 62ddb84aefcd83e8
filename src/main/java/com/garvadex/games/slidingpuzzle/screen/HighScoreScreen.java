/*
 * Builds a high-score table once, in the constructor, from the times and steps kept by
 * GameContext, over a background, a scroll frame, a header and a back button. Each of up to four
 * rows stands for a board size from 3x3 to 6x6. Both the back button and the Back key go through
 * returnToMenu, which switches to the main menu and empties the table.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.CardScrollPane;
import com.garvadex.games.board.ScaleButton;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.GameConfig;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.resources.Assets;

import java.util.List;

/**
 * Màn hình hiển thị điểm cao.
 *
 */
public final class HighScoreScreen
        extends BaseScreen {

    private Image background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
    private Image frame;
    private Image header;
    ScaleButton backButton;
    CardScrollPane table;

    public HighScoreScreen(PuzzleGame game) {
        super(game);

        this.background.setSize(480.0F, 800.0F);
        
        this.frame = new Image(new TextureRegionDrawable(Assets.scrollPaper));
        this.frame.setSize(480.0F, 760.0F);
        
        this.header = new Image(new TextureRegionDrawable(Assets.score));
        // Centres the header horizontally using the region's pixel width.
        this.header.setPosition(GameConfig.screenWidth / 2 - Assets.score.getRegionWidth() / 2, 680.0F);

        this.backButton = new ScaleButton(Assets.toMenu, null, null);
        this.backButton.setPosition(GameConfig.screenWidth / 2 - this.backButton.getWidth() / 2.0F, 45.0F);
        this.backButton.addListener(new HighScoreBackListener(this));

        addActor(this.background);
        addActor(this.frame);
        addActor(this.header);
        addActor(this.backButton);

        this.table = new CardScrollPane();
        
        // The style must exist in the skin under this name; the skin comes from Assets, so
        // extractRegions must have run first.
        Label.LabelStyle labelStyle = (Label.LabelStyle) Assets.skin.get("banhmi-brown-text", Label.LabelStyle.class);
        this.table.addLabelRow(new Label("Size", labelStyle), new Label("Time", labelStyle),
                new Label("Step", labelStyle), false);

        List times = GameContext.getInstance().getHighScores().getTimes();
        List steps = GameContext.getInstance().getHighScores().getSteps();
        
        // Row i is labelled as an (i+3)x(i+3) board, so the lists are read in size order from 3x3;
        // steps is read at the same index and needs at least as many entries as the times shown.
        for (int i = 0; (i < times.size()) && (i < 4); i++) {
            int time = (Integer) times.get(i);

            int minutes = time / 60;
            // For example 135 seconds gives minutes 2 and seconds 15, shown as "2:15".
            int seconds = time % 60;
            
            Label timeLabel = new Label(minutes + ":" + seconds, labelStyle);
            Label stepLabel = new Label(((Integer) steps.get(i)).toString(), labelStyle);
            
            Label sizeLabel = new Label(String.valueOf(i + 3) + "x" + String.valueOf(i + 3), labelStyle);
            this.table.addLabelRow(sizeLabel, timeLabel, stepLabel, true);
        }
        
        this.table.setWidth(240.0F);
        this.table.setHeight(400.0F);
        this.table.setPosition(120.0F, 250.0F);

        addActor(this.table);
    }

    public final boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            returnToMenu();
        }
        // Returning false reports the key as unhandled.
        return false;
    }

    final void returnToMenu() {
        ((PuzzleGame) this.game).showScreen(ScreenId.MainMenuScreen, null);
        // The table is emptied after switching screens, so this screen would show no rows if shown
        // again without being rebuilt.
        this.table.clear();
        this.table.clearTable();
    }

    public final void dispose() {
        super.dispose();
        this.table.clear();
        this.table.clearTable();
    }
}
