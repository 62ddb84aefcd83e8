/*
 * Full-screen panel that dims the screen, shows a frame with two stacked buttons and paints a
 * multi-line message. The constructor splits the message on "#" into lines, and draw paints them
 * after the children, so the text sits above the frame and buttons. Button clicks call
 * primaryAction or secondaryAction through MenuPrimaryListener and MenuSecondaryListener, so both
 * callbacks must be assigned first.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garvadex.games.slidingpuzzle.GameConfig;
import com.garvadex.games.slidingpuzzle.ResultCallback;
import com.garvadex.games.slidingpuzzle.resources.Assets;

public final class MenuPanel extends Group {
   public ResultCallback primaryAction;
   public ResultCallback secondaryAction;
   private Image dimmer;
   private Image panel;
   BitmapFont font;
   int lineHeight;
   String[] lines;
   private ScaleButton primaryButton;
   private ScaleButton secondaryButton;

   public MenuPanel(String msg) {
      this.setSize((float)GameConfig.screenWidth, (float)GameConfig.screenHeight);
      this.dimmer = new Image(Assets.blackBackground);
      this.dimmer.setSize(this.getWidth(), this.getHeight());
      this.dimmer.addAction(Actions.alpha(0.3F));
      this.panel = new Image(Assets.matrixFrame);
      this.panel.setSize(360.0F, 320.0F);
      this.panel.setPosition(60.0F, 240.0F);
      // The skin returns its stored font object, so the colour set below also applies wherever
      // else "banhmi-font" is drawn.
      this.font = (BitmapFont)Assets.skin.get("banhmi-font", BitmapFont.class);
      BitmapFont textFont = this.font;
      // Text colour from the hex string "904f2b"
      String redHex = "904f2b".substring(0, 2);
      String greenHex = "904f2b".substring(2, 4);
      String blueHex = "904f2b".substring(4, 6);
      // Each two-digit pair is parsed as base 16 and divided by 256, so "ff" would give 255/256,
      // about 0.996, and "00" gives 0.
      float red = (float)Integer.parseInt(redHex, 16) / 256.0F;
      float green = (float)Integer.parseInt(greenHex, 16) / 256.0F;
      float blue = (float)Integer.parseInt(blueHex, 16) / 256.0F;
      textFont.setColor(new Color(red, green, blue, 1.0F));
      this.lineHeight = 35;
      // For example "A#B" gives two lines; split drops trailing empty pieces, so a trailing "#"
      // adds no line.
      this.lines = msg.split("#");
      this.primaryButton = new ScaleButton(Assets.smallButton, Assets.replay, (TextureRegion)null);
      // Each button is centred horizontally. The primary one sits 100 above the panel's bottom (y
      // 340) and the secondary one 35 above it (y 275).
      this.primaryButton.setPosition((float)(GameConfig.screenWidth / 2) - this.primaryButton.getWidth() / 2.0F, this.panel.getY() + 100.0F);
      this.primaryButton.addListener(new MenuPrimaryListener(this));
      this.secondaryButton = new ScaleButton(Assets.smallButton, Assets.score2, (TextureRegion)null);
      this.secondaryButton.setPosition((float)(GameConfig.screenWidth / 2) - this.secondaryButton.getWidth() / 2.0F, this.panel.getY() + 35.0F);
      this.secondaryButton.addListener(new MenuSecondaryListener(this));
      this.addActor(this.dimmer);
      this.addActor(this.panel);
      this.addActor(this.primaryButton);
      this.addActor(this.secondaryButton);
   }

   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);

      for(int i = 0; i < this.lines.length; ++i) {
         GlyphLayout bounds = new GlyphLayout(this.font, this.lines[i]);
         // Each line is centred by its measured width. The first baseline is 40 below the panel
         // top (240 + 320 - 40 = 520), and each later line drops by 35 (485, 450, ...).
         this.font.draw(batch, this.lines[i], (float)(GameConfig.screenWidth / 2) - bounds.width / 2.0F, this.panel.getY() + this.panel.getHeight() - 40.0F - (float)(this.lineHeight * i));
      }

   }
}
