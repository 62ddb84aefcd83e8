/*
 * Click handler for the options dialog's resume button: it hides the dialog and then reports a
 * null result to the dialog's screen callback.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseListener extends ClickListener {
    final OptionsDialog owner;

    CloseListener(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicks are ignored while any action runs, so a second click during the fade cannot queue
        // another hide or report twice.
        if (this.owner.getActions().size == 0) {
            owner.hide();
            owner.screen.onResult(null);

        }
    }
}
