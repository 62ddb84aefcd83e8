/*
 * Click handler for the options dialog's main-menu button. It plays the dialog's exit animation
 * and then hands over to the action that removes the dialog and switches to the main menu screen.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuListener extends ClickListener {
    final OptionsDialog owner;

    MainMenuListener(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if ( this.owner.getActions().size == 0) {
            // The dialog rises 20 units while fading out over 0.3 seconds. It then drops back 20
            // units at once, so its position is restored, and only after that does the return
            // action run.
            owner.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.moveBy(0.0F, 20.0F, 0.3F),
                            Actions.fadeOut(0.3F)
                    ),
                    Actions.moveBy(0.0F, -20.0F),
                    new ReturnToMenuAction(this))
            );
        }
    }
}
