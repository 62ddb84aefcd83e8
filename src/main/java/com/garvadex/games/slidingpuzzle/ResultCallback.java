/*
 * Receives one asynchronous platform result: null for interstitials, true or false for promos.
 */
package com.garvadex.games.slidingpuzzle;

public interface ResultCallback {
    void onResult(Object result);
}
