/*
 * Gives a ScaleButton press feedback. Touch down shrinks it to 90% and plays the click sound,
 * while touch up or leaving its bounds restores full size. All of this happens only while the
 * button's enabled flag is true.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.SoundEffect;

final class ScaleButtonListener extends InputListener {
   final ScaleButton owner;

   ScaleButtonListener(ScaleButton owner) {
      super();
      this.owner = owner;
   }

   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (this.owner.enabled) {
         this.owner.setScale(0.9F);
         GameContext.getInstance().getSounds().play(SoundEffect.CLICK);
      }

      // Returning true claims the touch even when the button is disabled, so touchUp is still
      // delivered to this listener.
      return true;
   }

   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      if (this.owner.enabled) {
         this.owner.setScale(1.0F);
         super.touchUp(event, x, y, pointer, button);
      }

   }

   public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
      // Only an exit whose point lies outside the button restores the scale. With width 150, x =
      // 160 restores it, while an exit at x = 75 onto a child keeps it pressed.
      if (this.owner.enabled && (x < 0.0F || x > this.owner.getWidth() || y < 0.0F || y > this.owner.getHeight())) {
         this.owner.setScale(1.0F);
         super.exit(event, x, y, pointer, toActor);
      }

   }
}
