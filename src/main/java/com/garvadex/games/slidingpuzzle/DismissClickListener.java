/*
 * Cancel-button handler for the promo dialog: closes it and reports true, the same result as the
 * store button, so callers cannot tell which was pressed.
 */
package com.garvadex.games.slidingpuzzle;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final PromoDialogTask owner;
    private final MessageDialog dialog;
    private final ResultCallback callback;

    DismissClickListener(PromoDialogTask owner, MessageDialog dialog, ResultCallback callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        callback.onResult(true);
    }
}
