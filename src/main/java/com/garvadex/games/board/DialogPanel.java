/*
 * Builds a modal dialog from a translucent black backdrop, a framed image and two buttons. The
 * buttons' clicks go through PrimaryClickListener and SecondaryClickListener to the public
 * primaryAction and secondaryAction callbacks, so both callbacks must be assigned before either
 * button is clicked. show attaches the panel to a screen and animates it in. dismiss animates it
 * out and ends with RemoveAction, which detaches it.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garvadex.games.slidingpuzzle.ResultCallback;
import com.garvadex.games.slidingpuzzle.resources.Assets;
import com.garvadex.games.slidingpuzzle.screen.BaseScreen;

public final class DialogPanel extends Group {
   public ResultCallback primaryAction;
   public ResultCallback secondaryAction;
   private ScaleButton leftButton;
   private ScaleButton rightButton;

   public DialogPanel(TextureRegion mainImage) {
      this.setSize(380.0F, 240.0F);
      Image blackBack = new Image(Assets.blackBackground);
      blackBack.setSize(480.0F, 900.0F);
      blackBack.setY(-50.0F);
      // Backdrop at 70% opacity; it is added first so the frame and table draw over it.
      blackBack.addAction(Actions.alpha(0.7F));
      Image frame = new Image(Assets.matrixFrame);
      frame.setSize(this.getWidth(), this.getHeight());
      frame.setPosition(50.0F, 280.0F);
      Image face = new Image(mainImage);
      // The left button shows Assets.quit and fires primaryAction; the right one shows Assets.no
      // and fires secondaryAction.
      this.leftButton = new ScaleButton(null, Assets.quit, null);
      this.leftButton.addListener(new PrimaryClickListener(this));
      this.rightButton = new ScaleButton(null, Assets.no, null);
      this.rightButton.addListener(new SecondaryClickListener(this));
      Table table = new Table();
      Group group = new Group();
      group.addActor(face);
      // Sizing the group to the image lets the table reserve a cell for it; that cell spans both
      // button columns.
      group.setSize(face.getWidth(), face.getHeight());
      table.add(group).colspan(2).spaceBottom(20.0F);
      table.row();
      table.add(this.leftButton);
      table.add(this.rightButton);
      // Centres the table on the frame: with the frame at (50, 280) and sized 380 by 240, the
      // centre is (240, 400).
      table.setPosition(frame.getX() + frame.getWidth() / 2.0F, frame.getY() + frame.getHeight() / 2.0F);
      this.addActor(blackBack);
      this.addActor(frame);
      this.addActor(table);
   }

   public final void show(BaseScreen screen) {
      screen.addActor(this);
      // Starts fully transparent and fades in over 0.3 s while bouncing up 10, down 20 and up 10,
      // a net move of zero, so the panel ends where it started.
      this.addAction(Actions.sequence(new Action[]{Actions.alpha(0.0F), Actions.parallel(new Action[]{Actions.fadeIn(0.3F), Actions.sequence(new Action[]{Actions.moveBy(0.0F, 10.0F, 0.1F), Actions.moveBy(0.0F, -20.0F, 0.1F), Actions.moveBy(0.0F, 10.0F, 0.1F)})})}));
   }

   public final void dismiss() {
      // Rises 20 while fading out over 0.3 s, then RemoveAction detaches the panel and queues the
      // 20-unit drop back.
      this.addAction(Actions.sequence(new Action[]{Actions.parallel(new Action[]{Actions.moveBy(0.0F, 20.0F, 0.3F), Actions.fadeOut(0.3F)}), new RemoveAction(this)}));
   }
}
