/*
 * Handles a click on the options dialog's vibrate button. The button's own state is inverted
 * first, and that new state is then written to the preferences and to GameContext.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

/**
 * Flips vibration and writes it both to preferences and to GameContext, whose flag vibrate()
 * checks.
 */
final class OptionsVibrateToggleListener extends ClickListener {
    final OptionsDialog owner;

    OptionsVibrateToggleListener(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The new value comes from the button's previous state, not from GameContext, whose flag
        // is only overwritten.
        this.owner.vibrateButton.setSelected(!this.owner.vibrateButton.getSelected());
        GameContext.getInstance().getPreferences().setVibrateEnabled(this.owner.vibrateButton.getSelected());
        GameContext.getInstance().setVibrateEnabled(this.owner.vibrateButton.getSelected());
    }
}
