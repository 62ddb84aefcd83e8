/*
 * The board's solved callback: it marks the board solved, stops the clock, and after one second
 * lets ResultTask show the summary.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.utils.Timer;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class SolvedListener implements ResultCallback {
	final PlayScreen screen;

	SolvedListener(PlayScreen screen) {
	    this.screen  = screen;
    }

	@Override
    public final void onResult(Object data) {
		screen.board.showSolved(true);
		// Pausing here freezes the time that ResultTask and the save callbacks later read.
		screen.stopwatch.pause();
		Timer.schedule(new ResultTask(this), 1.0F);
    }
}
