package com.garvadex.games.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garvadex.games.slidingpuzzle.resources.Assets;

/**
 * Row-major tile at this index; the vertical position is held in x and the horizontal in y. With
 * pixelSize 4, size 100, index 5: row 1, column 1, y = 100 + originX, x = 200 + originY.
 */
public final class TileView extends Group {
   BitmapFont font;
   Image tileImage;
   Image overlayImage;
   int index;
   int size;
   NumberDisplay number;

   public TileView(Image image, Image overlay, int index, int pixelSize, int size) {
      this.font = (BitmapFont)Assets.skin.get("default-font", BitmapFont.class);
      this.font.setColor(Color.WHITE);
      this.tileImage = image;
      this.overlayImage = overlay;
      this.index = index;
      this.size = size;
      int x = this.index / pixelSize;
      int y = this.index % pixelSize * size + PuzzleBoard.originX;
      // Flips the row so index 0 sits in the top row.
      x = (pixelSize - x - 1) * size + PuzzleBoard.originY;
      if (this.tileImage != null) {
         this.tileImage.setSize((float)size, (float)size);
         this.tileImage.setPosition((float)y, (float)x);
         this.addActor(this.tileImage);
         // Six-per-row boards use a smaller number font and tighter offsets.
         if (pixelSize == 6) {
            this.number = new NumberDisplay(Assets.verySmallNumber, this.index + 1, y + 7, x + this.size - 30);
         } else {
            this.number = new NumberDisplay(Assets.smallNumber, this.index + 1, y + 10, x + this.size - 40);
         }

         this.addActor(this.number);
      }

      // Added after the tile so it draws on top of the tile and its number.
      if (this.overlayImage != null) {
         this.overlayImage.setSize((float)size, (float)size);
         this.overlayImage.setPosition((float)y, (float)x);
         this.addActor(this.overlayImage);
      }

   }

   public final int getIndex() {
      return this.index;
   }
}
