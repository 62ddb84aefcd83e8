/*
 * Primary action of the solved panel: records the same score as SaveAndHighScoreCallback, hides
 * the ad that ResultTask showed, then opens world selection.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class SaveAndSelectWorldCallback implements ResultCallback {
	final PlayScreen screen;

	SaveAndSelectWorldCallback(PlayScreen screen) {
	    this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
		// Both panel actions record the score, so either choice saves it once.
		GameContext.getInstance().getHighScores().recordScore(screen.stopwatch.getElapsedSeconds(), screen.board.getMoveCount(), screen.board.getGridSize());
		((PuzzleGame) screen.game).setAdVisible(false);
		((PuzzleGame) screen.game).showScreen(ScreenId.SelectWorldScreen, null);
    }
}
