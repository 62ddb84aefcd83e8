/*
 * Runs once and detaches the options dialog from its parent; returning true ends the action
 * straight away.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;

final class RemoveActorAction extends Action {
    final OptionsDialog owner;

    RemoveActorAction(OptionsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final boolean act(float delta) {
        this.owner.remove();
        return true;
    }
}
