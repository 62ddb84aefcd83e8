/*
 * Music toggle handler for the options dialog. The new state comes from flipping the button
 * itself, and is then saved to preferences and applied to the music manager.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class OptionsMusicToggleListener extends ClickListener {
    final OptionsDialog owner;

    OptionsMusicToggleListener(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button is flipped first because both later steps read their value back from it.
        this.owner.musicButton.setSelected(!this.owner.musicButton.getSelected());
        GameContext.getInstance().getPreferences().setMusicEnabled(this.owner.musicButton.getSelected());
        GameContext.getInstance().getMusicManager().setEnabled(this.owner.musicButton.getSelected());
    }
}
