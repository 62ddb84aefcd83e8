/*
 * Rating-button handler on the main menu: it asks the game to open its market page.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class RatingClickListener extends ClickListener {
	final MainMenuScreen screen;

	RatingClickListener(MainMenuScreen screen) {
		this.screen  = screen;
	}

	@Override
    public final void clicked(InputEvent event, float x, float y) {
		((PuzzleGame) screen.game).openMarketPage();
	    // ClickListener's own click handling runs after the page request.
	    super.clicked(event, x, y);
    }
}
