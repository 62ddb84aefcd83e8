package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.SoundEffect;

/**
 * Drags the pressed tile and every tile on its path one tile in the pending direction. While
 * dragging, the tiles follow the finger; on release they either animate back to their start or
 * finish the slide.
 */
final class SlideTouchListener extends InputListener {
    final PuzzleBoard board;
    /**
     * One end action shared by every slide. It is chained after the pressed tile's animation and
     * runs when that animation ends.
     */
    final Action endAction = new SlideEndAction(this);

    SlideTouchListener(PuzzleBoard puzzleBoard) {
        this.board = puzzleBoard;
    }

    /**
     * board.shuffling locks input to one touch at a time: it is set here and cleared only in
     * touchUp. Returning true claims the touch so touchUp and touchDragged arrive; a touch that
     * starts while locked gets false.
     */
    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int n, int n2) {
        if (!board.shuffling) {
            board.shuffling = true;
            if (board.isInsideThumbnail((int)f, (int)f2)) {
                board.showSolved(false);
            }
            n = board.indexAt((int)f, (int)f2);
            // A drag starts only for an index inside the board, and only while board.solved is
            // true, which is never during a slide animation.
            if (n >= 0 && n < board.tileCount && board.solved) {
                board.pendingDirection = board.directionTo(n);
                if (board.pendingDirection != Direction.NONE) {
                    board.movePath.clear();
                    board.history.clear();
                    board.queue.clear();
                    // history and queue hold each path tile's starting x and y in movePath order,
                    // so drag and release can offset them by position.
                    board.movePath = board.tilesBetween(n);
                    for (Integer i : board.movePath) {
                        int n3 = board.tiles.get(i).getIndex();
                        board.history.add((int)board.tiles.get(n3)
                                .getX());
                        board.queue.add((int)board.tiles.get(n3)
                                .getY());
                    }
                    // dragStartIndex and dragEndIndex hold the touch x and y. Together with
                    // pressedIndex they mark a drag as active.
                    board.dragStartIndex = (int)f;
                    board.dragEndIndex = (int)f2;
                    board.pressedIndex = n;
                    // The pressed tile's starting position, the base for every move it makes.
                    Integer n4 = board.tiles.get(n).getIndex();
                    board.touchX = (int)board.tiles.get(n4).getX();
                    board.touchY = (int)board.tiles.get(n4).getY();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Runs even when touchDown found no tile that can slide; only the flags below gate the slide.
     * board.shuffling is always cleared at the end.
     */
    @Override
    public final void touchUp(InputEvent inputEvent, float f, float f2, int n, int n2) {
        board.hideOverlays();
        if (board.dragStartIndex != -1 && board.dragEndIndex != -1 && board.pressedIndex != -1 && board.solved) {
            Integer n3 = board.tiles.get(board.pressedIndex).getIndex();
            // Drags between a tenth and a third of a tile snap back; all others complete the slide
            switch (getDirectionSwitchMap()[board.pendingDirection.ordinal()]) {
                // TOP: travel is the drop in y, and the tiles move toward smaller y.
                case 1: {
                    // Travel is clamped to 0..tileSize, so a backward drag counts as 0. With
                    // tileSize 150, 15 to 50 px snaps back over n/150 of animationDuration. A 0 px
                    // tap or a 120 px drag finishes the slide, taking (150-n)/150 of it.
                    n = board.dragEndIndex - (int)f2;
                    n2 = n;
                    if (n < 0) {
                        n2 = 0;
                    }
                    n = (n = n2) > board.tileSize ? board.tileSize : n;
                    // Blocks new drags until endAction sets board.solved again.
                    board.solved = false;
                    if (n <= board.tileSize / 3 && n >= board.tileSize / 10) {
                        board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY, n * board.animationDuration / board.tileSize), endAction));
                        n2 = 0;
                        for (Integer i : board.movePath) {
                            int n4 = board.tiles.get(i).getIndex();
                            board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2), n * board.animationDuration / board.tileSize));
                            ++n2;
                        }
                        break;
                    }
                    board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY - board.tileSize, (board.tileSize - n) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    // moveCount grows by one for the pressed tile plus one for each path tile.
                    ++board.moveCount;
                    n2 = 0;
                    for (Integer i : board.movePath) {
                        int n4 = board.tiles.get(i).getIndex();
                        board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2) - board.tileSize, (board.tileSize - n) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++n2;
                    }
                    // rotateIndices must receive the old emptyIndex. After it, the pressed cell
                    // becomes the empty one.
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // LEFT: travel is the rise in x, and the tiles move toward larger x.
                case 2: {
                    n = (int)f - board.dragStartIndex;
                    n2 = n;
                    if (n < 0) {
                        n2 = 0;
                    }
                    n = (n = n2) > board.tileSize ? board.tileSize : n;
                    board.solved = false;
                    if (n <= board.tileSize / 3 && n >= board.tileSize / 10) {
                        board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY, n * board.animationDuration / board.tileSize), endAction));
                        n2 = 0;
                        for (Integer i : board.movePath) {
                            int n5 = board.tiles.get(i).getIndex();
                            board.tiles.get(n5).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2), n * board.animationDuration / board.tileSize));
                            ++n2;
                        }
                        break;
                    }
                    board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX + board.tileSize, board.touchY, (board.tileSize - n) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    n2 = 0;
                    for (Integer i : board.movePath) {
                        int n5 = board.tiles.get(i).getIndex();
                        board.tiles.get(n5).addAction(Actions.moveTo(board.history.get(n2) + board.tileSize, board.queue.get(n2), (board.tileSize - n) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++n2;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // BOTTOM: travel is the rise in y, and the tiles move toward larger y.
                case 3: {
                    n = (int)f2 - board.dragEndIndex;
                    n2 = n;
                    if (n < 0) {
                        n2 = 0;
                    }
                    n = (n = n2) > board.tileSize ? board.tileSize : n;
                    board.solved = false;
                    if (n <= board.tileSize / 3 && n >= board.tileSize / 10) {
                        board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY, n * board.animationDuration / board.tileSize), endAction));
                        n2 = 0;
                        for (Integer i : board.movePath) {
                            int n6 = board.tiles.get(i).getIndex();
                            board.tiles.get(n6).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2), n * board.animationDuration / board.tileSize));
                            ++n2;
                        }
                        break;
                    }
                    board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY + board.tileSize, (board.tileSize - n) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    n2 = 0;
                    for (Integer i : board.movePath) {
                        int n6 = board.tiles.get(i).getIndex();
                        board.tiles.get(n6).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2) + board.tileSize, (board.tileSize - n) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++n2;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
                // RIGHT: travel is the drop in x, and the tiles move toward smaller x.
                case 4: {
                    n = board.dragStartIndex - (int)f;
                    n2 = n;
                    if (n < 0) {
                        n2 = 0;
                    }
                    n = (n = n2) > board.tileSize ? board.tileSize : n;
                    board.solved = false;
                    if (n <= board.tileSize / 3 && n >= board.tileSize / 10) {
                        board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX, board.touchY, n * board.animationDuration / board.tileSize), endAction));
                        n2 = 0;
                        for (Integer i : board.movePath) {
                            int n7 = board.tiles.get(i).getIndex();
                            board.tiles.get(n7).addAction(Actions.moveTo(board.history.get(n2), board.queue.get(n2), n * board.animationDuration / board.tileSize));
                            ++n2;
                        }
                        break;
                    }
                    board.tiles.get(n3).addAction(Actions.sequence(Actions.moveTo(board.touchX - board.tileSize, board.touchY, (board.tileSize - n) * board.animationDuration / board.tileSize), endAction));
                    GameContext.getInstance().getSounds().play(SoundEffect.SLIDE);
                    GameContext.getInstance().vibrate();
                    ++board.moveCount;
                    n2 = 0;
                    for (Integer i : board.movePath) {
                        int n7 = board.tiles.get(i).getIndex();
                        board.tiles.get(n7).addAction(Actions.moveTo(board.history.get(n2) - board.tileSize, board.queue.get(n2), (board.tileSize - n) * board.animationDuration / board.tileSize));
                        ++board.moveCount;
                        ++n2;
                    }
                    board.rotateIndices(board.pendingDirection, board.emptyIndex, board.pressedIndex);
                    board.emptyIndex = board.pressedIndex;
                    break;
                }
            }
            // With these fields at -1, later touchDragged and touchUp calls change nothing until
            // the next touchDown.
            board.dragEndIndex = -1;
            board.dragStartIndex = -1;
            board.pressedIndex = -1;
        }
        board.shuffling = false;
    }

    /**
     * Repositions the tiles instantly, using moveTo with no duration, by the clamped travel. They
     * never go behind their start or more than one tile ahead.
     */
    @Override
    public final void touchDragged(InputEvent inputEvent, float f, float f2, int n) {
        if (board.dragStartIndex != -1 && board.dragEndIndex != -1 && board.pressedIndex != -1 && board.solved) {
            Integer n2 = board.tiles.get(board.pressedIndex).getIndex();
            switch (getDirectionSwitchMap()[board.pendingDirection.ordinal()]) {
                case 1: {
                    n = board.dragEndIndex - (int)f2;
                    int n3 = n;
                    if (n < 0) {
                        n3 = 0;
                    }
                    n = (n = n3) > board.tileSize ? board.tileSize : n;
                    board.tiles.get(n2).addAction(Actions.moveTo(board.touchX, board.touchY - n));
                    n3 = 0;
                    for (Integer i : board.movePath) {
                        int n4 = board.tiles.get(i).getIndex();
                        board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n3), board.queue.get(n3) - n));
                        ++n3;
                    }
                    break;
                }
                case 2: {
                    n = (int)f - board.dragStartIndex;
                    int n5 = n;
                    if (n < 0) {
                        n5 = 0;
                    }
                    n = (n = n5) > board.tileSize ? board.tileSize : n;
                    board.tiles.get(n2).addAction(Actions.moveTo(board.touchX + n, board.touchY));
                    n5 = 0;
                    for (Integer i : board.movePath) {
                        int n4 = board.tiles.get(i).getIndex();
                        board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n5) + n, board.queue.get(n5)));
                        ++n5;
                    }
                    break;
                }
                case 3: {
                    n = (int)f2 - board.dragEndIndex;
                    int n6 = n;
                    if (n < 0) {
                        n6 = 0;
                    }
                    n = (n = n6) > board.tileSize ? board.tileSize : n;
                    board.tiles.get(n2).addAction(Actions.moveTo(board.touchX, board.touchY + n));
                    n6 = 0;
                    for (Integer i : board.movePath) {
                        int n4 = board.tiles.get(i).getIndex();
                        board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n6), board.queue.get(n6) + n));
                        ++n6;
                    }
                    break;
                }
                case 4: {
                    n = board.dragStartIndex - (int)f;
                    int n7 = n;
                    if (n < 0) {
                        n7 = 0;
                    }
                    n = (n = n7) > board.tileSize ? board.tileSize : n;
                    board.tiles.get(n2).addAction(Actions.moveTo(board.touchX - n, board.touchY));
                    n7 = 0;
                    for (Integer i : board.movePath) {
                        int n4 = board.tiles.get(i).getIndex();
                        board.tiles.get(n4).addAction(Actions.moveTo(board.history.get(n7) - n, board.queue.get(n7)));
                        ++n7;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Maps each Direction to a case number: TOP 1, LEFT 2, BOTTOM 3, RIGHT 4, NONE 5. NONE has no
     * case in either switch, so nothing moves. The array is built once and cached. A constant
     * missing at run time leaves its entry 0, which matches no case either.
     */
    private static int[] getDirectionSwitchMap() {
        int[] directionSwitchMap = SlideTouchListener.directionSwitchMap;
        if (directionSwitchMap == null) {
            Direction[] values = Direction.values();
            directionSwitchMap = new int[values.length];
            try {
                directionSwitchMap[Direction.BOTTOM.ordinal()] = 3;
            }
            catch (NoSuchFieldError e1) {
            }
            try {
                directionSwitchMap[Direction.LEFT.ordinal()] = 2;
            }
            catch (NoSuchFieldError e2) {
            }
            try {
                directionSwitchMap[Direction.NONE.ordinal()] = 5;
            }
            catch (NoSuchFieldError e3) {
            }
            try {
                directionSwitchMap[Direction.RIGHT.ordinal()] = 4;
            }
            catch (NoSuchFieldError e4) {
            }
            try {
                directionSwitchMap[Direction.TOP.ordinal()] = 1;
            }
            catch (NoSuchFieldError e5) {
            }
            SlideTouchListener.directionSwitchMap = directionSwitchMap;
        }
        return directionSwitchMap;
    }

    private static int[] directionSwitchMap;
}
