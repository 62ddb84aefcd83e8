/*
 * Opens the high score screen with no data when the main menu's score button is clicked.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class HighScoreClickListener extends ClickListener {
	final MainMenuScreen screen;

	HighScoreClickListener(MainMenuScreen screen) {
		this.screen = screen;
    }

	@Override
    public final void clicked(InputEvent event, float x, float y) {
		// Writes to standard output on every click rather than through the Gdx log used by other
		// screens.
		System.out.println("highscoreBtn is clicked");
		((PuzzleGame) screen.game).showScreen(ScreenId.HighScoreScreen, null);
	    
    }
}
