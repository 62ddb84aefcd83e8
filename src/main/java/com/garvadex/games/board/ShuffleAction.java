package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShuffleAction extends Action {
    final PuzzleBoard board;
    private final int steps;

    ShuffleAction(PuzzleBoard puzzleBoard, int n) {
        this.board = puzzleBoard;
        this.steps = n;
    }

    /**
     * Returns true, so the shuffle runs once, on the first act call.
     */
    @Override
    public final boolean act(float f) {
        board.shuffleStep(this.steps);
        return true;
    }
}
