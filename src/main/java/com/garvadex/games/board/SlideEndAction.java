package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;

final class SlideEndAction extends Action {
    final SlideTouchListener owner;

    SlideEndAction(SlideTouchListener touchListener) {
        this.owner = touchListener;
    }

    /**
     * Returns true, so it finishes in one step. If checkSolved passes, board.solved stays false
     * and dragging stays blocked; otherwise dragging is enabled again.
     */
    @Override
    public final boolean act(float f) {
        if (this.owner.board.checkSolved()) {
            this.owner.board.moveListener.onResult(null);
        } else {
            this.owner.board.solved = true;
        }
        return true;
    }
}
