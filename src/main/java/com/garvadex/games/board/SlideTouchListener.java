/*
 * Turns a press, drag and release on a PuzzleBoard into a tile slide, keeping all drag state in
 * board fields. touchDown picks the pressed cell, asks the board for the direction and the tiles
 * in between, and records their start positions. touchDragged moves those tiles with the finger
 * along one axis, up to one tile. touchUp either animates them back or finishes the slide, counts
 * moves, plays sound and vibration, and updates the board indices. endAction runs when the pressed
 * tile stops and then re-enables play or reports the board solved.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.SoundEffect;

final class SlideTouchListener extends InputListener {
    /**
     * The board whose fields hold all drag state; this listener and endAction both read and write
     * them directly.
     */
    final PuzzleBoard board;
    /**
     * Made once and appended to the pressed tile's final move on every release, so it runs when
     * that move ends, together with the path tiles' moves of equal duration.
     */
    final Action endAction = new SlideEndAction(this);

    SlideTouchListener(PuzzleBoard puzzleBoard) {
        this.board = puzzleBoard;
    }

    /**
     * board.touchActive locks input to one touch at a time: it is set here and cleared only in
     * touchUp. Returning true claims the touch so touchUp and touchDragged arrive; a touch that
     * starts while locked gets false.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!board.touchActive) {
            board.touchActive = true;
            // Touch coordinates are truncated to int for the hit tests and for the stored drag
            // origin.
            if (board.isInsideThumbnail((int)x, (int)y)) {
                board.showSolved(false);
            }
            int index = board.indexAt((int)x, (int)y);
            // A drag starts only for an index inside the board, and only while board.playable is
            // true, which is never during a slide animation.
            if (index >= 0 && index < board.tileCount && board.playable) {
                // For NONE the steps below are skipped, so the drag fields keep what touchUp last
                // left, -1 after any release it handled, and the coming drag and release move
                // nothing.
                board.pendingDirection = board.directionTo(index);
                if (board.pendingDirection != Direction.NONE) {
                    // The start lists are emptied so they line up index for index with the new
                    // path from tilesBetween.
                    board.movePath.clear();
                    board.pathStartX.clear();
                    board.pathStartY.clear();
                    // pathStartX and pathStartY hold each path tile's starting x and y in movePath
                    // order, so drag and release can offset them by position.
                    board.movePath = board.tilesBetween(index);
                    for (Integer i : board.movePath) {
                        // Each cell's entry holds an index, and the actor moved is the tile at
                        // that index; every lookup in this class follows the same two steps.
                        int piece = board.tiles.get(i).getIndex();
                        board.pathStartX.add((int)board.tiles.get(piece).getX());
                        board.pathStartY.add((int)board.tiles.get(piece).getY());
                    }
                    // dragStartX and dragStartY hold the touch x and y. Together with
                    // pressedIndex they mark a drag as active.
                    board.dragStartX = (int)x;
                    board.dragStartY = (int)y;
                    board.pressedIndex = index;
                    // The pressed tile's start is kept apart from the path lists because only its
                    // move carries endAction.
                    int pressedPiece = board.tiles.get(index).getIndex();
                    board.tileStartX = (int)board.tiles.get(pressedPiece).getX();
                    board.tileStartY = (int)board.tiles.get(pressedPiece).getY();
                }
            }
            // Claims the touch even when nothing can slide, so touchUp still arrives and clears
            // touchActive.
            return true;
        }
        return false;
    }

    /**
     * Runs even when touchDown found no tile that can slide; only the flags below gate the slide.
     * board.touchActive is always cleared at the end.
     */
    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Overlays are hidden on every release, before the slide gate is checked.
        board.hideOverlays();
        // All four fields set means touchDown prepared a drag; whichever branch runs, the drag
        // fields are reset to -1 afterwards.
        if (board.dragStartX != -1 && board.dragStartY != -1 && board.pressedIndex != -1 && board.playable) {
            int pressedPiece = board.tiles.get(board.pressedIndex).getIndex();
            // Drags between a tenth and a third of a tile snap back; all others complete the slide
            switch (board.pendingDirection) {
                case TOP: {
                    // Travel is clamped to 0..tileSize, so a backward drag counts as 0. With
                    // tileSize 150, 15 to 50 px snaps back over travel/150 of animationDuration. A
                    // 0 px tap or a 120 px drag finishes the slide, taking (150-travel)/150 of it.
                    int travel = Math.min(Math.max(board.dragStartY - (int)y, 0), board.tileSize);
                    // Blocks new drags until endAction sets board.playable again.
                    board.playable = false;
                    // Snap-back branch: tiles return to their recorded starts, while emptyIndex,
                    // moveCount and the board indices stay unchanged and no sound plays; its break
                    // leaves the switch, so the reset after it still runs.
                    if (travel <= board.tileSize / 3 && travel >= board.tileSize / 10) {
                        // Only this sequence carries endAction, which runs checkSolved and
                        // otherwise restores playable once the return finishes.
                        board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY, travel * board.animationDuration / board.tileSize), endAction));
                        int step = 0;
                        for (Integer i : board.movePath) {
                            int piece = board.tiles.get(i).getIndex();
                            board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step), travel * board.animationDuration / board.tileSize));
                            ++step;
                        }
                        break;
                    }
                    // Completing branch: the pressed tile ends a full tileSize toward smaller y
                    // from its start, however far the drag got.
                    board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY - board.tileSize, (board.tileSize - travel) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    // moveCount rises once for the pressed tile and once per path tile, so a path
                    // of two tiles adds 3 in all.
                    ++board.moveCount;
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        // Each path tile shifts by the same tileSize over the same duration as the
                        // pressed tile, so all of them arrive together.
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step) - board.tileSize, (board.tileSize - travel) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++step;
                    }
                    // rotateIndices must receive the old emptyIndex. After it, the pressed cell
                    // becomes the empty one.
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // Mirror of TOP on the x axis: travel counts how far the touch went toward larger
                // x, and a completed slide moves every tile tileSize toward larger x.
                case LEFT: {
                    int travel = Math.min(Math.max((int)x - board.dragStartX, 0), board.tileSize);
                    board.playable = false;
                    if (travel <= board.tileSize / 3 && travel >= board.tileSize / 10) {
                        board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY, travel * board.animationDuration / board.tileSize), endAction));
                        int step = 0;
                        for (Integer i : board.movePath) {
                            int piece = board.tiles.get(i).getIndex();
                            board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step), travel * board.animationDuration / board.tileSize));
                            ++step;
                        }
                        break;
                    }
                    // With tileStartX 300 and tileSize 150, the pressed tile finishes at x 450.
                    board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX + board.tileSize, board.tileStartY, (board.tileSize - travel) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step) + board.tileSize, board.pathStartY.get(step), (board.tileSize - travel) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++step;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // Like TOP with the sign flipped: travel counts movement toward larger y, and a
                // completed slide moves the tiles tileSize toward larger y.
                case BOTTOM: {
                    int travel = Math.min(Math.max((int)y - board.dragStartY, 0), board.tileSize);
                    board.playable = false;
                    if (travel <= board.tileSize / 3 && travel >= board.tileSize / 10) {
                        board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY, travel * board.animationDuration / board.tileSize), endAction));
                        int step = 0;
                        for (Integer i : board.movePath) {
                            int piece = board.tiles.get(i).getIndex();
                            board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step), travel * board.animationDuration / board.tileSize));
                            ++step;
                        }
                        break;
                    }
                    board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY + board.tileSize, (board.tileSize - travel) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step) + board.tileSize, (board.tileSize - travel) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++step;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // Like LEFT with the sign flipped: travel counts movement toward smaller x, and a
                // completed slide moves the tiles tileSize toward smaller x.
                case RIGHT: {
                    int travel = Math.min(Math.max(board.dragStartX - (int)x, 0), board.tileSize);
                    board.playable = false;
                    if (travel <= board.tileSize / 3 && travel >= board.tileSize / 10) {
                        board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX, board.tileStartY, travel * board.animationDuration / board.tileSize), endAction));
                        int step = 0;
                        for (Integer i : board.movePath) {
                            int piece = board.tiles.get(i).getIndex();
                            board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step), travel * board.animationDuration / board.tileSize));
                            ++step;
                        }
                        break;
                    }
                    // With tileStartX 300 and tileSize 150, the pressed tile finishes at x 150.
                    board.tiles.get(pressedPiece).addAction(Actions.sequence(Actions.moveTo(board.tileStartX - board.tileSize, board.tileStartY, (board.tileSize - travel) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step) - board.tileSize, board.pathStartY.get(step), (board.tileSize - travel) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++step;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
            }
            // Clearing these ends the drag, so drag events that arrive before the next touchDown
            // are ignored.
            board.dragStartY = -1;
            board.dragStartX = -1;
            board.pressedIndex = -1;
        }
        board.touchActive = false;
    }

    /**
     * Moves the tiles live with the finger: each event adds an instant moveTo that places the
     * pressed tile and every path tile travel pixels from their recorded starts along the pending
     * axis, with travel clamped to 0..tileSize as in touchUp. Nothing here changes board indices
     * or counts; touchUp decides the outcome.
     */
    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (board.dragStartX != -1 && board.dragStartY != -1 && board.pressedIndex != -1 && board.playable) {
            int pressedPiece = board.tiles.get(board.pressedIndex).getIndex();
            switch (board.pendingDirection) {
                case TOP: {
                    // TOP example with tileSize 150: a touch 40 px lower in y moves the tiles to
                    // their start y minus 40, 200 px clamps to 150, and a move toward larger y
                    // clamps to 0.
                    int travel = Math.min(Math.max(board.dragStartY - (int)y, 0), board.tileSize);
                    board.tiles.get(pressedPiece).addAction(Actions.moveTo(board.tileStartX, board.tileStartY - travel));
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step) - travel));
                        ++step;
                    }
                    break;
                }
                case LEFT: {
                    int travel = Math.min(Math.max((int)x - board.dragStartX, 0), board.tileSize);
                    board.tiles.get(pressedPiece).addAction(Actions.moveTo(board.tileStartX + travel, board.tileStartY));
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step) + travel, board.pathStartY.get(step)));
                        ++step;
                    }
                    break;
                }
                case BOTTOM: {
                    int travel = Math.min(Math.max((int)y - board.dragStartY, 0), board.tileSize);
                    board.tiles.get(pressedPiece).addAction(Actions.moveTo(board.tileStartX, board.tileStartY + travel));
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step), board.pathStartY.get(step) + travel));
                        ++step;
                    }
                    break;
                }
                case RIGHT: {
                    int travel = Math.min(Math.max(board.dragStartX - (int)x, 0), board.tileSize);
                    board.tiles.get(pressedPiece).addAction(Actions.moveTo(board.tileStartX - travel, board.tileStartY));
                    int step = 0;
                    for (Integer i : board.movePath) {
                        int piece = board.tiles.get(i).getIndex();
                        board.tiles.get(piece).addAction(Actions.moveTo(board.pathStartX.get(step) - travel, board.pathStartY.get(step)));
                        ++step;
                    }
                    break;
                }
            }
        }
    }
}
