/*
 * Shows a picture the player chose, cropped to its centre square, with four board-size options and
 * a play button. The texture passed in is owned by this screen from then on and is disposed with
 * it. The play button hands the same cropped region to PuzzleGame through PreviewClickListener,
 * and the Back key returns to the category screen.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.RadioButtonGroup;
import com.garvadex.games.board.ScaleButton;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.resources.Assets;

/**
 * Màn hình preview trò chơi.
 *
 */
public final class PreviewScreen
        extends BaseScreen {

    private Image background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
    private Image title;
    private Image titleSub;

    RadioButtonGroup levelSelector;
    Texture picture;

    @SuppressWarnings("unchecked")
    public PreviewScreen(PuzzleGame game, Object pictureObject) {
        super(game);
        this.background.setSize(480.0F, 800.0F);

        this.title = new Image(new TextureRegionDrawable(Assets.title));
        this.title.setPosition(0.0F, 740.0F);

        this.titleSub = new Image(new TextureRegionDrawable(Assets.selectImage));
        // 240 is half the 480 width, so the subtitle is centred.
        this.titleSub.setPosition(240.0F - this.titleSub.getWidth() / 2.0F, 750.0F);

        this.levelSelector = new RadioButtonGroup();
        this.levelSelector.addOption(Assets.size3x3, Assets.size3x3Selected, 60, 0);
        this.levelSelector.addOption(Assets.size4x4, Assets.size4x4Selected, 180, 1);
        this.levelSelector.addOption(Assets.size5x5, Assets.size5x5Selected, 300, 2);
        this.levelSelector.addOption(Assets.size6x6, Assets.size6x6Selected, 420, 3);

        // Preselects index 1, which the play button turns into a board size of 4.
        this.levelSelector.select(1);

        addActor(this.background);
        addActor(this.title);
        addActor(this.titleSub);
        addActor(this.levelSelector);

        // The argument must be a Texture or this cast throws ClassCastException.
        this.picture = ((Texture) pictureObject);

        int width = this.picture.getWidth();
        int height = this.picture.getHeight();
        // The smaller side sets the square: for a 640x480 picture minSize is 480, the crop starts
        // at x (640-480)/2 = 80, y 0, and covers 480x480.
        int minSize = width > height ? height : width;

        // Cắt phần vuông ở giữa ảnh
        TextureRegion imageToDraw = new TextureRegion(this.picture, (width - minSize) / 2, (height - minSize) / 2, minSize, minSize);

        Image puzzlePreview = new Image(imageToDraw);
        puzzlePreview.setSize(380.0F, 380.0F);
        puzzlePreview.setPosition(50.0F, 200.0F);

        // A local image separate from the background field, laid over the preview at the same
        // bounds; added after it, so it draws on top.
        Image background = new Image(Assets.cellEffect);
        background.setSize(380.0F, 380.0F);
        background.setPosition(50.0F, 200.0F);

        addActor(puzzlePreview);
        addActor(background);

        ScaleButton playButton = new ScaleButton(Assets.mainMenuButton, Assets.play, null);
        playButton.setSize(200.0F, 73.0F);
        // x 140 with width 200 centres the button on 240, as x 50 with width 380 centres the
        // preview.
        playButton.setPosition(140.0F, 90.0F);
        playButton.addListener(new PreviewClickListener(this, imageToDraw));
        addActor(playButton);
    }

    public final boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            ((PuzzleGame) this.game).showScreen(ScreenId.SelectWorldScreen, null);
        }
        return false;
    }

    public final void dispose() {
        super.dispose();
        // Frees the texture received in the constructor, so it must not be shared with anything
        // that outlives this screen.
        if (this.picture != null) this.picture.dispose();
    }

}
