/*
 * Pause-button handler on PlayScreen: opens the options dialog unless one is already open, and
 * pauses the stopwatch either way.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsClickListener extends ClickListener {
		final PlayScreen screen;
		
		OptionsClickListener(PlayScreen screen) {
			super();
		    this.screen = screen;
	    }

		@Override
	    public final void clicked(InputEvent event, float x, float y) {
		    super.clicked(event, x, y);
		    
			if(!screen.optionsOpen){
				screen.showOptions();
			}
			// Runs even when options were already open; OptionsCloseCallback resumes the stopwatch
			// later.
			screen.stopwatch.pause();
	    }
}
