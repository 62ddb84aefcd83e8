/*
 * Play-button handler on the main menu that opens the world selection screen with no data. Unlike
 * RatingClickListener, it never calls super.clicked.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class SelectWorldClickListener extends ClickListener {
	final MainMenuScreen screen;

	SelectWorldClickListener(MainMenuScreen screen) {
		this.screen  = screen;
	}

	@Override
    public final void clicked(InputEvent event, float x, float y) {
		((PuzzleGame) screen.game).showScreen(ScreenId.SelectWorldScreen, null);	    
    }
}
