/*
 * Closes the main menu's quit dialog when that dialog's secondary action fires, reaching it
 * through the screen's package-visible quitDialog field.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.garvadex.games.slidingpuzzle.ResultCallback;

final class DismissDialogCallback implements ResultCallback {
	final MainMenuScreen screen;

	DismissDialogCallback(MainMenuScreen screen) {
		this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
		screen.quitDialog.dismiss();
    }
}
