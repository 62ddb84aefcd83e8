/*
 * Run on the UI thread by loadInterstitial; it requests a new interstitial only when none is
 * loaded, so a ready ad is kept.
 */
package com.garvadex.games.slidingpuzzle;

import com.google.android.gms.ads.AdRequest;

final class LoadAdTask implements Runnable {
    final MainActivity activity;

    LoadAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(adRequest);
        }
    }
}
