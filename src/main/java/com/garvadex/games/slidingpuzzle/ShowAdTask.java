/*
 * Run on the UI thread by showInterstitial: shows a loaded interstitial, otherwise requests one so
 * a later call can show it.
 */
package com.garvadex.games.slidingpuzzle;

import com.google.android.gms.ads.AdRequest;

final class ShowAdTask implements Runnable {
    final MainActivity activity;

    ShowAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(adRequest);
        }
    }
}
