/*
 * Result callback that ignores its result; InterstitialTask passes it because nothing has to
 * follow the interstitial.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.slidingpuzzle.ResultCallback;

final class NoopResultCallback implements ResultCallback {

	final InterstitialTask task;
	
	NoopResultCallback(InterstitialTask task) {
	    this.task = task;
    }

	@Override
    public final void onResult(Object data) {
    }

}
