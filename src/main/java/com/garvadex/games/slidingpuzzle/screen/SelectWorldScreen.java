/*
 * Lets the player pick a picture category from a scrolling grid of cards: three category cards
 * each show four thumbnails loaded from questions/<category>/1.jpg to 4.jpg, and the last card
 * shows questions/camera/1.jpg. Every card gets a CategoryTouchListener with its index, which
 * writes touchX and touchY here and uses categoryCount and categoryName to decide where a tap
 * goes. The screen creates all these textures itself and frees them in dispose.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.CardScrollPane;
import com.garvadex.games.board.FlipCard;
import com.garvadex.games.board.QuadCard;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.resources.Assets;

import java.util.ArrayList;
import java.util.List;

/**
 * Màn hình chọn chủ đề hình ảnh.
 *
 */
public final class SelectWorldScreen
        extends BaseScreen {

    /**
     * Counts the camera card as the last entry; the thumbnails array has room for exactly
     * categoryCount - 1 = 3 categories, so the two must change together.
     */
    static int categoryCount = 4;
    private Image background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
    private Image title;
    private Image subtitle;

    Texture cameraPreview;
    CardScrollPane grid;
    /**
     * Start point of the current press, shared by all cards and written by
     * CategoryTouchListener.touchDown.
     */
    float touchX;
    float touchY;
    Texture[][] thumbnails;

    @SuppressWarnings("unchecked")
    public SelectWorldScreen(PuzzleGame game) {
        super(game);

        this.background.setSize(480.0F, 800.0F);

        this.title = new Image(new TextureRegionDrawable(Assets.title));
        this.title.setPosition(0.0F, 740.0F);

        this.subtitle = new Image(new TextureRegionDrawable(Assets.selectWorld));
        this.subtitle.setPosition(240.0F - this.subtitle.getWidth() / 2.0F, 750.0F);

        addActor(this.background);
        addActor(this.title);
        addActor(this.subtitle);

        this.cameraPreview = new Texture(Gdx.files.internal("questions/camera/1.jpg"));
        this.grid = new CardScrollPane();

        List cards = new ArrayList();
        thumbnails = new Texture[3][4];

        // Stops one before categoryCount because the camera category has no thumbnails.
        for (int i = 0; i < categoryCount - 1; i++) {
            thumbnails[i] = new Texture[4];
            thumbnails[i][0] = new Texture(Gdx.files.internal("questions/" + categoryName(i) + "/1.jpg"));
            thumbnails[i][1] = new Texture(Gdx.files.internal("questions/" + categoryName(i) + "/2.jpg"));
            thumbnails[i][2] = new Texture(Gdx.files.internal("questions/" + categoryName(i) + "/3.jpg"));
            thumbnails[i][3] = new Texture(Gdx.files.internal("questions/" + categoryName(i) + "/4.jpg"));
        }

        for (int i = 0; i < categoryCount; i++) {
            FlipCard card;

            // Ô cuối cùng dùng ảnh từ máy ảnh
            if (i == categoryCount - 1) {
                card = new FlipCard(new Image(this.cameraPreview), new Image(Assets.cellEffect),
                        new Image(Assets.cellEffectPressed), i, 300);
            } else {
                card = new QuadCard(new Image(this.thumbnails[i][0]), new Image(this.thumbnails[i][1]),
                        new Image(this.thumbnails[i][2]), new Image(this.thumbnails[i][3]), Assets.cellEffect,
                        new Image(Assets.cellEffectPressed), i);
            }
            card.addListener(new CategoryTouchListener(this, card, i));
            cards.add(card);
        }

        // Cards go into the grid in index order, so the camera card comes last.
        for (int i = 0; i < categoryCount; i++) this.grid.addCard((FlipCard) cards.get(i));

        this.grid.setWidth(480.0F);
        this.grid.setHeight(700.0F);
        // 700 high from y 0 leaves the top 100 units of the 800 area for the title images at y 740
        // and 750.
        this.grid.setPosition(0.0F, 0.0F);
        addActor(this.grid);
    }

    public static String categoryName(int index) {
        // Any index other than 0, 1 or 2, including 3 and negative values, maps to "camera".
        return index == 0 ? "animal" : index == 1 ? "flower" : index == 2 ? "landscape" : "camera";
    }

    public final boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            ((PuzzleGame) this.game).showScreen(ScreenId.MainMenuScreen, null);
        }
        return false;
    }

    public final void dispose() {
        super.dispose();
        if (this.grid != null) {
            this.grid.clear();
            this.grid.clearTable();
        }
        if (this.cameraPreview != null) this.cameraPreview.dispose();
        if (this.thumbnails != null) {
            // Same bound as the loading loop, so the twelve thumbnails created in the constructor
            // are freed.
            for (int i = 0; i < categoryCount - 1; i++) {
                this.thumbnails[i][0].dispose();
                this.thumbnails[i][1].dispose();
                this.thumbnails[i][2].dispose();
                this.thumbnails[i][3].dispose();
            }
        }
    }

}
