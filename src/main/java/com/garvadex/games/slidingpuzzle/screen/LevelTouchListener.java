/*
 * Same press, drag and tap handling as the category cards, but for a picture card on
 * QuestionScreen: a tap starts a game with the card's category, its picture number and the board
 * size chosen on that screen.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.garvadex.games.board.FlipCard;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.model.PlaySettings;

final class LevelTouchListener
        extends InputListener {

    final QuestionScreen screen;
    private final FlipCard card;
    private final Object categoryName;
    private final int pictureNumber;

    LevelTouchListener(QuestionScreen screen, FlipCard card, Object categoryName, int pictureNumber) {
        this.screen = screen;
        this.card = card;
        this.categoryName = categoryName;
        this.pictureNumber = pictureNumber;
    }

    /**
     * Returning true keeps this listener receiving the drag and release of this touch.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.touchX = x;
        this.screen.touchY = y;
        this.card.setFlipped(true);
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // A tap needs movement under 10 on both axes; the board size is the selected choice index
        // plus 3, so index 0 gives 3 and index 3 gives 6. categoryName must be a String for the
        // cast.
        if ((Math.abs(this.screen.touchX - x) < 10.0F) && (Math.abs(this.screen.touchY - y) < 10.0F)) {
            ((PuzzleGame) this.screen.game).showScreen(ScreenId.PlayScreen, new PlaySettings((String) this.categoryName, this.pictureNumber, this.screen.choiceGroup.getSelectedIndex() + 3));
        }
    }

    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if ((Math.abs(this.screen.touchX - x) > 10.0F) || (Math.abs(this.screen.touchY - y) > 10.0F)) {
            this.card.setFlipped(false);
        }
    }

}
