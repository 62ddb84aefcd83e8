/*
 * On click, sets the sound button to the opposite of the sound manager's current enabled flag,
 * then saves that state to preferences and applies it to the manager. The new state comes from the
 * manager, not the button, so a click also corrects a button that is out of step.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garvadex.games.manager.GameContext;

final class MenuSoundToggleListener extends ClickListener {
   final ExpandableMenu owner;

   MenuSoundToggleListener(ExpandableMenu owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.soundButton.setSelected(!GameContext.getInstance().getSounds().isEnabled());
      GameContext.getInstance().getPreferences().setSoundEnabled(this.owner.soundButton.getSelected());
      GameContext.getInstance().getSounds().setEnabled(this.owner.soundButton.getSelected());
   }
}
