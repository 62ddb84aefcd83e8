/*
 * Forwards a click on a DialogPanel's left button to its primaryAction with a null argument array;
 * the callback must be set before the click.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PrimaryClickListener extends ClickListener {
   final DialogPanel owner;

   PrimaryClickListener(DialogPanel owner) {
      super();
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.primaryAction.onResult((Object[])null);
   }
}
