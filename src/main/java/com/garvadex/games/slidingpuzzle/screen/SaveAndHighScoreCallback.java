/*
 * Secondary action of the solved panel: records time, move count and grid size as a high score,
 * then opens the high score screen.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class SaveAndHighScoreCallback implements ResultCallback {
	final PlayScreen screen;
	
	SaveAndHighScoreCallback(PlayScreen screen) {
		this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
		// Reads the stopwatch that SolvedListener paused, so the saved time matches the time
		// shown.
		GameContext.getInstance().getHighScores().recordScore(screen.stopwatch.getElapsedSeconds(), screen.board.getMoveCount(), screen.board.getGridSize());
		((PuzzleGame) screen.game).showScreen(ScreenId.HighScoreScreen, null);
    }
}
