/*
 * Hint toggle on PlayScreen: it flips hintNumberEnabled, saves the new value to preferences, and
 * shows or hides the numbers on the board.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class ToggleHintNumberListener extends ClickListener {
	final PlayScreen screen;
	
	ToggleHintNumberListener(PlayScreen screen) {
		super();
	    this.screen = screen;
    }

	@Override
    public final void clicked(InputEvent event, float x, float y) {
	    super.clicked(event, x, y);
		// Flipped on the screen first, so the preference and the board both get the same new
		// value.
		screen.hintNumberEnabled = !screen.hintNumberEnabled;
		GameContext.getInstance().getPreferences().setHintNumberEnabled(screen.hintNumberEnabled);
		screen.board.setNumbersVisible(screen.hintNumberEnabled);
    }
}
