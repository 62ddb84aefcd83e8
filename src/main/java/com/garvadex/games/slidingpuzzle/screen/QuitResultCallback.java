/*
 * Quit-confirmation handler. About half the time it shows an interstitial and exits through
 * ExitCallback afterwards; otherwise it exits immediately without disposing the game.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

import java.util.Random;

final class QuitResultCallback implements ResultCallback {
	final MainMenuScreen screen;

	QuitResultCallback(MainMenuScreen screen) {
		this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
		// nextInt(2) yields 0 or 1, so only a 1 takes the interstitial path.
		int rnd = new Random().nextInt(2);
		
		ResultCallback resultCallback = new ExitCallback(this);
		if(rnd == 1){
			((PuzzleGame)screen.game).showInterstitial(resultCallback);
		}
		else
			Gdx.app.exit();
    }
}
