/*
 * Draws one puzzle tile. It places its image at the grid cell given by its index, adds a
 * NumberDisplay built with index + 1, and lays an optional overlay on top. Positions are offsets
 * from PuzzleBoard.originX and originY.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garvadex.games.slidingpuzzle.resources.Assets;

/**
 * Row-major tile at this index. With gridSize 4, size 100, index 5: row 1, column 1, x = 100 +
 * originX, y = 200 + originY.
 */
public final class TileView extends Group {
   BitmapFont font;
   Image tileImage;
   Image overlayImage;
   int index;
   int size;
   NumberDisplay number;

   public TileView(Image image, Image overlay, int index, int gridSize, int size) {
      // The skin returns its stored font object, so setting it to white also applies wherever else
      // "default-font" is drawn.
      this.font = (BitmapFont)Assets.skin.get("default-font", BitmapFont.class);
      this.font.setColor(Color.WHITE);
      this.tileImage = image;
      this.overlayImage = overlay;
      this.index = index;
      this.size = size;
      // The row is counted from the top; the next lines flip it because y grows upward, so row 0
      // lands at the highest y.
      int y = this.index / gridSize;
      int x = this.index % gridSize * size + PuzzleBoard.originX;
      y = (gridSize - y - 1) * size + PuzzleBoard.originY;
      if (this.tileImage != null) {
         this.tileImage.setSize((float)size, (float)size);
         this.tileImage.setPosition((float)x, (float)y);
         this.addActor(this.tileImage);
         // Six-by-six grids use the very small digits, 7 in from the left and 30 down from the
         // top; other sizes use small digits 10 in and 40 down.
         if (gridSize == 6) {
            this.number = new NumberDisplay(Assets.verySmallNumber, this.index + 1, x + 7, y + this.size - 30);
         } else {
            this.number = new NumberDisplay(Assets.smallNumber, this.index + 1, x + 10, y + this.size - 40);
         }

         // The number is added only when there is a tile image; the overlay, added last, draws
         // above both.
         this.addActor(this.number);
      }

      if (this.overlayImage != null) {
         this.overlayImage.setSize((float)size, (float)size);
         this.overlayImage.setPosition((float)x, (float)y);
         this.addActor(this.overlayImage);
      }

   }

   public final int getIndex() {
      return this.index;
   }
}
