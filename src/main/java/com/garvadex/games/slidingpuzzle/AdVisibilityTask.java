/*
 * Posted through runOnUiThread to show or hide the banner; GONE also takes it out of the layout
 * rather than leaving a blank area.
 */
package com.garvadex.games.slidingpuzzle;

import android.view.View;

final class AdVisibilityTask implements Runnable {
    final MainActivity activity;
    private final boolean visible;

    AdVisibilityTask(MainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (visible) {
            activity.adView.setVisibility(View.VISIBLE);
        } else {
            activity.adView.setVisibility(View.GONE);
        }
    }
}
