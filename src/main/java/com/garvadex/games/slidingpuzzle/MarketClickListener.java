/*
 * Store-button handler for the promo dialog: opens the store page of the app chosen by useTappiano
 * through the owning task's activity, then closes the dialog and reports true.
 */
package com.garvadex.games.slidingpuzzle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MarketClickListener implements View.OnClickListener {
    final PromoDialogTask owner;
    private final boolean useTappiano;
    private final MessageDialog dialog;
    private final ResultCallback callback;

    MarketClickListener(PromoDialogTask owner, boolean useTappiano, MessageDialog dialog, ResultCallback callback) {
        this.owner = owner;
        this.useTappiano = useTappiano;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // useTappiano carries the same coin flip that picked the dialog's logo and text, so the
        // page matches what was shown.
        if (useTappiano) {
            browserIntent.setData(Uri.parse("market://details?id=com.garvadex.tappianotiles"));
        } else {
            browserIntent.setData(Uri.parse("market://details?id=com.gad.lego"));
        }

        owner.activity.startActivity(browserIntent);
        dialog.dismiss();
        callback.onResult(true);
    }
}
