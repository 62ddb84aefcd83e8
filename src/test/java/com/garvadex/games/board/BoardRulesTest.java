/*
 * Builds a real PuzzleBoard on the game thread, then sets its fields through arrange so each test
 * starts from a known layout instead of the random shuffle. Each cell's tile index holds the piece
 * in that cell, and in these layouts piece 15 sits in the gap. Tile animations are advanced by
 * calling act on each tile directly.
 */
package com.garvadex.games.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.garvadex.games.slidingpuzzle.resources.Assets;
import com.garvadex.games.slidingpuzzle.screen.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The board's rules: cells, lines, slides, the solved check, the shuffle and the drag rules. */
public class BoardRulesTest extends AppTest {

    /** A 4x4 board off the stage, in solved order with the gap in the last cell. */
    private PuzzleBoard board() {
        PuzzleBoard board = game(() -> new PuzzleBoard(new TextureRegion(Assets.matrixBg), Assets.cellEffect, 4));
        // The constructor's shuffle task takes its first step; off the stage its chain goes no further.
        device.waitMs(300);
        // Setting the layout after the wait throws away whatever that first shuffle step changed.
        arrange(board, 15, new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15});
        board.solvedListener = result -> { };
        return board;
    }

    /** Puts the pieces in the cells, the gap in its cell, and lets the board take drags. */
    private static void arrange(PuzzleBoard board, int empty, int[] pieces) {
        for (int cell = 0; cell < pieces.length; cell++) {
            // Clearing the actions drops any slide or shuffle animation still queued on the tile,
            // so only the layout set here remains.
            board.tiles.get(cell).clearActions();
            board.tiles.get(cell).index = pieces[cell];
        }
        board.emptyIndex = empty;
        board.lastMoveDirection = null;
        // With no last direction and playable set, the board takes a drag at once, as if no move
        // had been made yet.
        board.playable = true;
    }

    /**
     * Reads the piece in every cell, in cell order, so it can be compared with an expected layout.
     */
    private static int[] pieces(PuzzleBoard board) {
        int[] pieces = new int[board.tiles.size()];
        for (int cell = 0; cell < pieces.length; cell++) {
            pieces[cell] = board.tiles.get(cell).index;
        }
        return pieces;
    }

    @Test
    public void cellsAndLinesOfTheGrid() {
        PuzzleBoard board = board();
        for (int index = 0; index < 16; index++) {
            float[] centre = cell(board, index);
            assertEquals(index, board.indexAt((int) centre[0], (int) centre[1]));
        }
        // With 120-unit cells and y counting up from the bottom, (130, 50) lies in column 1 of the
        // bottom row, so the index is 3 * 4 + 1 = 13.
        assertEquals(13, board.indexAt(130, 50));

        // With the gap in the top-right cell 3, a cell on its row or column gives the side it lies
        // on and the cells strictly between. Cell 2 is adjacent, so nothing lies between, and cell
        // 5 shares no line with the gap, so it gives NONE.
        board.emptyIndex = 3;
        assertEquals(Direction.LEFT, board.directionTo(0));
        assertEquals(Arrays.asList(1, 2), board.tilesBetween(0));
        assertEquals(Direction.BOTTOM, board.directionTo(15));
        assertEquals(Arrays.asList(7, 11), board.tilesBetween(15));
        assertEquals(Direction.LEFT, board.directionTo(2));
        assertEquals(Arrays.asList(), board.tilesBetween(2));
        assertEquals(Direction.NONE, board.directionTo(5));
        assertEquals(Arrays.asList(), board.tilesBetween(5));
        board.emptyIndex = 12;
        assertEquals(Direction.TOP, board.directionTo(0));
        assertEquals(Arrays.asList(4, 8), board.tilesBetween(0));
        assertEquals(Direction.RIGHT, board.directionTo(15));
        assertEquals(Arrays.asList(13, 14), board.tilesBetween(15));
    }

    @Test
    public void slidesRotateTheLineInEachDirectionAndOnlySolvedOrderCounts() {
        PuzzleBoard board = board();
        assertTrue(board.checkSolved());
        // {empty cell, pressed cell}: LEFT, RIGHT, TOP, BOTTOM.
        int[][] slides = {{3, 0}, {0, 3}, {12, 0}, {0, 12}};
        for (int[] slide : slides) {
            int empty = slide[0];
            int pressed = slide[1];
            int[] before = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
            // Solved order with piece 15 swapped into the gap cell, so checkSolved must report
            // false.
            before[15] = empty;
            before[empty] = 15;
            arrange(board, empty, before);
            assertFalse(board.checkSolved());
            Direction direction = board.directionTo(pressed);
            board.movePath = board.tilesBetween(pressed);
            board.rotateIndices(direction, empty, pressed);

            // Each piece on the line moves one cell toward the gap, and the gap ends where the press was.
            int step = Math.abs(pressed - empty) < 4 ? 1 : 4;
            // The step is 1 for a press on the gap's row (difference under 4) and 4 on its column,
            // and toward points from the press to the gap. For empty 3 and pressed 0 the row [0,
            // 1, 2, 15] becomes [15, 0, 1, 2].
            int toward = pressed < empty ? step : -step;
            int[] expected = before.clone();
            for (int cell = pressed; cell != empty; cell += toward) {
                expected[cell + toward] = before[cell];
            }
            expected[pressed] = 15;
            assertArrayEquals(direction.name(), expected, pieces(board));
        }
    }

    @Test
    public void theShuffleNeverUndoesItsLastStepAndEndsByCallingTheListener() {
        PuzzleBoard board = board();
        List<Object> completed = new ArrayList<>();
        board.shuffleEndListener = completed::add;
        // Cleared so the test can see the end of the shuffle set it back.
        board.playable = false;
        List<Integer> empties = new ArrayList<>();
        empties.add(board.emptyIndex);
        board.shuffleStep(20);
        // Each round advances every tile by 0.05 s, up to 100 s in all, and stops once the end
        // listener fires. A gap cell is recorded only when it differs from the last one recorded.
        for (int i = 0; i < 2000 && completed.isEmpty(); i++) {
            for (TileView tile : board.tiles) {
                tile.act(0.05f);
            }
            if (board.emptyIndex != empties.get(empties.size() - 1)) {
                empties.add(board.emptyIndex);
            }
        }
        assertEquals(1, completed.size());
        assertTrue(board.isPlayable());
        // 21 entries means each of the 20 steps moved the gap. Each move goes 1 or 4 cells, and no
        // step returns to where the gap was two entries before.
        assertEquals(21, empties.size());
        for (int k = 1; k < empties.size(); k++) {
            int distance = Math.abs(empties.get(k) - empties.get(k - 1));
            assertTrue(distance == 1 || distance == 4);
            if (k > 1) {
                assertNotEquals(empties.get(k - 2), empties.get(k));
            }
        }
    }

    /** A drag of travel pixels from cell 14 toward the gap in cell 15 (positive) or away from it. */
    private void drag(PuzzleBoard board, int travel) {
        // Cell 14's centre is at x 300 with 120-unit cells, so positive travel heads toward the
        // gap in cell 15 on its right.
        float[] from = cell(board, 14);
        SlideTouchListener listener = (SlideTouchListener) board.touchListener;
        assertTrue(listener.touchDown(new InputEvent(), from[0], from[1], 0, 0));
        listener.touchDragged(new InputEvent(), from[0] + travel, from[1], 0);
        listener.touchUp(new InputEvent(), from[0] + travel, from[1], 0, 0);
        for (int i = 0; i < 20; i++) {
            for (TileView tile : board.tiles) {
                tile.act(0.05f);
            }
        }
    }

    @Test
    public void dragsBetweenATenthAndAThirdOfATileSnapBackAndOthersSlide() {
        PuzzleBoard board = board();
        int[] solved = pieces(board);
        // 12 and 40 are exactly a tenth and a third of the 120-unit tile. Both snap back, with the
        // layout unchanged, no move counted and the tile's x back at 0.
        for (int travel : new int[] {12, 40}) {
            drag(board, travel);
            assertArrayEquals("travel " + travel, solved, pieces(board));
            assertEquals(0, board.getMoveCount());
            assertEquals(0, board.tiles.get(14).getX(), 0.5f);
        }
        // A travel of 11, 41 or 120 toward the gap, and one of 60 away from it, each slide piece
        // 14 into cell 15 and leave the gap at 14.
        for (int travel : new int[] {11, 41, 120, -60}) {
            arrange(board, 15, solved);
            drag(board, travel);
            assertEquals("travel " + travel, 14, board.emptyIndex);
            assertEquals(14, board.tiles.get(15).index);
        }
        // arrange resets the layout but not the move count, so the four slides add up to 4.
        assertEquals(4, board.getMoveCount());
    }

    @Test
    public void aTouchWhileASlideRunsMovesNothing() {
        PuzzleBoard board = board();
        SlideTouchListener listener = (SlideTouchListener) board.touchListener;
        float[] from = cell(board, 14);
        listener.touchDown(new InputEvent(), from[0], from[1], 0, 0);
        // Releasing 120 units to the right with no drag still starts a slide. With no act calls
        // its animation keeps running, so playable stays false.
        listener.touchUp(new InputEvent(), from[0] + 120, from[1], 0, 0);
        assertFalse(board.playable);
        int[] sliding = pieces(board);

        float[] other = cell(board, 13);
        assertTrue(listener.touchDown(new InputEvent(), other[0], other[1], 0, 0));
        assertFalse(listener.touchDown(new InputEvent(), other[0], other[1], 1, 0));
        listener.touchUp(new InputEvent(), other[0] + 120, other[1], 0, 0);
        // The first pointer is still accepted and a second one refused, but neither changes the
        // layout or the move count while the slide runs.
        assertArrayEquals(sliding, pieces(board));
        assertEquals(1, board.getMoveCount());
    }

    @Test
    public void theStopwatchCountsOnlyWhileRunning() {
        StopwatchActor stopwatch = game(StopwatchActor::new);
        assertTrue(stopwatch.paused);
        stopwatch.restart();
        device.waitMs(1100);
        stopwatch.pause();
        // Each 1100 ms wait holds one whole second. The repeated pause leaves the count at 1, and
        // time spent paused is not added.
        stopwatch.pause();
        assertEquals(1, stopwatch.accumulatedSeconds);
        device.waitMs(1100);
        assertEquals(1, stopwatch.accumulatedSeconds);
        stopwatch.resume();
        device.waitMs(1100);
        stopwatch.pause();
        assertEquals(2, stopwatch.accumulatedSeconds);
        stopwatch.restart();
        // restart zeroes the count and leaves the stopwatch running.
        assertEquals(0, stopwatch.accumulatedSeconds);
        assertFalse(stopwatch.paused);
    }
}
