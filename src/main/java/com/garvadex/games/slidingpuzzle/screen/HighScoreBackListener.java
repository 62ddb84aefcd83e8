/*
 * Click handler for the back button of HighScoreScreen; after ClickListener's own handling it
 * sends the player back to the main menu.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HighScoreBackListener
        extends ClickListener {

    final HighScoreScreen screen;

    HighScoreBackListener(HighScoreScreen screen) {
        this.screen = screen;
    }

    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.returnToMenu();
    }
}
