/*
 * Final step of DialogPanel.dismiss: it detaches the panel and reverses the rise from dismiss.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RemoveAction extends Action {
   final DialogPanel owner;

   RemoveAction(DialogPanel owner) {
      super();
      this.owner = owner;
   }

   public final boolean act(float delta) {
      this.owner.remove();
      // This instant 20-unit drop is queued while the panel is detached and runs when it next
      // acts, cancelling the rise so a later show starts at the old height. Returning true ends
      // the action.
      this.owner.addAction(Actions.moveBy(0.0F, -20.0F));
      return true;
   }
}
