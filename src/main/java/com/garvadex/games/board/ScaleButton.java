/*
 * Button actor made of up to three stacked images: an optional base that sets its size, a centred
 * icon, and a centred active image whose visibility follows the selected flag. The constructor
 * attaches ScaleButtonListener, which shrinks the button while it is pressed and reads the
 * package-visible enabled flag. Owners add their own click listeners on top.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ScaleButton extends Group {
   private Image baseImage;
   private Image iconImage;
   private Image activeImage;
   /**
    * Read by ScaleButtonListener; while it is false, presses neither scale the button nor play a
    * sound.
    */
   boolean enabled;
   private boolean selected;

   public final boolean getSelected() {
      return this.selected;
   }

   /**
    * The active image is shown only when selected is false and hidden when it is true.
    */
   public final void setSelected(boolean selected) {
      this.selected = selected;
      if (this.activeImage != null) {
         this.activeImage.setVisible(!selected);
      }

   }

   public ScaleButton(TextureRegion base, TextureRegion icon, TextureRegion active) {
      this.baseImage = null;
      this.iconImage = null;
      this.activeImage = null;
      this.enabled = true;
      if (base != null) {
         // With a base, the button takes the region's pixel size; without one it uses 150 by 60.
         // The origin is set to the centre so scaling shrinks toward the middle.
         this.setSize((float)base.getRegionWidth(), (float)base.getRegionHeight());
         this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
         this.baseImage = new Image(new TextureRegionDrawable(base));
         this.addActor(this.baseImage);
      } else {
         this.setSize(150.0F, 60.0F);
         this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      }

      if (icon != null) {
         this.iconImage = new Image(new TextureRegionDrawable(icon));
         // Centred: on a 150 by 60 button, a 40 by 40 icon lands at (55, 10).
         this.iconImage.setPosition(this.getWidth() / 2.0F - this.iconImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.iconImage.getHeight() / 2.0F);
         this.addActor(this.iconImage);
      }

      this.selected = false;
      this.activeImage = null;
      if (active != null) {
         this.activeImage = new Image(new TextureRegionDrawable(active));
         this.activeImage.setPosition(this.getWidth() / 2.0F - this.activeImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.activeImage.getHeight() / 2.0F);
         this.addActor(this.activeImage);
         // Starts hidden because selected was just set to false.
         this.activeImage.setVisible(this.selected);
      }

      // Transform must be on for the group's scale to apply to its children when they are drawn.
      this.setTransform(true);
      this.addListener(new ScaleButtonListener(this));
   }

}
