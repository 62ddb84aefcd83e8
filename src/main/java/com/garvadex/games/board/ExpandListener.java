/*
 * On click, toggles an ExpandableMenu: it turns the menu's icon half a turn, plays the click
 * sound, and calls ExpandableMenu.expand or collapse depending on the owner's expanded flag, which
 * it then flips.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.SoundEffect;

final class ExpandListener extends ClickListener {
   final ExpandableMenu owner;

   ExpandListener(ExpandableMenu owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // Turning by -180 when collapsing means two clicks bring the icon back to its starting
      // angle.
      this.owner.icon.addAction(Actions.rotateBy(this.owner.expanded ? -180.0F : 180.0F, 0.3F));
      GameContext.getInstance().getSounds().play(SoundEffect.CLICK);
      if (this.owner.expanded) {
         ExpandableMenu.collapse(this.owner);
         // The flag changes only after collapse or expand has run, so those calls see the old
         // state.
         this.owner.expanded = false;
      } else {
         ExpandableMenu.expand(this.owner);
         this.owner.expanded = true;
      }

      super.clicked(event, x, y);
   }
}
