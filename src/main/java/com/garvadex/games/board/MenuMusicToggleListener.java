/*
 * On click, flips the owner's music button and pushes the new selected state to both the stored
 * preferences and the music manager.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class MenuMusicToggleListener extends ClickListener {
   final ExpandableMenu owner;

   MenuMusicToggleListener(ExpandableMenu owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Both writes read the button after the flip, so the button's state becomes the setting.
      this.owner.musicButton.setSelected(!this.owner.musicButton.getSelected());
      GameContext.getInstance().getPreferences().setMusicEnabled(this.owner.musicButton.getSelected());
      GameContext.getInstance().getMusicManager().setEnabled(this.owner.musicButton.getSelected());
   }
}
