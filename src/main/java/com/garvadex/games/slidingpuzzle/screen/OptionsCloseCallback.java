/*
 * Runs when the options dialog closes: it clears the open flag, hides the ad that showOptions
 * displayed, and may resume the stopwatch.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class OptionsCloseCallback implements ResultCallback {
	final PlayScreen screen;

	OptionsCloseCallback(PlayScreen screen) {
	    this.screen  = screen;
    }

	@Override
    public final void onResult(Object data) {
		screen.optionsOpen = false;
		((PuzzleGame) screen.game).setAdVisible(false);
		// The stopwatch is resumed only for a playable board; otherwise it stays paused.
		if(screen.board.isPlayable()){
			screen.stopwatch.resume();
		}
    }
}
