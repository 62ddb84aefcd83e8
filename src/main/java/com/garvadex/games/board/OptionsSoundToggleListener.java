/*
 * Sound toggle handler for the options dialog. It saves the new state to preferences and applies
 * it to the sound manager.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class OptionsSoundToggleListener extends ClickListener {
    final OptionsDialog owner;

    OptionsSoundToggleListener(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The new state is the negation of the sound manager's current flag, not the button's, so
        // the button falls back into step with the manager even if the two had drifted apart.
        this.owner.soundButton.setSelected(!GameContext.getInstance().getSounds().isEnabled());
        GameContext.getInstance().getPreferences().setSoundEnabled(this.owner.soundButton.getSelected());
        GameContext.getInstance().getSounds().setEnabled(this.owner.soundButton.getSelected());
    }
}
