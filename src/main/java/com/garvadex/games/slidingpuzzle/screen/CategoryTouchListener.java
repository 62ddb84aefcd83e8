/*
 * Turns a press on one category card of SelectWorldScreen into navigation: the press flips the
 * card and records where it began, a drag of more than 10 units flips it back, and a release
 * within 10 units counts as a tap. A tap on the last card opens the image picker, any other opens
 * the image list of that category.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.garvadex.games.board.FlipCard;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class CategoryTouchListener
        extends InputListener {

    final SelectWorldScreen screen;
    private final FlipCard button;
    private final int index;

    CategoryTouchListener(SelectWorldScreen screen, FlipCard button, int index) {
        this.screen = screen;
        this.button = button;
        this.index = index;
    }

    /**
     * Returning true makes scene2d send this listener the following drag and release; the start
     * point goes into fields shared by all cards of the screen.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
        this.screen.touchX = x;
        this.screen.touchY = y;
        this.button.setFlipped(true);
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
        // Both axes must move less than 10: pressing at (50,50) and releasing at (58,43) is a tap,
        // releasing at (50,62) is not.
        if ((Math.abs(this.screen.touchX - x) < 10.0F) && (Math.abs(this.screen.touchY - y) < 10.0F)) {
            // The last index, categoryCount - 1 = 3, is the camera card.
            if (this.index != SelectWorldScreen.categoryCount - 1) {
                ((PuzzleGame) this.screen.game).showScreen(ScreenId.SelectImageScreen, SelectWorldScreen.categoryName(this.index));
            } else {
                ((PuzzleGame) this.screen.game).pickImage();
            }
        }
    }

    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if ((Math.abs(this.screen.touchX - x) > 10.0F) || (Math.abs(this.screen.touchY - y) > 10.0F)) {
            this.button.setFlipped(false);
        }
    }

}
