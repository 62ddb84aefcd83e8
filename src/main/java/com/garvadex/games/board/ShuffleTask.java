/*
 * Timer task that shuffles with gridSize cubed, halved by integer division, steps; gridSize 3
 * gives 13.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.utils.Timer;

final class ShuffleTask extends Timer.Task {
    final PuzzleBoard board;

    ShuffleTask(PuzzleBoard puzzleBoard) {
        this.board = puzzleBoard;
    }

    @Override
    public final void run() {
        board.shuffleStep(board.gridSize * board.gridSize * board.gridSize / 2);
    }
}
