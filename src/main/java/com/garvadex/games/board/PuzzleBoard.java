/*
 * Builds a square sliding-puzzle board as a scene2d Group by cutting the picture into gridSize by
 * gridSize tile actors and leaving the bottom-right cell empty. A timer then shuffles it with a
 * chain of short slide animations, after which play is enabled and shuffleEndListener fires. The
 * tiles list maps each cell to the tile now in it, and directionTo, tilesBetween, rotateIndices
 * and indexAt supply the geometry and bookkeeping for sliding a run of tiles along a row or column
 * into the empty cell. checkSolved, showSolved and hideOverlays cover the finished state, and draw
 * paints the move count over the board.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.garvadex.games.slidingpuzzle.GameConfig;
import com.garvadex.games.slidingpuzzle.ResultCallback;
import com.garvadex.games.slidingpuzzle.resources.Assets;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class PuzzleBoard extends Group
{
    /**
     * Static and shared by every board: the constructor reads them once to place its images, while
     * indexAt reads them on each call.
     */
    public static int originX = 0;
    public static int originY = 0;
    int tileStartX;
    int tileStartY;
    Direction pendingDirection;
    public ResultCallback shuffleEndListener;
    public ResultCallback solvedListener;
    Direction lastMoveDirection;
    int dragStartX = -1;
    int dragStartY = -1;
    int pressedIndex = -1;
    float animationDuration = 0.3F;
    boolean touchActive = false;
    /**
     * Registered on the board at the end of the constructor, so touches anywhere on the group
     * reach it.
     */
    InputListener touchListener = new SlideTouchListener(this);
    BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/brushscript_32.fnt"));
    private TextureRegion pictureRegion;
    private TextureRegion backRegion;
    /**
     * rotateIndices walks this forward for TOP and LEFT and backward for BOTTOM and RIGHT, so it
     * expects the ascending cell order that tilesBetween produces.
     */
    List<Integer> movePath;
    List<Integer> pathStartX;
    List<Integer> pathStartY;
    /**
     * Stays false while the shuffle animates and is set true only when the last shuffle step runs.
     */
    boolean playable;
    int moveCount;
    Image thumbnailImage;
    Image fullImage;
    Image solvedImage;
    Image messageBanner;
    int countX;
    int countY;
    int gridSize;
    int tileCount;
    int tileSize;
    /**
     * Cell that holds the blank tile; every shuffle swap moves it together with the blank tile's
     * value, so tiles.get(emptyIndex).index stays tileCount - 1 during the shuffle.
     */
    int emptyIndex;
    /**
     * List position is a tile's identity (position i is the actor cut for cell i), while each
     * entry's index field says which tile now sits in that cell; a board is solved when every cell
     * holds its own number.
     */
    List<TileView> tiles;

    public PuzzleBoard(TextureRegion pictureRegion, TextureRegion backRegion, int rows) {
        this.font.setColor(new Color(0.79F, 0.45F, 0.097F, 1.0F));
        this.pictureRegion = pictureRegion;
        this.backRegion = backRegion;
        this.movePath = new ArrayList<>();
        this.pathStartX = new ArrayList<>();
        this.pathStartY = new ArrayList<>();
        this.playable = false;
        this.moveCount = 0;
        this.fullImage = new Image(this.pictureRegion);
        this.fullImage.setSize(480.0F, 480.0F);
        this.fullImage.setPosition(originX, originY);
        this.fullImage.setVisible(false);

        this.solvedImage = new Image(Assets.cellEffect);
        this.solvedImage.setSize(480.0F, 480.0F);
        this.solvedImage.setPosition(originX, originY);
        this.solvedImage.setVisible(false);

        this.thumbnailImage = new Image(this.pictureRegion);
        this.thumbnailImage.setSize(230.0F, 230.0F);
        this.thumbnailImage.setPosition(originX + GameConfig.screenWidth - 230 - 5, originY + GameConfig.screenWidth + 15);
        addActor(this.thumbnailImage);

        Image backImage = new Image(this.backRegion);
        backImage.setSize(GameConfig.screenWidth, GameConfig.screenWidth);
        backImage.setSize(230.0F, 230.0F);
        backImage.setPosition(originX + GameConfig.screenWidth - 230 - 5, originY + GameConfig.screenWidth + 15);
        addActor(backImage);
        this.messageBanner = new Image(Assets.completed);
        // Centres the banner horizontally at a fixed height of 240.
        this.messageBanner.setPosition((GameConfig.screenWidth - this.messageBanner.getWidth()) / 2.0F, 240.0F);
        this.messageBanner.setVisible(false);

        // draw uses countX as the right edge of the move count and countY as its baseline.
        this.countX = 130;
        this.countY = 665;
        Image matrixBackground = new Image(Assets.matrixBg);
        matrixBackground.setSize(GameConfig.screenWidth, GameConfig.screenWidth);
        matrixBackground.setPosition(originX, originY);
        addActor(matrixBackground);

        this.gridSize = rows;
        this.tileCount = this.gridSize * this.gridSize;
        // Integer division drops the remainder: a 500-pixel-wide picture on a 3-wide grid gives
        // 166-pixel cells and leaves 2 pixels unused.
        int cellWidth = this.pictureRegion.getRegionWidth() / this.gridSize;
        int cellHeight = this.pictureRegion.getRegionHeight() / this.gridSize;
        this.tileSize = GameConfig.screenWidth / this.gridSize;
        // The blank always starts in the bottom-right cell, which is why that cell gets no picture
        // below.
        this.emptyIndex = this.gridSize * this.gridSize - 1;

        this.tiles = new ArrayList<>();
        int index = 0;
        for (int row = 0; row < this.gridSize; row++) {
            for (int col = 0; col < this.gridSize; col++) {
                TileView tile;

                // The bottom-right cell gets a TileView with no images, which serves as the blank.
                if (row == this.gridSize - 1 && col == this.gridSize - 1) {
                    tile = new TileView(null, null, index, this.gridSize, this.tileSize);
                }
                else {
                    // Region coordinates run downward from the picture's top, so row 0 takes the
                    // top strip, matching indexAt where row 0 is the top of the board.
                    Image tileImage = new Image(new TextureRegion(this.pictureRegion, col * cellWidth, row * cellHeight, cellWidth, cellHeight));
                    tile = new TileView(tileImage, new Image(new TextureRegion(this.backRegion)), index, this.gridSize, this.tileSize);
                }

                this.tiles.add(tile);
                index++;
            }
        }

        // Tiles are added after the backgrounds so they draw above them.
        for (TileView tile : this.tiles) {
            addActor(tile);
        }

        addListener(this.touchListener);
        // The shuffle starts 0.1 seconds later, which gives the caller time to set
        // shuffleEndListener after construction.
        Timer.schedule(new ShuffleTask(this), 0.1F);

        // Added last so the full picture, effect and banner draw over the tiles when showSolved
        // makes them visible.
        addActor(this.fullImage);
        addActor(this.solvedImage);
        addActor(this.messageBanner);
    }

    /**
     * Counts the cells whose entry holds their own number; a single misplaced tile leaves the
     * count short and the result false.
     */
    public final boolean checkSolved() {
        boolean flag = false;
        int result = 0;

        for (int i = 0; i < this.gridSize * this.gridSize; i++) {
            if (this.tiles.get(i).index == i) {
                result++;
            }
        }

        if (result == this.gridSize * this.gridSize) {
            flag = true;
        }

        return flag;
    }

    /**
     * The full picture and effect always appear, while the banner appears only when solved is
     * true, so the same overlay can show the picture without the completion message.
     */
    public final void showSolved(boolean solved) {
        this.fullImage.setVisible(true);
        this.solvedImage.setVisible(true);
        this.messageBanner.setVisible(solved);
    }

    void hideOverlays() {
        this.fullImage.setVisible(false);
        this.solvedImage.setVisible(false);
        this.messageBanner.setVisible(false);
    }

    // Direction from the empty cell towards the given cell when both share a row or a column
    Direction directionTo(int index) {
        // Row and column come from division and remainder: on a 4-wide grid, cell 14 is row 3,
        // column 2.
        int emptyRow = this.emptyIndex / this.gridSize;
        int emptyCol = this.emptyIndex - this.gridSize * emptyRow;
        int row = index / this.gridSize;
        int col = index - this.gridSize * row;
        Direction direction = Direction.NONE;

        // Passing the empty cell itself falls into the same-row case and yields LEFT; a cell
        // sharing neither row nor column yields NONE.
        if (emptyRow == row) {
            direction = emptyCol < col ? Direction.RIGHT : Direction.LEFT;
        }
        else if (emptyCol == col) {
            direction = emptyRow < row ? Direction.BOTTOM : Direction.TOP;
        }

        return direction;
    }

    // Cells strictly between the empty cell and the given cell on their shared row or column
    List<Integer> tilesBetween(int index) {
        List<Integer> between = new ArrayList<>();
        int emptyRow = this.emptyIndex / this.gridSize;
        int emptyCol = this.emptyIndex - this.gridSize * emptyRow;
        int row = index / this.gridSize;
        int col = index - this.gridSize * row;

        // Cells are produced in ascending order whichever side the target lies on; with the empty
        // cell at 15 on a 4-wide grid, 12 gives [13, 14], while an adjacent or unaligned cell
        // gives an empty list.
        if (emptyRow == row) {
            if (emptyCol < col) {
                for (int c = emptyCol + 1; c < col; c++) {
                    between.add(this.gridSize * emptyRow + c);
                }
                return between;
            }
            for (int c = col + 1; c < emptyCol; c++) {
                between.add(this.gridSize * emptyRow + c);
            }
        }
        else if (emptyCol == col) {
            if (emptyRow < row) {
                for (int r = emptyRow + 1; r < row; r++) {
                    between.add(this.gridSize * r + emptyCol);
                }
            }
            else {
                for (int r = row + 1; r < emptyRow; r++) {
                    between.add(this.gridSize * r + emptyCol);
                }
            }
        }

        return between;
    }

    // Slides a random neighbour (never undoing the previous step) into the empty cell, then chains the next step
    void shuffleStep(int remaining) {
        // Each call performs one slide and passes remaining - 1 on, so the count equals the number
        // of shuffle moves.
        if (remaining > 0) {
            int empty = this.emptyIndex;
            int size = this.gridSize;
            List<Integer> candidates = new ArrayList<>();

            // A neighbour is excluded when reaching it would reverse the previous slide;
            // lastMoveDirection starts null, so the first step excludes nothing.
            int above = empty - size;
            if (above >= 0 && above < size * size && this.lastMoveDirection != Direction.BOTTOM) {
                candidates.add(above);
            }
            int below = empty + size;
            if (below >= 0 && below < size * size && this.lastMoveDirection != Direction.TOP) {
                candidates.add(below);
            }
            if (empty % size > 0 && this.lastMoveDirection != Direction.RIGHT) {
                candidates.add(empty - 1);
            }
            if (empty % size < size - 1 && this.lastMoveDirection != Direction.LEFT) {
                candidates.add(empty + 1);
            }

            // A corner cell has two neighbours and at most one is excluded, so on grids of size 2
            // or more there is always a candidate.
            int choice = new Random().nextInt(candidates.size());
            int chosen = candidates.get(choice);
            int emptyRow = this.emptyIndex / this.gridSize;
            int emptyCol = this.emptyIndex - this.gridSize * emptyRow;
            int row = chosen / this.gridSize;
            int col = chosen - this.gridSize * row;
            Direction direction = Direction.NONE;

            // The chosen cell is always adjacent, so exactly one branch sets the direction, naming
            // the side of the empty cell the tile comes from.
            if (emptyRow == row) {
                if (emptyCol == col - 1) {
                    direction = Direction.RIGHT;
                }
                if (emptyCol == col + 1) {
                    direction = Direction.LEFT;
                }
            }
            else if (emptyCol == col) {
                if (emptyRow == row - 1) {
                    direction = Direction.BOTTOM;
                }
                if (emptyRow == row + 1) {
                    direction = Direction.TOP;
                }
            }

            int target = candidates.get(choice);
            // Looks up which tile occupies the chosen cell, then uses that number as a list
            // position to reach the actor drawing it.
            int tileIndex = this.tiles.get(target).index;
            if (direction != Direction.NONE) {
                this.lastMoveDirection = direction;
            }

            // Placing the next step at the end of the move sequence makes each slide start only
            // after the previous 0.04-second animation finishes.
            ShuffleAction next = new ShuffleAction(this, remaining - 1);
            TileView tile = (TileView)this.tiles.get(tileIndex);
            // Y grows upwards, so a tile coming from the row above (TOP) moves down by tileSize,
            // and one from the right (RIGHT) moves left; the swap and new emptyIndex record the
            // move at once, before the animation ends.
            switch (direction) {
                case TOP:
                    tile.addAction(Actions.sequence(Actions.moveTo(tile.getX(), tile.getY() - this.tileSize, 0.04F), next));
                    swapTiles(this.emptyIndex, target);
                    this.emptyIndex = target;
                    break;
                case LEFT:
                    tile.addAction(Actions.sequence(Actions.moveTo(this.tileSize + tile.getX(), tile.getY(), 0.04F), next));
                    swapTiles(this.emptyIndex, target);
                    this.emptyIndex = target;
                    break;
                case BOTTOM:
                    tile.addAction(Actions.sequence(Actions.moveTo(tile.getX(), tile.getY() + this.tileSize, 0.04F), next));
                    swapTiles(this.emptyIndex, target);
                    this.emptyIndex = target;
                    break;
                case RIGHT:
                    tile.addAction(Actions.sequence(Actions.moveTo(tile.getX() - this.tileSize, tile.getY(), 0.04F), next));
                    swapTiles(this.emptyIndex, target);
                    this.emptyIndex = target;
                    break;
                default:
                    break;
            }
        }
        else {
            // Reached when remaining hits zero, which ends the chain.
            this.playable = true;
            // shuffleEndListener must be set before the last step runs, since it is called without
            // a null check.
            this.shuffleEndListener.onResult(null);
        }
    }

    /**
     * Exchanges only the occupancy numbers of two cells; actors are not moved here.
     */
    final void swapTiles(int index1, int index2) {
        int temp = this.tiles.get(index1).index;
        this.tiles.get(index1).index = this.tiles.get(index2).index;
        this.tiles.get(index2).index = temp;
    }

    // Swaps the two ends, passing the indices along the cells of movePath in slide order
    void rotateIndices(Direction direction, int index1, int index2) {
        // With no intermediate cells a plain swap is enough, as for a slide between adjacent
        // cells.
        if (this.movePath.size() == 0) {
            swapTiles(index1, index2);
        }
        else {
            switch (direction) {
                case TOP:
                case LEFT: {
                    // Rotates values one cell along the run: with index1 the empty cell 15, index2
                    // cell 12 holding a, and movePath [13, 14] holding b and c, the result is 12 =
                    // 15, 13 = a, 14 = b, 15 = c, so each tile shifts one cell toward the old
                    // blank.
                    int firstValue = this.tiles.get(index1).index;
                    int carried = this.tiles.get(index2).index;
                    int step = 0;
                    while (step < this.movePath.size()) {
                        int pathValue = this.tiles.get(this.movePath.get(step)).index;
                        this.tiles.get(this.movePath.get(step)).index = carried;
                        step++;
                        carried = pathValue;
                    }
                    this.tiles.get(index1).index = carried;
                    this.tiles.get(index2).index = firstValue;
                    break;
                }
                case BOTTOM:
                case RIGHT: {
                    int firstValue = this.tiles.get(index1).index;
                    int carried = this.tiles.get(index2).index;
                    // Walks the path from its far end so the value from index2 enters the path
                    // cell nearest index2 when the run lies above or to the left of index1.
                    int step = this.movePath.size() - 1;
                    while (step >= 0) {
                        int pathValue = this.tiles.get(this.movePath.get(step)).index;
                        this.tiles.get(this.movePath.get(step)).index = carried;
                        step--;
                        carried = pathValue;
                    }
                    this.tiles.get(index1).index = carried;
                    this.tiles.get(index2).index = firstValue;
                    break;
                }
                default:
                    break;
            }
        }
    }

    // Cell index under a board position; rows count from the top while y grows upwards
    int indexAt(int x, int y) {
        // With origin 0 and tileSize 120 on a 4-wide grid, point (130, 10) gives column 1 and row
        // 3 - 0 = 3, so cell 13 on the bottom row.
        return (x - originX) / this.tileSize + (this.gridSize - 1 - (y - originY) / this.tileSize) * this.gridSize;
    }

    /**
     * Strict comparisons mean a touch exactly on the thumbnail's edge counts as outside.
     */
    boolean isInsideThumbnail(int x, int y) {
        return x > this.thumbnailImage.getX() && x < this.thumbnailImage.getX() + this.thumbnailImage.getWidth()
                && y > this.thumbnailImage.getY() && y < this.thumbnailImage.getY() + this.thumbnailImage.getHeight();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Children draw first so the move count text lands on top of them.
        super.draw(batch, parentAlpha);
        GlyphLayout bounds = new GlyphLayout(this.font, String.valueOf(this.moveCount));
        // Subtracting the measured width right-aligns the number at countX, so growing from 9 to
        // 10 moves extends it to the left.
        this.font.draw(batch, String.valueOf(this.moveCount), this.countX - bounds.width, this.countY);
    }

    public final boolean isPlayable() {
        return this.playable;
    }

    public final int getMoveCount() {
        return this.moveCount;
    }

    public final int getGridSize() {
        return this.gridSize;
    }

    /**
     * Entries without a number actor are skipped.
     */
    public final void setNumbersVisible(boolean visible) {
        for (TileView tile : this.tiles) {
            if (tile.number != null) {
                tile.number.setVisible(visible);
            }
        }
    }
}
