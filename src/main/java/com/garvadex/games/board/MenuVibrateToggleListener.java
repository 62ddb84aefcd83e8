/*
 * On click, flips the owner's vibrate button and stores the new selected state in both the
 * preferences and the game context's vibrate setting.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class MenuVibrateToggleListener extends ClickListener {
   final ExpandableMenu owner;

   MenuVibrateToggleListener(ExpandableMenu owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Both writes read the button after the flip, so the button's state becomes the setting.
      this.owner.vibrateButton.setSelected(!this.owner.vibrateButton.getSelected());
      GameContext.getInstance().getPreferences().setVibrateEnabled(this.owner.vibrateButton.getSelected());
      GameContext.getInstance().setVibrateEnabled(this.owner.vibrateButton.getSelected());
   }
}
