/*
 * Stage action that makes the board take the given number of shuffle steps once; returning true
 * finishes it on its first act.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShuffleAction extends Action {
    final PuzzleBoard board;
    private final int steps;

    ShuffleAction(PuzzleBoard puzzleBoard, int steps) {
        this.board = puzzleBoard;
        this.steps = steps;
    }

    @Override
    public final boolean act(float delta) {
        board.shuffleStep(this.steps);
        return true;
    }
}
