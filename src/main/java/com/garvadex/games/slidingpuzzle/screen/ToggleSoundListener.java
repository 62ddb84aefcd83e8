package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class ToggleSoundListener extends ClickListener {
	final PlayScreen screen;
	
	ToggleSoundListener(PlayScreen screen) {
		super();
	    this.screen = screen;
    }

	@Override
    public final void clicked(InputEvent event, float x, float y) {
	    super.clicked(event, x, y);
		// Flips the flag, saves it to preferences and mirrors it on the board, keeping all three
		// in step.
		screen.soundEnabled = !screen.soundEnabled;
		GameContext.getInstance().getPreferences().setHintNumberEnabled(screen.soundEnabled);
		screen.board.setNumbersVisible(screen.soundEnabled);
    }
}
