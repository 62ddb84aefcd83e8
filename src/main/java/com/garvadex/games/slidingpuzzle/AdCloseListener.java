/*
 * Interstitial events feed back to MainActivity: closing or failing to load answers the pending
 * callback with null, and closing also requests the next ad.
 */
package com.garvadex.games.slidingpuzzle;

import com.google.android.gms.ads.AdListener;

final class AdCloseListener extends AdListener {
    final MainActivity activity;

    AdCloseListener(final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClosed() {
        if (activity.pendingCallback != null) {
            activity.pendingCallback.onResult(null);
        }
        // Queues a fresh load so the next showInterstitial finds an ad ready.
        activity.loadInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (activity.pendingCallback != null) {
            activity.pendingCallback.onResult(null);
        }
    }
}
