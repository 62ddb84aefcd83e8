package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Play services interstitial. The ad service is not rebuilt here: no ad is ever
 * filled, so isLoaded() stays false and every load answers its listener with a no-fill failure.
 */
public final class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** With no ad loaded there is nothing to show. */
    public void show() {
    }
}
