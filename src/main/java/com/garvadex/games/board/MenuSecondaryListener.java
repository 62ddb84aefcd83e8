/*
 * Forwards a click on a MenuPanel's secondary button to the panel's secondaryAction with a null
 * argument array; the callback must be set before the click.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuSecondaryListener extends ClickListener {
   final MenuPanel owner;

   MenuSecondaryListener(MenuPanel owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.secondaryAction.onResult((Object[])null);
   }
}
