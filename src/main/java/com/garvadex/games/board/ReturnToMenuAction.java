/*
 * Final step of the main-menu exit sequence: it removes the dialog and asks the game to show the
 * main menu screen.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.screen.ScreenId;

final class ReturnToMenuAction extends Action {
    final MainMenuListener listener;

    ReturnToMenuAction(MainMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean act(float delta) {
        // The cast needs the context's current screen to be set and to belong to a PuzzleGame; the
        // main menu is shown with a null argument.
        this.listener.owner.remove();
        ((PuzzleGame)GameContext.getInstance().getScreen().getGame()).showScreen(ScreenId.MainMenuScreen,null);
        return true;
    }
}
