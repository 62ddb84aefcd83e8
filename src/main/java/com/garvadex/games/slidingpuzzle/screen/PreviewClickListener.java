/*
 * Starts a game from PreviewScreen with the cropped square picture and a board size equal to the
 * selector's index plus 3, so the default index 1 gives a size of 4.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class PreviewClickListener
        extends ClickListener {

    final PreviewScreen screen;
    private final TextureRegion region;

    PreviewClickListener(PreviewScreen screen, TextureRegion region) {
        this.screen = screen;
        this.region = region;
    }

    public final void clicked(InputEvent event, float x, float y) {
        ((PuzzleGame) this.screen.game).showPlayScreen(this.region, this.screen.levelSelector.getSelectedIndex() + 3);
    }

}
