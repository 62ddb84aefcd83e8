/*
 * Restarts the play screen's stopwatch when the board finishes shuffling, so timing begins at the
 * shuffled position.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.slidingpuzzle.ResultCallback;

final class RestartStopwatchListener implements ResultCallback {
	final PlayScreen screen;

	RestartStopwatchListener(PlayScreen screen) {
	    this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
	    // Wired as the board's shuffleEndListener in PlayScreen.
	    screen.stopwatch.restart();	    
    }
}
