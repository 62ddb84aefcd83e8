/*
 * Timer task that ResultTask schedules 0.3 seconds after the solved panel appears. It reads the
 * stored play count and may request an interstitial.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class InterstitialTask extends Timer.Task {
	final PlayScreen screen;

	InterstitialTask(PlayScreen screen) {
		this.screen = screen;
	}

	@Override
    public final void run() {		
		int count = GameContext.getInstance().getPreferences().getPlayCount();
		Gdx.app.log("TEST", String.valueOf(count));
		// Show an interstitial once the play count passes two, then reset the count
		if(count > 2){
			// The callback does nothing, so the count reset below runs right after the request
			// rather than when the interstitial closes.
			ResultCallback callback = new NoopResultCallback(this);
			((PuzzleGame)screen.game).showInterstitial(callback);
			GameContext.getInstance().getPreferences().setPlayCount(0);
		}
    }
}
