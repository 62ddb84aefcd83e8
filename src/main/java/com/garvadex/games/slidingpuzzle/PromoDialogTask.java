/*
 * Runs on the UI thread to open the promo dialog for one of two apps and wire both of its buttons
 * to the caller's callback.
 */
package com.garvadex.games.slidingpuzzle;

final class PromoDialogTask implements Runnable {
    final MainActivity activity;
    private final boolean useTappiano;
    private final ResultCallback callback;

    PromoDialogTask(MainActivity activity, boolean useTappiano, ResultCallback callback) {
        this.activity = activity;
        this.useTappiano = useTappiano;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MessageDialog dialog = new MessageDialog(activity.context);
        // show comes first because the dialog's views exist only after onCreate, which show
        // triggers; setting the logo earlier would hit null fields.
        dialog.show();

        if (useTappiano) {
            dialog.setLogo(R.drawable.logo_piano);
            dialog.setMessage("Tap Piano Tiles " + activity.getString(R.string.message));
        } else {
            dialog.setLogo(R.drawable.amazing_lego);
            dialog.setMessage("Amazing Lego " + activity.getString(R.string.message));
        }

        dialog.setCancelListener(new DismissClickListener(this, dialog, callback));

        dialog.setOkListener(new MarketClickListener(this, useTappiano, dialog, callback));
    }
}
