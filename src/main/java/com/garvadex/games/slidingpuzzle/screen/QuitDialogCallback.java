/*
 * Handles the promo's Boolean result on the main menu: false shows the quit dialog, and true exits
 * at once.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.garvadex.games.slidingpuzzle.ResultCallback;

final class QuitDialogCallback implements ResultCallback {

	final MainMenuScreen screen;

	QuitDialogCallback(MainMenuScreen screen) {
		this.screen = screen;
    }

	@Override
    public final void onResult(Object data) {
		// Unboxing throws if data is null or not a Boolean.
		boolean exit = (Boolean) data;
		if(!exit)
		{
			screen.quitDialog.show(screen);
		}
		else{
			Gdx.app.exit();
		}
    }
}
