/*
 * Runs after the interstitial that QuitResultCallback requests on quit. It disposes the game
 * through the quitting screen's game reference, then exits the application.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class ExitCallback implements ResultCallback {

	final QuitResultCallback quitCallback;

	ExitCallback(QuitResultCallback quitCallback) {
		this.quitCallback = quitCallback;
    }

	@Override
    public final void onResult(Object data) {
		((PuzzleGame)quitCallback.screen.game).dispose();
		// Disposal comes first so the game's resources are released before the exit request.
		Gdx.app.exit();
    }
}
