package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;

final class SlideEndAction extends Action {
    final SlideTouchListener owner;

    SlideEndAction(SlideTouchListener touchListener) {
        this.owner = touchListener;
    }

    /**
     * Returns true, so it finishes in one step. If checkSolved passes, board.playable stays false
     * and dragging stays blocked; otherwise dragging is enabled again.
     */
    @Override
    public final boolean act(float delta) {
        if (this.owner.board.checkSolved()) {
            this.owner.board.solvedListener.onResult(null);
        } else {
            this.owner.board.playable = true;
        }
        return true;
    }
}
